/*
 * Routes taps on the timer-fire screen by a fixed action code. Code 0 stops the timer. Code 1
 * stops it and schedules a deferred step. Any other code tears down the ringing service and
 * schedules a one-minute timer. Follow-up work is posted to the main looper after a short delay,
 * so it runs only after this click handler returns.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.temptimer.TimerService

class TimerFireClickListener(
    private val fireActivity: TimerFireActivity,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickAction) {
            0 -> {
                logEventWithValue("TimerFireActivity", "fireTimerStopClick")
                fireActivity.stopTimer()
            }
            1 -> {
                logEventWithValue("TimerFireActivity", "timerRestartClick")
                fireActivity.stopTimer()
                // DeferredActionRunnable receives action code 3 and runs 300 ms later on the main
                // thread, after stopTimer has returned.
                Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(fireActivity, 3), 300L)
            }
            else -> {
                logEventWithValue("TimerFireActivity", "plusOneMinuteClick")
                val player = TimerService.mediaPlayer
                // stop is called only on a player that exists and is playing, and a null vibrator
                // is skipped.
                if (player != null && player.isPlaying) {
                    player.stop()
                }
                TimerService.vibrator?.cancel()
                fireActivity.stopService(Intent(fireActivity, TimerService::class.java))
                val manager =
                    fireActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // timerModel must be non-null here. Its id plus TimerService's class hash is the
                // notification id being cancelled.
                manager.cancel(TimerService::class.hashCode() + fireActivity.timerModel!!.timerId)
                // The task is removed before the new timer is scheduled, but the posted runnable
                // still holds fireActivity.
                fireActivity.finishAndRemoveTask()

                // schedule a new one-minute timer once the screen is closed
                val hours = "00".toInt() * 3600
                val minutes = "00".toInt() * 60 + hours
                // Hours and minutes are both 0, so millis = (60 + 0) * 1000 = 60000.
                // TimerExtendRunnable receives this value 200 ms after the screen closes.
                val millis = ("60".toInt() + minutes) * 1000L
                Handler(Looper.getMainLooper()).postDelayed(TimerExtendRunnable(fireActivity, millis), 200L)
            }
        }
    }
}
