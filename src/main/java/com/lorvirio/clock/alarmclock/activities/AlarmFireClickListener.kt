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
                logEventWithValue("TimerFireActivity", "fireAlarmSnoozeClick")
                // Set up the view model for the alarm controller.
                activity.alarmController = ViewModelProvider(activity).get(
                    AlarmController::class.java
                )

                // Move the alarm ahead by the snooze minutes.
                val calendar = Calendar.getInstance()
                // A snooze of 10 minutes at 23:55 gives 00:05, so alarmHour becomes 0. The hour
                // stored is the 12-hour value.
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.add(Calendar.MINUTE, activity.alarmEntity.snoozeMinute)
                activity.alarmEntity.alarmHour = calendar.get(Calendar.HOUR)
                activity.alarmEntity.alarmMinute = calendar.get(Calendar.MINUTE)
                // The pre-increment stores the raised count on the entity and passes that same
                // count to snoozeAlarm.
                activity.alarmEntity.snoozeAlarm(
                    activity, calendar,
                    ++activity.alarmEntity.snoozeCount
                )
                // The entity is deleted only after the snooze is scheduled from its values. Then
                // the ringing stops and the screen closes.
                activity.alarmController.deleteAlarm(activity.alarmEntity)
                activity.stopAlarmAndFinish()
            }
            1 -> {
                logEventWithValue("TimerFireActivity", "fireAlarmStopClick")
                activity.dismissAlarm()
            }
            else -> {
                logEventWithValue("TimerFireActivity", "fireAlarmNoSnoozeStopClick")
                // Both stop buttons dismiss the alarm the same way. Only the logged event name
                // differs.
                activity.dismissAlarm()
            }
        }
    }
}
