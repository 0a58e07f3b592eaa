/*
 * Wraps the shared AppDatabase's ClockDao and exposes both the dao and its list of every
 * country_data row; clockDao is only another name for dao.
 */
package com.lorvirio.clock.alarmclock.worldclock

import android.app.Application
import androidx.lifecycle.LiveData
import com.lorvirio.clock.alarmclock.alarms.AppDatabase

class ClockRepository(application: Application) {
    val dao: ClockDao
    val clockDao: ClockDao get() = dao
    val clocks: LiveData<List<ClockCountry>>

    init {
        val db = AppDatabase.getDatabase(application)
        dao = db.clockDao()
        // Room re-emits this list whenever country_data changes.
        clocks = dao.allClocks
    }
}
