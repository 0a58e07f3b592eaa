/*
 * Runs a stored timer to expiry along the alarm and service path. The timer is started from its
 * row, the scheduled alarm's pending intent is fired, and TimerService runs on the intent that was
 * started. The stored timerState reads 1 while running, 4 while ringing and 3 after a reset. The
 * first test stops the timer from TimerFireActivity on a locked screen and checks vibration, sound
 * and the foreground ending. The second resets a ringing timer from its row after its expiry
 * intent was cancelled. Services are created by hand with Robolectric.buildService from the
 * recorded intents.
 */
package com.lorvirio.clock.alarmclock.timers

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import android.widget.TextView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.TimerFireActivity
import com.lorvirio.clock.alarmclock.temptimer.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class TimerExpiryTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    @Test
    fun expiredTimerRingsAndStopOnTheRingingScreenResetsIt() {
        // Locked, as when a timer rings in a pocket: the screen shows over the lock screen.
        shadowOf(TimerScreens.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Every data source reports 60,000 ms of media, so the ringing MediaPlayer can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        TimerScreens.storeTimer(60, "Eggs")
        TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        TimerScreens.waitFor("running") { TimerScreens.stored().timerState == 1 }
        TimerScreens.startedServices()

        // The time is up: the alarm's pending intent starts TimerService.
        TimerScreens.scheduledAlarms().single().operation!!.send()
        val expired = TimerScreens.startedServices().single()
        assertEquals(TimerService.TIMER_EXPIRED_ACTIONS, expired.action)
        // Runs onStartCommand on the expired intent with startId 1; the reset later uses 2.
        Robolectric.buildService(TimerService::class.java, expired).create().startCommand(0, 1)
        TimerScreens.waitFor("state 4 stored") { TimerScreens.stored().timerState == 4 }
        val vibrator = TimerScreens.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertTrue(shadowOf(vibrator).isVibrating)
        assertTrue(TimerService.mediaPlayer.isPlaying)

        // TimerService starts the ringing screen; built from that intent, it must show the timer's
        // name and its full one-minute duration.
        val shown = shadowOf(TimerScreens.app).nextStartedActivity
        assertEquals(TimerFireActivity::class.java.name, shown.component!!.className)
        val fire = Robolectric.buildActivity(TimerFireActivity::class.java, shown).setup().get()
        TestStart.idle()
        assertEquals("Eggs", fire.findViewById<TextView>(R.id.lblTimerName).text.toString())
        assertEquals("00:01:00", fire.findViewById<TextView>(R.id.lblDisplayTime).text.toString())

        fire.findViewById<TextView>(R.id.lblStop).performClick()
        // The reset reaches a new service before the timer table is read again; nothing else
        // runs, so it leaves the foreground and stops.
        val reset = TimerScreens.startedServices().single { it.action == TimerService.RESET_TIMER_ACTIONS }
        val service = Robolectric.buildService(TimerService::class.java, reset).create().startCommand(0, 2).get()
        // Both checks read the service's shadow, which records stopForeground and stopSelf.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
        TimerScreens.waitFor("state 3 stored") { TimerScreens.stored().timerState == 3 }
        // After the reset, the visible time is back to the full 60,000 ms.
        assertEquals(60_000L, TimerScreens.stored().timerVisibleTime)
        assertFalse(shadowOf(vibrator).isVibrating)
        assertFalse(TimerService.mediaPlayer.isPlaying)
        // Stop also finishes the ringing screen.
        assertTrue(fire.isFinishing)
    }

    @Test
    fun resetOfARingingTimerWhoseAlarmIntentIsGoneClearsItsNotification() {
        TimerScreens.storeTimer(60)
        TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        TimerScreens.waitFor("running") { TimerScreens.stored().timerState == 1 }
        TimerScreens.startedServices()
        // Kept so that it can be cancelled once the ring has started.
        val expiry = TimerScreens.scheduledAlarms().single().operation!!
        expiry.send()
        Robolectric.buildService(TimerService::class.java, TimerScreens.startedServices().single())
            .create().startCommand(0, 1)
        TimerScreens.waitFor("state 4 stored") { TimerScreens.stored().timerState == 4 }
        val notifications = shadowOf(TimerScreens.app.getSystemService(NotificationManager::class.java))
        // Exactly one notification exists while ringing, and the reset must remove it.
        assertEquals(1, notifications.allNotifications.size)
        // The system no longer holds the expiry intent, as after the process was restarted.
        expiry.cancel()

        TimerScreens.rowView(R.id.timerCancel, state = 4).performClick()
        assertTrue(notifications.allNotifications.isEmpty())
        // Without the expiry intent, the row's reset clears the notification itself and starts no
        // reset service.
        assertTrue(TimerScreens.startedServices().none { it.action == TimerService.RESET_TIMER_ACTIONS })
    }
}
