/*
 * Checks the alarm repository against Room. AlarmDaoTask writes an AlarmEntity with mode 1 for
 * adding and mode 0 for editing. Reads go through getAlarmById, the alarmDao and the LiveData from
 * getAlarmTime. Each test starts from cleared tables, and every database call runs on the database
 * executor through onDb.
 */
package com.lorvirio.clock.alarmclock.data

import android.app.Application
import com.lorvirio.clock.alarmclock.alarms.AlarmDaoRepository
import com.lorvirio.clock.alarmclock.alarms.AlarmDaoTask
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlarmDaoTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: AlarmDaoRepository

    /**
     * Only id, label and hour vary, and the minute is always 30, so two alarms built here differ
     * only in those three fields.
     */
    private fun alarm(id: Int, hour: Int, label: String) = AlarmEntity(
        id, label, hour, 30, true, 5, false, 2, true, 5, 3, 0, "Tone", "content://tone",
        true, false, true, false, true, false, true, false
    )

    @Before
    fun setUp() {
        onDb { AppDatabase.getDatabase(app).clearAllTables() }
        repository = AlarmDaoRepository(app)
    }

    @Test
    fun addedAlarmIsReadBackWithAllFields() {
        val written = alarm(7, 6, "Gym")
        onDb { AlarmDaoTask(repository, written, 1).run() }

        assertEquals(written, onDb { repository.getAlarmById(7) })
        // getAlarmTime returns LiveData, so await idles the main looper until Room has posted the
        // list.
        assertEquals(listOf(written), repository.getAlarmTime().await())
    }

    @Test
    fun editModeUpdatesAndDeleteRemovesTheRow() {
        onDb { AlarmDaoTask(repository, alarm(7, 6, "Gym"), 1).run() }
        // snoozeCount is set after construction, and the edit must carry it through to
        // getSnoozeCount.
        val edited = alarm(7, 9, "Work").apply { snoozeCount = 2 }
        onDb { AlarmDaoTask(repository, edited, 0).run() }

        assertEquals(edited, onDb { repository.getAlarmById(7) })
        assertEquals(2, onDb { repository.alarmDao.getSnoozeCount(7) })

        onDb { repository.deleteAlarm(edited) }
        assertNull(onDb { repository.getAlarmById(7) })
        // Once deleted, the alarm reads back as null and its snooze count as 0.
        assertEquals(0, onDb { repository.alarmDao.getSnoozeCount(7) })
    }
}
