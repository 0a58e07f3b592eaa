/*
 * Runs a received alarm as a started service and resets it on dismissal. Each start stores the
 * alarm in the companion activeAlarm and loads snooze state on the shared database pool. On its
 * own thread, it then runs AlarmNotificationTask with the same atomics, latch and bundle.
 * dismissAlarm clears the ringing state, reschedules and saves the alarm, stops the shared player
 * and stops this service, whose onDestroy cancels vibration.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AlarmService : Service() {
    lateinit var vibrator: Vibrator
    val handler = Handler(Looper.getMainLooper())
    /**
     * Removed from handler in onDestroy, so a pending post of it does not run after the service is
     * gone.
     */
    val stopRunnable = ServiceActionTask(this, 0)

    override fun onCreate() {
        super.onCreate()
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    override fun onDestroy() {
        super.onDestroy()
        vibrator.cancel()
        handler.removeCallbacks(stopRunnable)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val app = applicationContext as Application
        val alarmController =
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
                .create(AlarmController::class.java)

        // These start at 0, 0 and true and are shared across threads. Without a bundle,
        // SnoozeStateTask is not queued, and AlarmNotificationTask gets these defaults and a null
        // bundle.
        val snoozeCount = AtomicInteger()
        val currentSnoozeLimit = AtomicInteger()
        val snoozeEnabled = AtomicBoolean(true)
        val latch = CountDownLatch(1)

        if (intent != null) {
            val bundle = intent.getBundleExtra("alarmEntity_bundle")
            if (bundle != null) {
                activeAlarm = bundle.getParcelable<AlarmEntity>("alarmEntity_intent")!!

                AppDatabase.executor.execute(
                    SnoozeStateTask(
                        snoozeCount, alarmController, currentSnoozeLimit, snoozeEnabled, latch
                    )
                )
            }

            Executors.newSingleThreadExecutor().apply {
                execute(AlarmNotificationTask(latch, this@AlarmService, snoozeCount, currentSnoozeLimit, snoozeEnabled, bundle))
                shutdown()
            }
        }

        // A sticky restart can bring a null intent, and nothing is queued for it.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmField
        var activeAlarm: AlarmEntity? = null

        fun dismissAlarm(context: Context) {
            val app = context.applicationContext as Application
            val alarmController =
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)
                    .create(AlarmController::class.java)

            // Only an alarm stored by onStartCommand is reset. Its snooze count goes to 0, it is
            // rescheduled with false and saved, and the active id preference goes back to -1.
            activeAlarm?.also {
                it.isAlarmStarted = false
                it.snoozeCount = 0
                it.scheduleAlarm(context, false)

                context.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE).edit()
                    .putInt("activealarmpref", -1).apply()


                alarmController.updateAlarm(activeAlarm!!)
            }

            // The player is stopped but not released; AlarmReceiver releases it before creating
            // the next one.
            try {
                if (AlarmReceiver.mediaPlayer.isPlaying)
                    AlarmReceiver.mediaPlayer.stop()
            } catch (ise: IllegalStateException) {
                ise.message
            }

            Intent(context, AlarmService::class.java).also {
                context.stopService(it)
            }
        }
    }
}
