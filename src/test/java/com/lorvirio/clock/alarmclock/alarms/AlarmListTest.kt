/*
 * Robolectric tests of the main screen's alarm list. On a first run the list shows the two seeded
 * alarms in time order, and tapping a row opens the editor for that alarm. When the seeding flag
 * is already set and the database is empty, the list is hidden and the empty text is shown.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.os.Build
import android.view.View
import android.widget.TextView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmListTest {
    @Before
    fun setUp() = AlarmScreens.freshStart()

    @Test
    fun firstRunSeedsTwoAlarmsSortedByTimeAndATapOpensTheEditor() {
        // The fresh start has the seeding flag unset, so this launch counts as a first run and
        // writes the two seeds.
        val main = AlarmScreens.mainScreen()
        val list = AlarmScreens.alarmList(main)
        AlarmScreens.rowsShown(list, 2)

        // Joins each row's time and AM/PM texts, giving for example "08:00" and "AM" as "08:00AM".
        val times = (0 until 2).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.callAlarmTimeView).text.toString() +
                row.findViewById<TextView>(R.id.callAlarmAmPmView).text
        }
        assertEquals(listOf("08:00AM", "10:00AM"), times)
        // Sorted by hour because the stored order is not the display order.
        val stored = AlarmScreens.storedAlarms().sortedBy { it.alarmHour }
        assertEquals(listOf("Wakeup time", "Wakeup time"), stored.map { it.alarmLabel })
        assertTrue(stored[0].isOnMonday && stored[0].isOnFriday && !stored[0].isOnSunday)
        assertTrue(stored[1].isOnSaturday && stored[1].isOnSunday && !stored[1].isOnMonday)
        // The flag is written once the seeds are stored, and it stops a later launch from seeding
        // again.
        assertTrue(PreferenceHelper.sharedPreferences.getBoolean("alarmdataadeedpref", false))

        // Position 1 is the later alarm, the 10:00 one.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = AlarmScreens.nextStarted(main)
        assertEquals(SetAlarmActivity::class.java.name, intent.component!!.className)
        // The typed getParcelableExtra overload exists from API 33. On older levels alarm stays
        // null and the double-bang below throws, so this check relies on the API 33 path.
        val alarm = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra("alarm_key", AlarmEntity::class.java) else null
        assertEquals(10, alarm!!.alarmHour)
    }

    @Test
    fun anEmptyListShowsTheEmptyText() {
        // A run after the first: the seeds were written before, and every alarm has been deleted.
        PreferenceHelper.sharedPreferences.edit().putBoolean("alarmdataadeedpref", true).commit()
        val main = AlarmScreens.mainScreen()
        // The list is filled asynchronously, so the test polls until the empty text appears.
        AlarmScreens.waitFor("the empty text") {
            main.findViewById<View>(R.id.noAlarmsTextView).visibility == View.VISIBLE
        }
        assertEquals(View.GONE, AlarmScreens.alarmList(main).visibility)
        assertTrue(AlarmScreens.storedAlarms().isEmpty())
    }
}
