package com.lorvirio.clock.alarmclock.alarms

import androidx.lifecycle.Observer

/**
 * After a reboot the system has forgotten every alarm: each alarm that is on is armed again for its
 * next time, then RescheduleAlarmsService stops.
 */
class RescheduleCallback(private val service: RescheduleAlarmsService) : Observer<List<AlarmEntity>> {

    override fun onChanged(value: List<AlarmEntity>) {
        for (alarm in value) {
            if (alarm.isAlarmStarted) {
                alarm.scheduleAlarmAndNotify(service, alarm)
            }
        }
        ServiceActionTask(service, 2).run()
    }
}
