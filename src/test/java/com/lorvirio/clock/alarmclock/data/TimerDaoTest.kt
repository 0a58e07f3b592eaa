/*
 * Checks the timer table through TimerController's repository. A timer inserted with id 0 gets a
 * generated id, is returned by getLatestTimer and appears in allTimers. TimerUpdateTask rewrites
 * one timer's running state by id, and deleteById removes the row, after which getLatestTimer
 * returns null.
 */
package com.lorvirio.clock.alarmclock.data

import android.app.Application
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.timers.TimerController
import com.lorvirio.clock.alarmclock.timers.TimerModel
import com.lorvirio.clock.alarmclock.timers.TimerUpdateTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimerDaoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a five-minute timer: the strings "00", "05" and "00" with 300_000 ms in all three
     * duration fields. An id of 0 leaves the id to be generated.
     */
    private fun timer(name: String) =
        TimerModel(0, "00", "05", "00", name, 0, 0L, 300_000L, 300_000L, 300_000L, false)

    @Before
    fun setUp() {
        onDb { AppDatabase.getDatabase(app).clearAllTables() }
    }

    @Test
    fun newTimerGetsAnIdAndIsReadBack() {
        val controller = TimerController(app)
        onDb { controller.repository.timerDao.insert(timer("Tea")) }

        val stored = onDb { controller.repository.timerDao.getLatestTimer() }!!
        assertNotEquals(0, stored.timerId)
        // The two are equal once the generated id is copied in, which shows that every other field
        // survived the round trip.
        assertEquals(timer("Tea").copy(timerId = stored.timerId), stored)
        assertEquals(listOf(stored), controller.allTimers.await())
    }

    @Test
    fun stateUpdateKeepsTheNameAndDeleteRemovesTheTimer() {
        val controller = TimerController(app)
        onDb { controller.repository.timerDao.insert(timer("Tea")) }
        val id = onDb { controller.repository.timerDao.getLatestTimer() }!!.timerId

        onDb { TimerUpdateTask(controller.repository, id, 1, 42L, 1000L, 2000L, true).run() }
        val updated = onDb { controller.repository.timerDao.getLatestTimer() }!!
        // The task replaced the state, the 42L and the first two durations, and set the flag. The
        // time strings, the name and the third duration stayed as they were inserted.
        assertEquals(TimerModel(id, "00", "05", "00", "Tea", 1, 42L, 1000L, 2000L, 300_000L, true), updated)

        onDb { controller.repository.deleteById(id) }
        assertNull(onDb { controller.repository.timerDao.getLatestTimer() })
    }
}
