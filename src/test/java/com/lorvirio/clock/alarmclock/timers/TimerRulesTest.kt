/*
 * Covers the timer's edge rules. Short timers count down in the app, and zero-length timers refuse
 * to start. Pause and resume keep the remaining time. The fire screen's add-a-minute can be undone
 * by reset. Rows rebuild after leaving the app. The keypad has clear and reset. A set without
 * notification permission is blocked. Time moves by idling Robolectric's main looper, so
 * elapsedRealtime and queued countdown work advance together. Database checks still wait, because
 * writes run on AppDatabase's executor.
 */
package com.lorvirio.clock.alarmclock.timers

import android.Manifest
import android.app.KeyguardManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.TimerFireActivity
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.lorvirio.clock.alarmclock.temptimer.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerRulesTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    /**
     * Runs the main-looper tasks due within the span and advances the shadow clock by it; this is
     * what counts the timers down.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun timerUnderFiveSecondsCountsDownInTheAppInsteadOfAnAlarm() {
        TimerScreens.storeTimer(3)
        TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        assertTrue(TimerScreens.scheduledAlarms().isEmpty())
        // Drains the service intents started so far, so single() below sees only the one sent at
        // expiry.
        TimerScreens.startedServices()
        idleFor(3_100)
        assertEquals(TimerService.TIMER_EXPIRED_ACTIONS, TimerScreens.startedServices().single().action)
    }

    @Test
    fun timerWithNoTimeLeftDoesNotStart() {
        TimerScreens.storeTimer(0)
        TimerScreens.openTimerTab()
        TimerScreens.startedServices()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        assertEquals(0, TimerScreens.row().model.timerState)
        assertTrue(TimerScreens.scheduledAlarms().isEmpty())
        assertTrue(TimerScreens.startedServices().isEmpty())
    }

    @Test
    fun resumedTimerRingsAfterTheTimeItHadLeft() {
        TimerScreens.storeTimer(90)
        TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        idleFor(30_000)
        TimerScreens.rowView(R.id.timerIcon, state = 1).performClick()
        TimerScreens.waitFor("paused") { TimerScreens.stored().timerState == 2 }
        // 90 s minus the 30 s idled leaves 60_000 ms, with 200 ms slack for the time the clicks
        // and waits take.
        assertEquals(60_000.0, TimerScreens.stored().timerVisibleTime.toDouble(), 200.0)

        TimerScreens.rowView(R.id.timerIcon, state = 2).performClick()
        val left = TimerScreens.scheduledAlarms().single().triggerAtTime - SystemClock.elapsedRealtime()
        assertEquals(60_000.0, left.toDouble(), 200.0)
    }

    @Test
    fun plusOneMinuteRunsAMinuteThenResetGivesBackTheTimersOwnDuration() {
        // The keyguard is set locked before the alarm fires; the next started activity is then
        // built as TimerFireActivity.
        shadowOf(TimerScreens.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        TimerScreens.storeTimer(90)
        TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        TimerScreens.waitFor("running") { TimerScreens.stored().timerState == 1 }
        TimerScreens.startedServices()
        // The alarm's PendingIntent is sent by hand, then the service is created with the intent
        // that send started and given one start command.
        TimerScreens.scheduledAlarms().single().operation!!.send()
        Robolectric.buildService(TimerService::class.java, TimerScreens.startedServices().single())
            .create().startCommand(0, 1)
        val fire = Robolectric.buildActivity(TimerFireActivity::class.java,
            shadowOf(TimerScreens.app).nextStartedActivity).setup().get()

        fire.findViewById<TextView>(R.id.lblAddMoreTime).performClick()
        idleFor(300)
        TimerScreens.waitFor("a minute added") { TimerScreens.stored().let { it.isAddedMinutes && it.timerState == 1 } }
        // After the added minute, the set-up time is the added 60_000 ms rather than the timer's
        // own 90_000 ms, and the new alarm is about a minute ahead.
        assertEquals(60_000L, TimerScreens.stored().timerSetUpTime)
        val left = TimerScreens.scheduledAlarms().single().triggerAtTime - SystemClock.elapsedRealtime()
        assertEquals(60_000.0, left.toDouble(), 500.0)

        TimerScreens.waitFor("the row knows the added minute") { TimerScreens.row().model.isAddedMinutes }
        TimerScreens.rowView(R.id.timerCancel).performClick()
        idleFor(600)
        // Reset must give back the timer's own 90_000 ms and clear isAddedMinutes; the 600 ms idle
        // lets main-looper work run first.
        TimerScreens.waitFor("own duration back") {
            TimerScreens.stored().let { !it.isAddedMinutes && it.timerSetUpTime == 90_000L }
        }
    }

    @Test
    fun leavingTheAppAndComingBackRebuildsTheRowsOncePerUpdate() {
        TimerScreens.storeTimer(90)
        val f = TimerScreens.openTimerTab()
        TimerScreens.row()
        repeat(2) { TimerScreens.main.pause().resume() }
        TestStart.idle()
        val rows = f.binding.timerScrollView.getChildAt(0) as LinearLayout
        var added = 0
        rows.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { added++ }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        // Counts the list it holds now, then each update.
        var updates = 0
        // observeForever delivers the current list once on registration, which is why one is
        // subtracted below.
        val counter = Observer<List<TimerModel>> { updates++ }
        f.timerController.timers.observeForever(counter)
        TimerScreens.storeTimer(30)
        TimerScreens.waitFor("two rows") { rows.childCount == 2 }
        f.timerController.timers.removeObserver(counter)
        // Each later update must add both rows exactly once, however many times the activity was
        // resumed: with one update after the insert, updates is 2 and added must be 2.
        assertEquals(2 * (updates - 1), added)
    }

    @Test
    fun clearZeroesOnlyTheChosenFieldAndResetBringsBackTheDefault() {
        val f = TimerScreens.openTimerTab()
        val pad = f.timerpadBinding
        f.binding.minuteValue.performClick()
        pad.button9.performClick()
        pad.button8.performClick()
        // From this assertion: button9 types 6 and button8 types 7 into the minutes field.
        assertEquals("67", f.binding.minuteValue.text.toString())
        assertEquals(2, f.currentTab)
        f.binding.minuteValue.performClick()
        pad.button1.performClick()
        // With minutes chosen again, button1 zeroes that field; hours and seconds were already
        // zero, so all three read 00.
        assertEquals("00:00:00", "${f.binding.hourValue.text}:${f.binding.minuteValue.text}:${f.binding.secondValue.text}")
        pad.button7.performClick()
        // button7 brings back the default entry of 5 minutes, the same 300_000 ms the permission
        // test expects.
        assertEquals("00:05:00", "${f.binding.hourValue.text}:${f.binding.minuteValue.text}:${f.binding.secondValue.text}")
        assertEquals(1, f.currentTab)
    }

    @Test
    fun setWithoutNotificationPermissionAsksForItAndKeepsTheDuration() {
        val f = TimerScreens.openTimerTab()
        shadowOf(TimerScreens.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        f.binding.textView.performClick()
        assertEquals(300_000L, TimerFragment.elapsedTime)
        val asked = shadowOf(f.requireActivity()).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // A plain sleep gives any store on the database executor time to land before the check
        // that none did.
        Thread.sleep(300)
        assertTrue(TimerScreens.storedTimers().isEmpty())
    }
}
