/*
 * Foreground service started at boot that observes the stored alarms and hands each emitted list
 * to RescheduleCallback. It is a LifecycleService so that it can act as the LiveData lifecycle
 * owner. It also posts a ServiceActionTask to run two minutes after creation.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class RescheduleAlarmsService : LifecycleService() {

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 2 × 1000 × 60 = 120000 ms, so the task runs on the main thread two minutes after
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed(ServiceActionTask(this, 2), 2.toLong() * 1000 * 60)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val notificationBuilder =
            NotificationCompat.Builder(this, "ALARM_NOTIFICATION_CHANNEL")
                .setContentTitle(getString(R.string.working_on_alarms_message))
                .setContentText("")
                .setSmallIcon(R.drawable.ic_date_24dp)
                .setCategory(Notification.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(null)

        // MEDIA_PLAYBACK type on R and later, and 0 below that. The three-argument startForeground
        // is used from Q, so Q itself passes 0.
        val serviceType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            else 0

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) startForeground(1, notificationBuilder.build(), serviceType) else startForeground(1, notificationBuilder.build())
        } catch (e: Exception) {
            logEventWithValue("RescheduleAlarmsService", "Exception")

            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.cancel(1)
        }

        val application = application as Application
        val alarmRepository = AlarmDaoRepository(application)
        val rescheduleCallback = RescheduleCallback(this)
        // getAlarmTime must return non-null LiveData. Each onStartCommand registers another
        // RescheduleCallback tied to this service's lifecycle, so the observers end when the
        // service is destroyed.
        val alarmsLiveData: LiveData<List<AlarmEntity>>? = alarmRepository.getAlarmTime()

        alarmsLiveData!!.observe(this, rescheduleCallback)

        return START_STICKY
    }


    companion object {
        const val DEF_ID = 0
    }
}
