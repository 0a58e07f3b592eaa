package com.lorvirio.clock.alarmclock.alarms

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * Both lists are Room LiveData taken from the repository: alarms is every row ascending by
 * alarmId, recentAlarms is at most five rows, the lowest alarmIds first.
 */
class AlarmController(application: Application) : AndroidViewModel(application) {
    val repository = AlarmDaoRepository(application)
    val alarms = repository.alarms
    val recentAlarms = repository.recentAlarms

    /** The names other screens read the same repository and list by. */
    val alarmDaoRepository get() = repository
    fun getAppAlarmRepository() = repository
    val getRecentAlarms get() = recentAlarms

    /**
     * Writes the alarm's changed state back (AlarmDaoTask mode 0 updates the row); the write is
     * handed to AppDatabase.executor instead of the caller's thread.
     */
    fun updateAlarm(alarm: AlarmEntity) {
        AppDatabase.executor.execute(AlarmDaoTask(repository, alarm, 0))
    }
}
