/*
 * Handles the vibration screen's header taps. Action code 0 goes back through the dispatcher. Any
 * other code returns the activity's vibrationValue to the caller as the vibrationValue extra with
 * RESULT_OK, then finishes.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class VibrationClickListener(
    private val vibrationActivity: VibrationActivity,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                logEventWithValue("VibrationActivity", "onBackEvent")
                // Going through the dispatcher lets any back callbacks that the activity has
                // registered run first.
                vibrationActivity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                logEventWithValue("VibrationActivity", "headerDoneTextImage")
                val intent = Intent()
                intent.putExtra("vibrationValue", vibrationActivity.vibrationValue)
                vibrationActivity.setResult(Activity.RESULT_OK, intent)
                vibrationActivity.finish()
            }
        }
    }
}
