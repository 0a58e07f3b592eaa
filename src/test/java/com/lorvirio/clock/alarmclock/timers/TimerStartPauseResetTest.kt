/*
 * Walks one stored 90 s timer through start, pause, resume and reset from its row. After each step
 * it checks the stored state, the scheduled alarms and the action sent to TimerService. Each click
 * names the state the row must show first, so it never lands on a row still drawn for the previous
 * state.
 */
package com.lorvirio.clock.alarmclock.timers

import android.app.AlarmManager
import android.os.SystemClock
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.temptimer.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerStartPauseResetTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    /**
     * startedServices drains every intent started since its last call, so this is the action sent
     * by the latest step.
     */
    private fun lastServiceAction() = TimerScreens.startedServices().last().action

    @Test
    fun startPauseResumeAndResetChangeTheRowAndTheAlarm() {
        TimerScreens.storeTimer(90)
        TimerScreens.openTimerTab()
        // Drains the services started while the tab opened.
        TimerScreens.startedServices()

        // Start: state 1 stored, an exact alarm 90 s ahead, the service told.
        TimerScreens.rowView(R.id.timerIcon, state = 0).performClick()
        TimerScreens.waitFor("state 1 stored") { TimerScreens.stored().timerState == 1 }
        val alarm = TimerScreens.scheduledAlarms().single()
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // The 85_000..90_000 window allows up to 5 s between the click and this read.
        assertTrue(alarm.triggerAtTime - SystemClock.elapsedRealtime() in 85_000L..90_000L)
        assertEquals(TimerService.START_TIMER_ACTIONS, lastServiceAction())

        // Pause: state 2, no alarm.
        TimerScreens.rowView(R.id.timerIcon, state = 1).performClick()
        TimerScreens.waitFor("state 2 stored") { TimerScreens.stored().timerState == 2 }
        assertTrue(TimerScreens.scheduledAlarms().isEmpty())
        assertEquals(TimerService.PAUSE_TIMER_ACTIONS, lastServiceAction())

        // Resume: running again, with an alarm.
        TimerScreens.rowView(R.id.timerIcon, state = 2).performClick()
        TimerScreens.waitFor("state 1 stored again") { TimerScreens.stored().timerState == 1 }
        assertEquals(1, TimerScreens.scheduledAlarms().size)

        // Reset: state 3 with the full time back, no alarm, the service told to reset.
        TimerScreens.rowView(R.id.timerCancel, state = 1).performClick()
        TimerScreens.waitFor("state 3 stored") { TimerScreens.stored().timerState == 3 }
        // Reset gives back the full 90_000 ms as the visible time.
        assertEquals(90_000L, TimerScreens.stored().timerVisibleTime)
        assertTrue(TimerScreens.scheduledAlarms().isEmpty())
        assertEquals(TimerService.RESET_TIMER_ACTIONS, lastServiceAction())
    }
}
