/*
 * Shows a finished timer over the lock screen, with the timer's name and its full length, and
 * hands stop and add-time taps to TimerFireClickListener. onCreate reads the timer model from the
 * launch intent into timerModel, which stopTimer later needs. stopTimer silences the media player
 * and vibrator held by TimerService, stops that service, cancels the timer's notification, tells
 * TimerManager to stop the timer and then removes the task. If no model was read, only the sound,
 * the vibration and the task are ended.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import com.lorvirio.clock.alarmclock.SystemApiHelper
import com.lorvirio.clock.alarmclock.databinding.ActivityTimerFireBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import com.lorvirio.clock.alarmclock.temptimer.TimerService
import com.lorvirio.clock.alarmclock.timers.TimerModel
import java.text.SimpleDateFormat
import java.util.Date

class TimerFireActivity : AppBaseActivity() {

    private lateinit var binding: ActivityTimerFireBinding
    private lateinit var timeFormatter: Lazy<java.text.DateFormat>

    var timerModel: TimerModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 27 and later use the activity methods; older versions set window flags instead, and
        // only that branch also keeps the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
            SystemApiHelper.dismissKeyguard(
                getSystemService(KeyguardManager::class.java),
                this@TimerFireActivity
            )
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        binding = ActivityTimerFireBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEventWithValue("TimerFireActivity", "onCreate")

        // The formatter is built on first use of value, which here is the display of the timer
        // length.
        timeFormatter = lazy(TimerDateFormatProvider(this@TimerFireActivity))

        // Any extras are taken to hold a timer_bundle with a timer_intent model; if either is
        // missing, the non-null assertions throw.
        if (intent.extras != null) {
            val bundle = intent.getBundleExtra("timer_bundle")!!
            val model =
                bundle.getParcelable<TimerModel>("timer_intent")!!
            timerModel = model

            binding.lblTimerName.text = model.timerName
            // total timer length in milliseconds
            val time = (model.timerHour.toInt() * 3600 +
                    model.timerMinute.toInt() * 60 +
                    model.timerSecond.toInt()) * 1000L

            // The length is formatted as an instant since the epoch: 1 h 2 min 5 s gives
            // Date(3725000), so the text depends on the formatter's pattern and time zone.
            val pattern = timeFormatter.value.format(Date(time))
            binding.lblDisplayTime.text = pattern
        }

        // The stop icon and stop label share action 0; each tap builds a new listener.
        binding.imageStop.setOnClickListener(View.OnClickListener {
            TimerFireClickListener(this, 0).onClick(it)
        })
        binding.lblStop.setOnClickListener(View.OnClickListener {
            TimerFireClickListener(this, 0).onClick(it)
        })
        binding.lblAddMoreTime.setOnClickListener(View.OnClickListener {
            TimerFireClickListener(this, 2).onClick(it)
        })
        onBackPressedDispatcher.addCallback(this@TimerFireActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling this callback before re-dispatching passes the press to the next
                // handler instead of looping back here, so back leaves without calling stopTimer.
                setEnabled(false)
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }


    fun stopTimer() {
        // The player and vibrator are static members of TimerService, so they can be reached from
        // here while the service is running.
        if (TimerService.mediaPlayer != null && TimerService.mediaPlayer.isPlaying) {
            TimerService.mediaPlayer.stop()
        }
        if (TimerService.vibrator != null) TimerService.vibrator.cancel()
        // Without a model the service, notification and TimerManager steps are skipped.
        if (timerModel != null) {
            val timerIntent = Intent(this@TimerFireActivity, TimerService::class.java)
            stopService(timerIntent)

            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The timer notification's id is TimerService's class hash plus timerId.
            manager.cancel(TimerService::class.hashCode() + timerModel!!.timerId)

            TimerManager.instance.stopTimer(
                application, this@TimerFireActivity,
                timerModel, true
            )
        }
        // Also removes the task from the recent apps list, not just this activity.
        finishAndRemoveTask()
    }
}
