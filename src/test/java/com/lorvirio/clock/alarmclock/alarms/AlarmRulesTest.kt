/*
 * Plain JVM tests of two alarm rules with no Android runtime. The first is the time order used by
 * sortByTime, where the 12 o'clock hour sorts first within AM and PM. The second is
 * SetAlarmActivity's conflict check for a new or edited alarm against the stored ones.
 */
package com.lorvirio.clock.alarmclock.alarms

import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.extensions.sortByTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AlarmRulesTest {
    /**
     * Builds an AlarmEntity from positional arguments. The flag before the seven day flags is true
     * when any day is given, and the day flags run from Sunday to Saturday.
     */
    private fun alarm(id: Int, hour: Int, minute: Int, am: Boolean, vararg days: String) = AlarmEntity(
        id, "", hour, minute, am, 5, false, 2, false, 5, 3, 0, "", "",
        days.isNotEmpty(), "Sun" in days, "Mon" in days, "Tue" in days, "Wed" in days,
        "Thu" in days, "Fri" in days, "Sat" in days
    )

    @Test
    fun twelveAmComesFirstAndTwelvePmAtNoon() {
        // Each entry is given as id, hour, minute, am.
        val sorted = listOf(
            alarm(1, 11, 59, false), alarm(2, 12, 5, false), alarm(3, 1, 0, true),
            alarm(4, 12, 30, true), alarm(5, 11, 0, true), alarm(6, 1, 0, false)
        ).sortByTime()
        // 12:30 AM, 1:00 AM, 11:00 AM, 12:05 PM, 1:00 PM, 11:59 PM
        assertEquals(listOf(4, 3, 5, 2, 6, 1), sorted.map { it.alarmId })
    }

    @Test
    fun aSameTimeAlarmConflictsOnlyWhenTheirDaysOverlap() {
        val stored = arrayListOf(alarm(1, 7, 30, true, "Mon", "Wed"))
        val time = Pair(7, 30)
        // Wednesday is shared with the stored Monday and Wednesday alarm, so this is a conflict.
        // Tuesday alone shares no day.
        assertTrue(SetAlarmActivity.hasConflictingAlarm(stored, time, setOf("Wed", "Fri"), true, null))
        assertFalse(SetAlarmActivity.hasConflictingAlarm(stored, time, setOf("Tue"), true, null))
        // An empty day set with the fourth argument true, matching the stored alarm's am flag,
        // conflicts. With the argument set to false, the same empty set does not.
        assertTrue(SetAlarmActivity.hasConflictingAlarm(stored, time, emptySet(), true, null))
        assertFalse(SetAlarmActivity.hasConflictingAlarm(stored, time, emptySet(), false, null))
        // The alarm being edited does not conflict with itself.
        assertFalse(SetAlarmActivity.hasConflictingAlarm(stored, time, setOf("Mon"), true, 1))
    }
}
