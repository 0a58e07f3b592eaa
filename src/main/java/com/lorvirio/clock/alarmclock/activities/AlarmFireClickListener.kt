package com.lorvirio.clock.alarmclock.activities

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.alarms.AlarmController
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import java.util.Calendar

class AlarmFireClickListener(val activity: AlarmFireActivity, val which: Int) :
    View.OnClickListener {

    // To trigger click on snooze & stop button.
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                logEventWithValue("AlarmFireActivity", "fireAlarmSnoozeClick")
                // Set up the view model for the alarm controller.
                activity.alarmController = ViewModelProvider(activity).get(
                    AlarmController::class.java
                )

                // Move the alarm ahead by the snooze minutes.
                val calendar = Calendar.getInstance()
                // The alarm keeps its own hour and minute (the snooze time goes only to the
                // AlarmManager), so stopping a snoozed repeating alarm re-arms it at its time.
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.add(Calendar.MINUTE, activity.alarmEntity.snoozeMinute)
                // The pre-increment stores the raised count on the entity and passes that same
                // count to snoozeAlarm.
                activity.alarmEntity.snoozeAlarm(
                    activity, calendar,
                    ++activity.alarmEntity.snoozeCount
                )
                // The row is saved (with the raised count) only after the snooze is scheduled from
                // its values. Then the ringing stops and the screen closes.
                activity.alarmController.updateAlarm(activity.alarmEntity)
                // Nothing rings until the snooze fires, so a different alarm going off meanwhile
                // must not take this one for ringing and cancel its snooze.
                activity.getSharedPreferences("alarmclockpref", android.content.Context.MODE_PRIVATE)
                    .edit().putInt("activealarmpref", -1).apply()
                activity.stopAlarmAndFinish()
            }
            1 -> {
                logEventWithValue("AlarmFireActivity", "fireAlarmStopClick")
                activity.dismissAlarm()
            }
            else -> {
                logEventWithValue("AlarmFireActivity", "fireAlarmNoSnoozeStopClick")
                // Both stop buttons dismiss the alarm the same way. Only the logged event name
                // differs.
                activity.dismissAlarm()
            }
        }
    }
}
