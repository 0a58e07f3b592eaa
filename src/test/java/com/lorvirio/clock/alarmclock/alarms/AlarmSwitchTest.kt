/*
 * Checks the alarm row's on/off switch on the main screen. Switching the 8:00 row on schedules
 * exactly one alarm, shows a toast with the ring time and stores the row as started; switching it
 * off again cancels the alarm and stores it as off. Without exact-alarm access the click opens the
 * system's exact-alarm settings instead, schedules nothing and leaves the row unchecked.
 */
package com.lorvirio.clock.alarmclock.alarms

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import android.provider.Settings
import com.lorvirio.clock.alarmclock.TestStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlarmSwitchTest {
    @Before
    fun setUp() = AlarmScreens.freshStart()

    @Test
    fun switchingOnSchedulesTheAlarmAndSwitchingOffCancelsIt() {
        val main = AlarmScreens.mainScreen()
        val list = AlarmScreens.alarmList(main)
        AlarmScreens.rowsShown(list, 2)
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())

        // Row 0 is the 8:00 AM weekday alarm.
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).performClick()
        assertEquals(1, AlarmScreens.scheduledAlarms().size)
        // The toast tells when it rings, with its numbers.
        val toast = ShadowToast.getTextOfLatestToast()
        // The toast text is the assertion message, so a failure shows what the toast said.
        assertTrue(toast, Regex("\\d").containsMatchIn(toast))
        AlarmScreens.waitFor("the row saved as on") {
            AlarmScreens.storedAlarms().single { it.alarmHour == 8 }.isAlarmStarted
        }
        // rowsShown runs inside the condition, so each retry also waits for both rows to be bound
        // again before the switch's checked state is read.
        AlarmScreens.waitFor("the row shown as on") {
            AlarmScreens.rowsShown(list, 2)
            list.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).isChecked
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).performClick()
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())
        AlarmScreens.waitFor("the row saved as off") {
            !AlarmScreens.storedAlarms().single { it.alarmHour == 8 }.isAlarmStarted
        }
    }

    @Test
    fun switchingOnWithoutExactAlarmAccessOpensItsSettingsAndShowsTheRowOff() {
        val main = AlarmScreens.mainScreen()
        val list = AlarmScreens.alarmList(main)
        AlarmScreens.rowsShown(list, 2)
        // Revoked only after mainScreen, because startApp grants exact-alarm access again.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).performClick()
        TestStart.idle()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, AlarmScreens.nextStarted(main).action)
        // nextStartedActivity takes the intent off the queue, so null here means the settings
        // screen was the only activity started.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())
        AlarmScreens.rowsShown(list, 2)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<AlarmIosSwitch>(R.id.alarmSwitch).isChecked)
    }
}
