/*
 * Opens the duration dialog of a stored one-minute timer from its row on the timer tab and types
 * on its keypad. The tests check how digits fill the hour, minute and second fields. They also
 * check that confirming stores the new duration in hour, minute and second fields and in
 * milliseconds.
 */
package com.lorvirio.clock.alarmclock.timers

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.dialogfragment.DurationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerDurationDialogTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    /** The duration dialog of a stored one-minute timer, opened from its row on the timer tab. */
    private fun openDialog(): DurationDialogFragment {
        TimerScreens.storeTimer(60)
        val f = TimerScreens.openTimerTab()
        TimerScreens.row().itemView.performClick()
        TestStart.idle()
        // The dialog is found by its tag in the activity's fragment manager; the cast fails if
        // another fragment holds that tag.
        return f.requireActivity().supportFragmentManager
            .findFragmentByTag("DurationDialogFragment") as DurationDialogFragment
    }

    @Test
    fun newDurationFromTheDialogIsStored() {
        val b = openDialog().defaultDurationBinding
        assertEquals("00:01:00", "${b.hoursValue.text}:${b.minutesValue.text}:${b.secondsValue.text}")

        // Hours 1 2, minutes 4 5, seconds 3 6; each second digit moves on.
        b.hoursValue.performClick()
        val pad = b.timerPad
        // By the expected text, the keys type button6 1, button11 2, button4 4, button3 5,
        // button10 3 and button9 6.
        for (key in listOf(pad.button6, pad.button11, pad.button4, pad.button3, pad.button10, pad.button9)) {
            key.performClick()
        }
        assertEquals("12:45:36", "${b.hoursValue.text}:${b.minutesValue.text}:${b.secondsValue.text}")
        b.confirmButton.performClick()
        // The new duration is written half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TimerScreens.waitFor("the new duration stored") { TimerScreens.stored().timerHour == "12" }
        val timer = TimerScreens.stored()
        assertEquals(listOf("12", "45", "36"), listOf(timer.timerHour, timer.timerMinute, timer.timerSecond))
        // 12 h 45 m 36 s in milliseconds: 43,200,000 + 2,700,000 + 36,000 = 45,936,000.
        assertEquals(45_936_000L, timer.timerSetUpTime)
        // An edited timer is stored with state 0.
        assertEquals(0, timer.timerState)
    }

    @Test
    fun tappingAFieldRestartsAHalfTypedEntry() {
        val b = openDialog().defaultDurationBinding
        // 1 typed into minutes, then seconds chosen and 1 5 typed, as on the timer tab's keypad.
        b.timerPad.button6.performClick()
        b.secondsValue.performClick()
        b.timerPad.button6.performClick()
        b.timerPad.button3.performClick()
        // Minutes keep the lone 1 as 01, and seconds take 1 and 5 fresh instead of carrying the 1
        // over.
        assertEquals("00:01:15", "${b.hoursValue.text}:${b.minutesValue.text}:${b.secondsValue.text}")
    }
}
