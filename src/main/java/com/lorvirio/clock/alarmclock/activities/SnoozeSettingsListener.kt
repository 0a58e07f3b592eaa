/*
 * Handles two settings controls and a number picker. When which is 0, the snooze screen's switch
 * enables or greys out the interval and repeat lists; any other which updates the label on the
 * more-settings screen. The picker callback chooses a singular or plural word for the repeat
 * count. The activity is cast to the screen each path expects, so the listener must be attached
 * only on that screen.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.getThemeColor
import com.lorvirio.clock.alarmclock.extensions.getThemeColorWithAlpha
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import com.shawnlin.numberpicker.NumberPicker

class SnoozeSettingsListener(val activity: AppBaseActivity, val which: Int) :
    AlarmIosSwitch.OnCheckedChangeListener, NumberPicker.OnValueChangeListener {

    // to enable & disable interval & repeat
    override fun onCheckedChanged(isChecked: Boolean) {
        when (which) {
            0 -> {
                // Turning snooze on clears the disabled flag on both adapters and gives both
                // titles the full theme color. Turning it off sets the flag and draws the titles
                // at 0.6 alpha.
                if (isChecked) {
                    (activity as AlarmSnoozeActivity).alarmSnoozeBinding.snoozeStatusTextView.text =
                        activity.getStringRes(R.string.on)
                    // notifyDataSetChanged makes the rows already on screen bind again and show
                    // the new flag; setting the flag alone would leave them unchanged.
                    activity.intervalAdapter.isDisabled = false
                    activity.intervalAdapter.notifyDataSetChanged()
                    activity.repeatAlarmAdapter.isDisabled = false
                    activity.repeatAlarmAdapter.notifyDataSetChanged()
                    activity.alarmSnoozeBinding.intervalTitleTextView.setTextColor(
                        activity.getThemeColor()
                    )
                    activity.alarmSnoozeBinding.repeatTitleTextView.setTextColor(
                        activity.getThemeColor()
                    )
                } else {
                    (activity as AlarmSnoozeActivity).alarmSnoozeBinding.snoozeStatusTextView.text =
                        activity.getStringRes(R.string.off)
                    activity.intervalAdapter.isDisabled = true
                    activity.intervalAdapter.notifyDataSetChanged()
                    activity.repeatAlarmAdapter.isDisabled = true
                    activity.repeatAlarmAdapter.notifyDataSetChanged()
                    activity.alarmSnoozeBinding.intervalTitleTextView.setTextColor(
                        activity.getThemeColorWithAlpha(
                            0.6f
                        )
                    )
                    activity.alarmSnoozeBinding.repeatTitleTextView.setTextColor(
                        activity.getThemeColorWithAlpha(0.6f)
                    )

                }
            }
            else -> {
                if (isChecked) {
                    (activity as MoreSettingActivity).updateSwitchLabel(true)
                } else {
                    (activity as MoreSettingActivity).updateSwitchLabel(false)
                }
            }
        }

    }

    // to change label from "Time" to "Times".
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // This callback ignores which, so any picker using this listener must be on the snooze
        // screen. A value of 2 or more shows the plural word, and 1 or less shows the singular.
        if (picker.value > 1) {
            (activity as AlarmSnoozeActivity).alarmSnoozeBinding.repeatTimesTextView.text =
                activity.getStringRes(R.string.times)
        } else {
            (activity as AlarmSnoozeActivity).alarmSnoozeBinding.repeatTimesTextView.text =
                activity.getStringRes(R.string.time)
        }
    }
}
