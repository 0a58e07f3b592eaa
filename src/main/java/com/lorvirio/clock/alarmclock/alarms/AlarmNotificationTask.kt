package com.lorvirio.clock.alarmclock.alarms

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.AlarmFireActivity
import com.lorvirio.clock.alarmclock.extensions.getVibrationPattern
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Waits for SnoozeStateTask, then puts AlarmService in the foreground with the alarm's
 * notification (its id is the alarm id): tapping it or its full-screen intent opens
 * AlarmFireActivity, the snooze action (while snoozes remain) opens the same screen, the dismiss
 * action goes to DismissReceiver. It then vibrates with the alarm's pattern and posts the
 * "silence after" stop (0 minutes means never).
 */
class AlarmNotificationTask(
    private val latch: CountDownLatch,
    private val service: AlarmService,
    private val snoozeCount: AtomicInteger,
    private val snoozeLimit: AtomicInteger,
    private val snoozeEnabled: AtomicBoolean,
    private val bundle: Bundle?
) : Runnable {

    override fun run() {
        // Without the alarm's bundle SnoozeStateTask never ran and there is nothing to show.
        val alarm = bundle?.getParcelable<AlarmEntity>("alarmEntity_intent") ?: return
        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        val fireIntent = Intent(service, AlarmFireActivity::class.java).apply {
            putExtra("alarmEntity_bundle", bundle)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        }
        val firePendingIntent = PendingIntent.getActivity(
            service, alarm.alarmId, fireIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val dismissPendingIntent = PendingIntent.getBroadcast(
            service, alarm.alarmId, Intent(service, DismissReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(service, "ALARM_NOTIFICATION_CHANNEL")
            .setSmallIcon(R.drawable.ic_date_24dp)
            .setContentTitle(service.getString(R.string.alarm))
            .setContentText(alarm.alarmLabel)
            .setCategory(Notification.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setContentIntent(firePendingIntent)
            .setFullScreenIntent(firePendingIntent, true)
        // Same rule as the ringing screen: no snooze once the count has reached the limit.
        if (snoozeEnabled.get() && snoozeCount.get() != snoozeLimit.get()) {
            builder.addAction(0, service.getString(R.string.ringing_snooze), firePendingIntent)
        }
        builder.addAction(0, service.getString(R.string.ringing_dismiss), dismissPendingIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(
                alarm.alarmId, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            service.startForeground(alarm.alarmId, builder.build())
        }

        // An unknown vibration type gives an empty pattern, which means no vibration.
        val pattern = alarm.vibrationType.getVibrationPattern()
        if (pattern.isNotEmpty()) {
            service.vibrator.vibrate(pattern, 0)
        }

        val silenceAfterMinutes = PreferenceHelper.getSilenceAfter()
        if (silenceAfterMinutes > 0) {
            service.handler.removeCallbacks(service.stopRunnable)
            service.handler.postDelayed(service.stopRunnable, silenceAfterMinutes * 60_000L)
        }
    }
}
