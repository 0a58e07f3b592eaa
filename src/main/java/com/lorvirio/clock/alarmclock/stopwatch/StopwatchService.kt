/*
 * Keeps the stopwatch alive as a foreground service that shows a silent, ongoing notification,
 * which opens the main screen on tab 3. onCreate sets up a main-thread handler and, from API 26, a
 * quiet low-importance channel. Each onStartCommand reads the is_running extra, starts the ticker
 * and promotes the service to the foreground, and onDestroy removes the ticker. The service cannot
 * be bound and returns START_STICKY.
 */
package com.lorvirio.clock.alarmclock.stopwatch

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity

class StopwatchService : Service() {
    private val channelId = "stopwatch_channel"
    private val notificationId = 2
    private var isRunning = false
    private lateinit var stopWatchHandler: Handler


    /**
     * Reposts itself every 10 ms while isRunning is true. Once a start command clears the flag,
     * the next run ends the chain. It does no other work.
     */
    private val stopwatchTicker = object : Runnable {
        override fun run() {
            if (isRunning) {
                stopWatchHandler.postDelayed(this, 10)
            }
        }
    }

    /**
     * Builds a new notification on every read, and each read also sets AdUtils.adInitialized to
     * false. Request code 0 with FLAG_UPDATE_CURRENT means each build updates the extras of the
     * same pending intent.
     */
    private val notification: Notification
        get() {
            AdUtils.adInitialized=false
            val intent = Intent(this, MainActivity::class.java)
                .putExtra("main_active_tab", 3)

            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            return NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.stopwatch_running))
                .setContentText(getString(R.string.tap_to_open_app))
                .setSmallIcon(R.drawable.clock_app_icon)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setSound(null)
                .setDefaults(0)
                .build()
        }

    override fun onCreate() {
        super.onCreate()
        stopWatchHandler = Handler(Looper.getMainLooper())
        // Channels exist only from API 26; on older versions the builder's null sound and zero
        // defaults keep the notification quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            nm.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Stopwatch Service",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = "Used for showing stopwatch running in the background"
                    enableVibration(false)
                    setSound(null, null)
                })
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        stopWatchHandler.removeCallbacks(stopwatchTicker)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a START_STICKY restart, or a missing extra leaves the ticker
        // stopped.
        isRunning = intent?.getBooleanExtra("is_running", false) ?: false

        stopWatchHandler.postDelayed(stopwatchTicker, 0)
        try {
            // The media playback type is passed from API 30, and 0 below that. Under API 29,
            // startForegroundCompat drops the type entirely.
            startForegroundCompat(notificationId, notification, if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                0
            })
        } catch (e: Exception) {
            // If promotion throws, the notification with this id is cancelled and the service
            // still returns START_STICKY.
            NotificationManagerCompat.from(this).cancel(null, notificationId)
        }
        return START_STICKY
    }

    /**
     * ServiceCompat.startForeground of later core versions (not in core 1.6.0): the service type
     * can be passed only from API 29.
     */
    private fun startForegroundCompat(id: Int, notification: Notification, type: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(id, notification, type)
        } else {
            startForeground(id, notification)
        }
    }
}
