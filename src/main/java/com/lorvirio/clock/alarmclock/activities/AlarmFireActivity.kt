/*
 * Shows the full-screen page when an alarm goes off. It wakes the screen over the lock screen,
 * reads the AlarmEntity passed in the intent, and fills in the time, label, date and snooze text
 * before wiring the snooze, stop and dismiss buttons. An ad is loaded only with a network
 * connection, and the ad area is hidden if there is none or the ad closes or fails to show. Snooze
 * state is read off the main thread. dismissAlarm ends in stopAlarmAndFinish, which halts the
 * shared MediaPlayer and AlarmService before closing the task.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.SystemApiHelper
import com.lorvirio.clock.alarmclock.alarms.AlarmController
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AlarmReceiver
import com.lorvirio.clock.alarmclock.alarms.AlarmService
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.databinding.ActivityAlarmFireBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AlarmFireActivity : AppBaseActivity() {
    lateinit var fireBinding: ActivityAlarmFireBinding
    lateinit var alarmEntity: AlarmEntity
    lateinit var alarmController: AlarmController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.1 added the activity-level showWhenLocked and turnScreenOn calls. Older
        // versions need the window flags below, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(KeyguardManager::class.java)
            SystemApiHelper.dismissKeyguard(keyguardManager, this)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        fireBinding = ActivityAlarmFireBinding.inflate(
            layoutInflater
        )
        val view: View = fireBinding.root
        setContentView(view)
        logEventWithValue("AlarmFireActivity", "onCreate")


        if (isInternetConnected()) {
            val adUnitId = "ca-app-pub-0000000000000000/0000000000"
            if (adUnitId.isNotEmpty()) {
                val myAdCallback: MyAdCallback = object : MyAdCallback() {
                    override fun onAdClosed() {
                        fireBinding.adLayout.visibility = View.GONE
                    }

                    override fun onAdFailedToShow() {
                        fireBinding.adLayout.visibility = View.GONE
                    }
                }
                MyAd.getInstance().loadAdWithCallback(this, myAdCallback)
            } else {
                fireBinding.adLayout.visibility = View.GONE
            }
        } else {
            fireBinding.adLayout.visibility = View.GONE
        }
        alarmController = ViewModelProvider(this)[AlarmController::class.java]


        // The intent must carry a bundle "alarmEntity_bundle" holding a parcelable AlarmEntity
        // under "alarmEntity_intent"; if either is missing, the !! throws and the activity
        // crashes.
        alarmEntity = intent.getBundleExtra("alarmEntity_bundle")!!
            .getParcelable<Parcelable>("alarmEntity_intent")!! as AlarmEntity
        // Hour and minute are zero-padded to two digits, so hour 7 and minute 5 give "07:05"; isAm
        // picks the AM or PM suffix.
        fireBinding.alarmTime.text = "${alarmEntity.alarmHour.toString().padStart(2, '0')}:" +
                alarmEntity.alarmMinute.toString().padStart(2, '0')
        fireBinding.alarmTimeFormat.text = if (alarmEntity.isAm) "AM" else "PM"
        val alarmDesc = alarmEntity.alarmLabel
        fireBinding.alarmTitle.text = alarmDesc
        val calendar = Calendar.getInstance()
        val currentDate = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(
            calendar.time
        )
        fireBinding.alarmDate.text = currentDate
        // With snooze off, snoozeText keeps its layout default. The plural string is used above
        // one minute, so 10 gives snooze_text_plus and 1 gives snooze_text, each formatted with
        // the minute count.
        if (alarmEntity.isSnoozeEnable) {
            val snoozeMinuteText = if (alarmEntity.snoozeMinute > 1) {
                String.format(
                    getStringRes(this, R.string.snooze_text_plus),
                    alarmEntity.snoozeMinute
                )
            } else {
                String.format(
                    getStringRes(this, R.string.snooze_text),
                    alarmEntity.snoozeMinute
                )
            }
            fireBinding.snoozeText.text = snoozeMinuteText
        }

        fireBinding.alarmTitle.isSelected = true
        // One listener class serves all three buttons, and the integer picks the action: 0 for
        // snooze, 1 for stop and 2 for dismiss.
        fireBinding.snoozeButton.setOnClickListener(AlarmFireClickListener(this, 0))
        fireBinding.stopButton.setOnClickListener(AlarmFireClickListener(this, 1))
        fireBinding.dismissButton.setOnClickListener(AlarmFireClickListener(this, 2))

        // Snooze is offered only while the stored snooze count is below the limit and snooze is
        // on (DispatchRunnable kind 0 switches the buttons).
        val snoozeCount = AtomicInteger()
        val snoozeLimit = AtomicInteger()
        val snoozeEnabled = AtomicBoolean(true)
        val snoozeLatch = CountDownLatch(1)
        // Two SnoozeStateRunnable jobs share the counters, the flag and a one-count latch. One
        // runs on the database executor and the other on a new single thread, so whichever waits
        // on the latch blocks its own thread, not the UI, until the other counts it down.
        AppDatabase.executor.execute(SnoozeStateRunnable(snoozeCount, this, snoozeLimit, snoozeEnabled, snoozeLatch))
        Executors.newSingleThreadExecutor().execute(SnoozeStateRunnable(snoozeLatch, this, snoozeCount, snoozeLimit, snoozeEnabled))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unschedules the alarm, clears "activealarmpref" to -1, saves the row, then stops playback
     * and finishes.
     */
    fun dismissAlarm() {
        alarmEntity.isAlarmStarted = false
        alarmEntity.snoozeCount = 0
        // snoozeCount is reset before the entity is saved, so the stored row holds zero snoozes.
        alarmEntity.scheduleAlarm(this, false)
        getSharedPreferences("alarmclockpref", MODE_PRIVATE).edit()
            .putInt("activealarmpref", -1).apply()
        alarmController.updateAlarm(alarmEntity)
        stopAlarmAndFinish()
    }

    fun stopAlarmAndFinish() {
        try {
            // mediaPlayer is a shared static on AlarmReceiver and may be null. isPlaying and stop
            // throw IllegalStateException on a player in the wrong state; the exception is caught
            // so the service is still stopped.
            if (AlarmReceiver.mediaPlayer != null && AlarmReceiver.mediaPlayer!!
                    .isPlaying
            ) {
                AlarmReceiver.mediaPlayer!!.stop()
            }
        } catch (e: IllegalStateException) {
            e.message
        }
        stopService(Intent(this, AlarmService::class.java))
        // finishAndRemoveTask also drops the task from recents, so the alarm screen cannot be
        // reopened from there.
        finishAndRemoveTask()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
