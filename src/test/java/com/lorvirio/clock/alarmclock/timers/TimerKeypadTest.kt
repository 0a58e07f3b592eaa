/*
 * Drives the timer tab's keypad through a full entry, then checks that pressing set stores the
 * timer in the database and swaps the input for its row. It relies on TimerScreens.fresh emptying
 * the shared timer statics before each test, because the row and list counts asserted here assume
 * nothing carried over.
 */
package com.lorvirio.clock.alarmclock.timers

import android.view.View
import android.widget.LinearLayout
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.lorvirio.clock.alarmclock.temptimer.TimerTextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerKeypadTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    @Test
    fun typedDurationSetStoresAndShowsATimer() {
        val f = TimerScreens.openTimerTab()
        val pad = f.timerpadBinding
        // Hours 0 1, then minutes 3 0, then seconds 1 5: each second digit moves on.
        f.binding.hourValue.performClick()
        // From the assertion below: button12 types 0, button6 types 1, button10 types 3 and
        // button3 types 5.
        for (key in listOf(pad.button12, pad.button6, pad.button10, pad.button12, pad.button6, pad.button3)) {
            key.performClick()
        }
        assertEquals("01:30:15", "${f.binding.hourValue.text}:${f.binding.minuteValue.text}:${f.binding.secondValue.text}")

        f.binding.textView.performClick()
        TimerScreens.waitFor("the stored timer") { TimerScreens.storedTimers().size == 1 }
        val timer = TimerScreens.stored()
        assertEquals(listOf("01", "30", "15"), listOf(timer.timerHour, timer.timerMinute, timer.timerSecond))
        assertEquals(0, timer.timerState)
        // 1 h 30 min 15 s is 3_600_000 + 1_800_000 + 15_000 = 5_415_000 ms.
        assertEquals(5_415_000L, timer.timerSetUpTime)

        val row = TimerScreens.row()
        assertEquals("01:30:15", row.itemView.findViewById<TimerTextView>(R.id.timer_message).text.toString())
        assertEquals(1, (f.binding.timerScrollView.getChildAt(0) as LinearLayout).childCount)
        assertEquals(View.VISIBLE, f.binding.timerScrollView.visibility)
        assertEquals(View.GONE, f.binding.timerInputLayout.visibility)
        // Once the timer is stored, the fragment's shared elapsedTime reads zero again.
        assertEquals(0L, TimerFragment.elapsedTime)
    }
}
