/*
 * Drives the alarm list with raw touch events under Robolectric to check that swiping a row open
 * and tapping its delete button removes the alarm from the database, the list and the alarm
 * manager. The row is switched on first, so one alarm is scheduled and the delete must also cancel
 * it. After every event the list is drawn and the main looper advances one 16 ms frame, so the
 * swipe can progress as it would on screen.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmSwipeDeleteTest {
    @Before
    fun setUp() = AlarmScreens.freshStart()

    /**
     * Off-screen 1080 by 1920 canvas that the list is drawn onto after each event and frame, as a
     * display would.
     */
    private val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))

    private fun touch(list: RecyclerView, down: Long, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        list.dispatchTouchEvent(event)
        event.recycle()
        list.draw(canvas)
        // One 16 ms frame of the main looper, so animations and posted work advance between
        // events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun swipingARowAndTappingDeleteRemovesItAndCancelsItsAlarm() {
        val main = AlarmScreens.mainScreen()
        val list = AlarmScreens.alarmList(main)
        AlarmScreens.rowsShown(list, 2)
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).performClick()
        assertEquals(1, AlarmScreens.scheduledAlarms().size)
        AlarmScreens.waitFor("the switched row saved") {
            AlarmScreens.storedAlarms().single { it.alarmHour == 8 }.isAlarmStarted
        }
        AlarmScreens.rowsShown(list, 2)

        // Drag the 8:00 row to the left, past the swipe threshold, and let it settle open.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        touch(list, down, MotionEvent.ACTION_DOWN, row.width * 0.9f, y)
        // Eight moves, each 10% of the width further left: step 1 is at 0.8 and step 8 at 0.1 of
        // the width, a drag of 80% in total.
        for (step in 1..8) touch(list, down, MotionEvent.ACTION_MOVE, row.width * (0.9f - step * 0.1f), y)
        touch(list, down, MotionEvent.ACTION_UP, row.width * 0.1f, y)
        // 40 frames of 16 ms, 640 ms in all, for the row to settle open.
        repeat(40) {
            list.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }

        // The delete button sits in the uncovered strip at the row's right end.
        val buttonX = row.right - 20f * main.resources.displayMetrics.density
        val tap = SystemClock.uptimeMillis()
        touch(list, tap, MotionEvent.ACTION_DOWN, buttonX, y)
        touch(list, tap, MotionEvent.ACTION_UP, buttonX, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // No scheduled alarm left shows that the delete also cancelled the one the switch set; the
        // stored and shown checks wait because the database is written off the main thread.
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())
        AlarmScreens.waitFor("the row deleted") { AlarmScreens.storedAlarms().size == 1 }
        assertEquals(10, AlarmScreens.storedAlarms().single().alarmHour)
        AlarmScreens.rowsShown(list, 1)
    }
}
