package com.lorvirio.clock.alarmclock.temptimer

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.MyApplication
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.TimerFireActivity
import com.lorvirio.clock.alarmclock.alarms.MediaFocusListener
import com.lorvirio.clock.alarmclock.dialogfragment.MediaCompletionListener
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.timers.TimerController
import com.lorvirio.clock.alarmclock.timers.TimerModel

/**
 * Foreground service of the timers. TimerManager tells it when a timer starts, pauses or resets;
 * the expiry intent that TimerManager schedules makes it ring: sound, vibration, state 4, the
 * notification and TimerFireActivity. Each timer has its own notification id,
 * TimerService::class.hashCode() + timer id.
 */
class TimerService : Service() {
    lateinit var audioManager: AudioManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // A restart after the process was killed brings no intent, and there is nothing to show.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        val timerId = intent.getIntExtra(
            TIMER_INTENT_ID, intent.getIntExtra(STOP_BUTTON_TIMER_ID, -1)
        )
        val model = TimerManager.instance.findTimerModel(timerId)
        val notificationId = TimerService::class.hashCode() + timerId
        createChannel()
        when (intent.action) {
            TIMER_EXPIRED_ACTIONS -> {
                if (model != null) {
                    expire(model, notificationId)
                } else {
                    startForeground(notificationId, buildNotification(null, R.string.timer))
                    stopIfIdle(notificationId)
                }
            }

            TIMER_EXPIRED_STOP_BUTTON_ACTION -> {
                // The stop button of the ringing notification: the reset that follows comes back
                // here as RESET_TIMER_ACTIONS.
                startForeground(notificationId, buildNotification(model, R.string.timer_ringing))
                stopSound()
                TimerManager.instance.stopTimer(application, this, model, false)
                stopIfIdle(notificationId)
            }

            START_TIMER_ACTIONS -> {
                startForeground(notificationId, buildNotification(model, R.string.timer_running))
            }

            // Pause and reset both end this timer's notification.
            else -> {
                startForeground(notificationId, buildNotification(model, R.string.timer_paused))
                if (intent.action == RESET_TIMER_ACTIONS) stopSound()
                stopIfIdle(notificationId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Rings: state 4 stored and told to the listeners, the sound and vibration started, the
     * ringing notification posted and TimerFireActivity shown with the model.
     */
    private fun expire(model: TimerModel, notificationId: Int) {
        model.changeState(4, 0L)
        for (listener in TimerManager.instance.listeners) {
            listener.onTimerStateChanged(model.timerId, 4)
        }
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application as Application)
        factory.create(TimerController::class.java).insertTimer(
            model.timerId, model.timerState, model.timerStartTime, model.timerVisibleTime,
            model.timerSetUpTime
        )
        playSound()
        val level = PreferenceHelper.getTimerVibration()
        if (level > 0) {
            // Level 1 to 4 vibrates 300 ms to 1.2 s in every repeated cycle.
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 300L * level, 700L), 0))
        }
        val fireIntent = Intent(this, TimerFireActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("timer_bundle", Bundle().apply { putParcelable("timer_intent", model) })
        val stopIntent = Intent(this, TimerService::class.java)
            .setAction(TIMER_EXPIRED_STOP_BUTTON_ACTION)
            .putExtra(STOP_BUTTON_TIMER_ID, model.timerId)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.clock_app_icon)
            .setContentTitle(timerTitle(model))
            .setContentText(getString(R.string.timer_ringing))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(
                PendingIntent.getActivity(this, model.timerId, fireIntent, PENDING_FLAGS), true
            )
            .addAction(
                0, getString(R.string.stop),
                PendingIntent.getService(this, model.timerId, stopIntent, PENDING_FLAGS)
            )
            .build()
        startForeground(notificationId, notification)
        startActivity(fireIntent)
    }

    /**
     * Plays the chosen timer sound (pref soundtypepref; empty means the bundled default) on the
     * alarm stream, looping until it is stopped.
     */
    private fun playSound() {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(MediaFocusListener(1))
                    .build()
            )
        } else {
            audioManager.requestAudioFocus(
                MediaFocusListener(1), AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        val path = PreferenceHelper.getSoundType()
        val uri = if (path.isNullOrEmpty()) {
            Uri.parse("android.resource://$packageName/${R.raw.default_sound}")
        } else {
            Uri.parse(path)
        }
        stopSound()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(attributes)
            mediaPlayer.setDataSource(this, uri)
            mediaPlayer.setOnCompletionListener(MediaCompletionListener(this, 1))
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            // A sound that cannot be read leaves the timer ringing with vibration only.
            e.printStackTrace()
        }
    }

    private fun timerTitle(model: TimerModel?): String =
        if (model == null || model.timerName.isEmpty()) getString(R.string.timer) else model.timerName

    /**
     * A running timer shows a chronometer counting down to its end.
     */
    private fun buildNotification(model: TimerModel?, textRes: Int): Notification {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.clock_app_icon)
            .setContentTitle(timerTitle(model))
            .setContentText(getString(textRes))
            .setOngoing(true)
        if (model != null && model.timerState == 1) {
            val remaining = model.timerSetUpTime - (SystemClock.elapsedRealtime() - model.timerStartTime)
            builder.setUsesChronometer(true)
                .setChronometerCountDown(true)
                .setWhen(System.currentTimeMillis() + remaining)
        }
        return builder.build()
    }

    /**
     * Removes this timer's notification; the service stops once no other timer runs or rings.
     */
    private fun stopIfIdle(notificationId: Int) {
        val busy = TimerManager.instance.timerModels.any {
            (it.timerState == 1 || it.timerState == 4) && TimerService::class.hashCode() + it.timerId != notificationId
        }
        if (busy) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, getString(R.string.timer_channel), NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    companion object {
        const val TIMER_EXPIRED_ACTIONS = "TIMER_EXPIRED_ACTIONS"
        const val START_TIMER_ACTIONS = "START_TIMER_ACTIONS"
        const val PAUSE_TIMER_ACTIONS = "PAUSE_TIMER_ACTIONS"
        const val RESET_TIMER_ACTIONS = "RESET_TIMER_ACTIONS"
        const val TIMER_EXPIRED_STOP_BUTTON_ACTION = "TIMER_EXPIRED_STOP_BUTTON_ACTION"
        const val TIMER_INTENT_ID = "timer_intent_id"
        const val STOP_BUTTON_TIMER_ID = "INTENT_EXTRA_ACTION_ID"
        private const val CHANNEL_ID = "timer_channel"
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

        /** The player of the ringing timer; TimerFireActivity stops it. */
        @JvmField
        var mediaPlayer: MediaPlayer = MediaPlayer()

        /** The system vibrator the ringing timer uses. */
        @JvmStatic
        val vibrator: Vibrator
            get() = MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        /**
         * The intent the timer's alarm sends when the time is up; with the timer id as request
         * code it identifies the timer's pending intent.
         */
        @JvmStatic
        fun createExpiredIntent(context: Context, timerId: Int): Intent =
            Intent(context, TimerService::class.java)
                .setAction(TIMER_EXPIRED_ACTIONS)
                .putExtra(TIMER_INTENT_ID, timerId)

        /** Tells the service that the timer runs, so its notification shows. */
        @JvmStatic
        fun startTimer(context: Context, timerId: Int) {
            val intent = Intent(context, TimerService::class.java)
                .setAction(START_TIMER_ACTIONS)
                .putExtra(TIMER_INTENT_ID, timerId)
            ContextCompat.startForegroundService(context, intent)
        }

        /** Stops the ringing sound and vibration, wherever the stop comes from. */
        fun stopSound() {
            try {
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
            } catch (e: IllegalStateException) {
                // A player released by MediaCompletionListener has nothing left to stop.
            }
            vibrator.cancel()
        }
    }
}
