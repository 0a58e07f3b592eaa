/*
 * Shows the overlay permission prompt, whose grant control passes the tap to ActivityClickListener
 * with action code 2, and closes on back.
 */
package com.lorvirio.clock.alarmclock.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirio.clock.alarmclock.R

class OverlayPermissionActivity  :AppCompatActivity() {
    companion object{
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay_persmission)

        val grantPermission:ConstraintLayout = findViewById(R.id.grantPermission)
        grantPermission.setOnClickListener(ActivityClickListener(defaultCode + 2,this))

        //handle back button click
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback before finish keeps any later back dispatch from reaching
                // it again.
                this.isEnabled = false
                finish()
            }
        })
    }
}
