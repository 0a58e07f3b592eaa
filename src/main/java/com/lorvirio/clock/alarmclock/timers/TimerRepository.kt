package com.lorvirio.clock.alarmclock.timers

import android.app.Application
import androidx.lifecycle.LiveData
import com.lorvirio.clock.alarmclock.alarms.AppDatabase

/**
 * The type Timer repository.
 * holds different timers
 *
 * @property allTimers get all timers
 * @property dao data access object
 * @constructor
 * @param application
 */
class TimerRepository(application: Application) {

    public val allTimers :LiveData<List<TimerModel>>
    val  dao: TimerDao
    val timerDao: TimerDao get() = dao

    init {
        // dao comes from the shared AppDatabase, and allTimers is built once, so every observer of
        // this repository shares one LiveData.
        val db = AppDatabase.getDatabase(application)
        dao = db.timerDao()
        allTimers = dao.observeTimers()
    }

    /** Runs on the calling thread, so callers use it from the database executor. */
    fun deleteById(timerId: Int) = dao.deleteTimer(timerId)

}
