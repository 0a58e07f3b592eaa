/*
 * Checks the world clock table. ClockController.clocks lists every stored city, while
 * clockDao.getClocks lists only the cities whose added flag is set. ClockVisibilityUpdater clears
 * that flag without deleting the row, so the city leaves the second list but stays in the first.
 */
package com.lorvirio.clock.alarmclock.data

import android.app.Application
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.worldclock.ClockController
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.lorvirio.clock.alarmclock.worldclock.ClockVisibilityUpdater
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClockDaoTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The two cities differ in their last flag, London true and Cairo false, so the two reads
     * below return different lists.
     */
    private val london = ClockCountry(81, "GMT+01:00", "London", "Europe", "Europe/London", true)
    private val cairo = ClockCountry(2, "GMT+02:00", "Cairo", "Africa", "Africa/Cairo", false)

    @Before
    fun setUp() {
        onDb { AppDatabase.getDatabase(app).clearAllTables() }
    }

    @Test
    fun insertedCitiesAreReadBack() {
        val controller = ClockController(app)
        onDb { controller.repository.clockDao.insert(london); controller.repository.clockDao.insert(cairo) }

        // Compared as sets, because the order of the full list is not what this test checks.
        assertEquals(setOf(london, cairo), controller.clocks.await().toSet())
        assertEquals(listOf(london), controller.repository.clockDao.getClocks().await())
    }

    @Test
    fun disabledCityLeavesTheAddedList() {
        val controller = ClockController(app)
        onDb { controller.repository.clockDao.insert(london) }

        onDb { ClockVisibilityUpdater(controller.repository, london.clockId, false).run() }

        assertEquals(emptyList<ClockCountry>(), controller.repository.clockDao.getClocks().await())
        assertEquals(listOf(london.copy(isAdded = false)), controller.clocks.await())
    }
}
