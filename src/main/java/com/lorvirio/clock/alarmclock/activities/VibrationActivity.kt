/*
 * onCreate reads the incoming pattern id into initialVibration, builds the five rows and a
 * VibrationAdapter whose selection callback previews a pattern and records it in
 * selectedVibration. The header's menu icon drops any new choice and returns the starting id, the
 * done text returns the latest choice, and system back leaves without setting a result here. A
 * repeating preview is cancelled whenever the screen pauses or is destroyed, so it does not keep
 * vibrating after the user leaves.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.SoundEffectConstants
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.VibrationAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityVibrationBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.getVibrationPattern
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.VibrationModel

/**
 * Lets the user pick one of five vibration patterns (ids 0–4), previews each choice, and returns
 * the id as the "vibrationValue" result extra.

 */
class VibrationActivity : AppBaseActivity() {

    private lateinit var binding: ActivityVibrationBinding

    private lateinit var headerBinding: AppHeaderBinding
    private lateinit var vibrator: Vibrator
    private lateinit var vibrationAdapter: VibrationAdapter


    private var selectedVibration = 0
    val vibrationValue: Int get() = selectedVibration

    private lateinit var vibrationList: ArrayList<VibrationModel>
    /**
     * Stays 2 only when the activity starts with no extras at all; with extras but no
     * vibrationValue key, getIntExtra yields 0.
     */
    private var initialVibration = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVibrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEventWithValue("VibrationActivity", "onCreate")

        if (intent.extras != null) {
            initialVibration = intent.getIntExtra("vibrationValue", 0)
        }
        // Until a row is tapped, done returns the pattern the screen opened with.
        selectedVibration = initialVibration
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrationList = ArrayList()
        headerBinding = AppHeaderBinding.bind(binding.appHeader.getRoot())
        headerBinding!!.footerText.text = getStringRes(this@VibrationActivity, R.string.txt_vibration)
        // Acts as cancel: selectedVibration is reset to the starting id, so a row tapped earlier
        // is not returned.
        headerBinding!!.menuIcon.setOnClickListener(View.OnClickListener {
            onClickSound()
            vibrator?.cancel()
            selectedVibration = initialVibration
            // An incoming id outside 0–4, such as 7, is never returned; the tap goes through back
            // handling and sets no result in this code.
            if (selectedVibration >= 0 && selectedVibration <= 4) {
                // The activity's intent property is replaced by a fresh Intent that carries only
                // the result extra.
                intent =
                    Intent()
                intent.putExtra("vibrationValue", selectedVibration)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                onBackPressed()
            }
        })
        headerBinding!!.headerEndImage.visibility = View.GONE
        headerBinding!!.headerDoneTextImage.visibility = View.VISIBLE
        headerBinding!!.headerDoneTextImage.setOnClickListener(View.OnClickListener {
            onClickSound()
            vibrator?.cancel()
            // Returns the row tapped last, or the starting id if none was tapped.
            if (selectedVibration >= 0 && selectedVibration <= 4) {
                intent =
                    Intent()
                intent.putExtra("vibrationValue", selectedVibration)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                onBackPressed()
            }
        })


        // Each row's vibrationId equals its index in the list, which the vibrationList[id] lookup
        // in the selection callback relies on; reordering or inserting rows would break that
        // lookup.
        vibrationList.add(
            VibrationModel(
                0, getStringRes(
                    this@VibrationActivity,
                    R.string.title_none
                )
            )
        )
        vibrationList.add(
            VibrationModel(
                1, getStringRes(
                    this@VibrationActivity,
                    R.string.title_beats
                )
            )
        )
        vibrationList.add(
            VibrationModel(
                2, getStringRes(
                    this@VibrationActivity,
                    R.string.title_patterns
                )
            )
        )
        vibrationList.add(
            VibrationModel(
                3, getStringRes(
                    this@VibrationActivity,
                    R.string.title_step
                )
            )
        )
        vibrationList.add(
            VibrationModel(
                4, getStringRes(
                    this@VibrationActivity,
                    R.string.title_strong
                )
            )
        )

        vibrationAdapter = VibrationAdapter(
            initialVibration, this@VibrationActivity,
            object : ResultSelectionListener {
                override fun onResultSelected(id: Int) {
                    // previews the chosen pattern; 0 stops any running vibration
                    when (id) {
                        0 -> vibrator!!.cancel()
                        // Repeat index 0 makes the pattern loop from its start until cancel is
                        // called.
                        1 -> vibrator!!.vibrate(getVibrationPattern(1), 0)
                        2 -> vibrator!!.vibrate(getVibrationPattern(2), 0)
                        3 -> vibrator!!.vibrate(getVibrationPattern(3), 0)
                        4 -> vibrator!!.vibrate(getVibrationPattern(4), 0)
                        else -> {}
                    }
                    // Set after the preview so the value returned later matches the pattern the
                    // user last heard.
                    selectedVibration = vibrationList[id].vibrationId
                }
            }, vibrationList
        )
        val mLayoutManager = LinearLayoutManager(
            this@VibrationActivity, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = vibrationAdapter



        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling this callback before re-dispatching hands the press to the next
                // handler, so it is not caught here again.
                setEnabled(false)
                logEventWithValue("VibrationActivity", "onBackEvent")

                onBackPressedDispatcher.onBackPressed()
            }

        })
    }

    /** The system click sound of a header tap. */
    private fun onClickSound() {
        window.decorView.playSoundEffect(SoundEffectConstants.CLICK)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops a preview that was started and is still running when the activity is torn
        // down.
        vibrator!!.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen, even without choosing, stops the looping preview.
        vibrator!!.cancel()
    }
}
