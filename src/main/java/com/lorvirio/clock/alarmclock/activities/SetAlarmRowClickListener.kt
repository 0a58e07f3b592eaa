/*
 * Handles taps on the snooze and label rows of SetAlarmActivity. The row it serves is fixed by
 * which public constructor is used: (activity, binding) gives the snooze action 1 and (binding,
 * activity) gives the label action 0. Swapping the argument order therefore changes the behavior.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lorvirio.clock.alarmclock.databinding.ActivitySetAlarmBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class SetAlarmRowClickListener private constructor(
    private val action: Int,
    private val activity: SetAlarmActivity,
    private val binding: ActivitySetAlarmBinding
) : View.OnClickListener {

    constructor(activity: SetAlarmActivity, binding: ActivitySetAlarmBinding) : this(
        1,
        activity,
        binding
    )

    constructor(binding: ActivitySetAlarmBinding, activity: SetAlarmActivity) : this(
        0,
        activity,
        binding
    )

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                logEventWithValue(
                    "SetAlarmActivity",
                    "snoozeLayoutClick"
                )
                val intent = Intent(activity, AlarmSnoozeActivity::class.java)
                // The switch state, minutes and limit are sent so AlarmSnoozeActivity opens on the
                // current setup, and the result returns through snoozeLauncher.
                intent.putExtra("isSnoozeEnabled", binding.snoozeSwitch.isChecked)
                intent.putExtra("intervalValue", activity.snoozeMinutes)
                intent.putExtra("repeatValue", activity.snoozeLimit)
                activity.snoozeLauncher.launch(intent)
            }

            0 -> {
                logEventWithValue(
                    "SetAlarmActivity",
                    "labelLayoutClick"
                )
                binding.labelEditText.apply {
                    // Focus is forced onto the label field before showSoftInput, which needs a
                    // focused view to show the keyboard; the 0 passes no flags.
                    isFocusable = true
                    requestFocus()
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, 0)
                }
            }

        }
    }
}
