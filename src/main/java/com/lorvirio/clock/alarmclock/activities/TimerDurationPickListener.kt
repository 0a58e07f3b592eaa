/*
 * Turns the hours, minutes and seconds picked in the duration dialog into a normalized HH:MM:SS
 * string. It stores that string as the activity's timerDuration, shows it and saves it as the
 * default duration.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.TimerDurationListener
import java.util.Locale

class TimerDurationPickListener(
    private val activity: MoreSettingActivity,
    private val binding: ActivityMoreSettingBinding
) :
    TimerDurationListener {
    override fun onTimerDurationSet(hourValue: String, minuteValue: String, secondValue: String) {
        // Parts are summed into seconds and split again, so overflow carries over: 0, 75, 0 gives
        // 4500 seconds, shown as 01:15:00. A part that is not an integer makes toInt throw.
        val time =
            (((hourValue.toInt() * 60 * 60) + (minuteValue.toInt() * 60) + secondValue.toInt()) * 1000L / 1000)
        val newHours = time / 3600
        val newMinutes = time % 3600 / 60
        val newSeconds = time % 60

        activity.timerDuration = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            newHours,
            newMinutes,
            newSeconds
        )
        binding.timerDurationValue.text = activity.timerDuration
        PreferenceHelper.setDefaultDuration(activity.timerDuration)
    }
}
