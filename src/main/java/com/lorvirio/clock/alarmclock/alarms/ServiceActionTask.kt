package com.lorvirio.clock.alarmclock.alarms

import android.app.Service
import androidx.core.app.ServiceCompat

/**
 * Mode 0 is AlarmService's "silence after" timeout: the ringing alarm is dismissed, which stops its
 * sound and the service. Mode 2 ends RescheduleAlarmsService and removes its notification.
 */
class ServiceActionTask(private val service: Service, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> AlarmService.dismissAlarm(service)
            2 -> {
                ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                service.stopSelf()
            }
        }
    }
}
