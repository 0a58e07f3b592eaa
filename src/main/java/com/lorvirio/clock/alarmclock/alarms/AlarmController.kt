package com.lorvirio.clock.alarmclock.alarms

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * Both lists are Room LiveData taken from the repository: alarms is every row ascending by
 * alarmId, recentAlarms is the three highest alarmIds.
 */
class AlarmController(application: Application) : AndroidViewModel(application) {
    private val repository = AlarmDaoRepository(application)
    val alarms = repository.alarms
    val recentAlarms = repository.recentAlarms

    /**
     * The delete is handed to AppDatabase.executor instead of calling the DAO on the caller's
     * thread.
     */
    fun deleteAlarm(alarm: AlarmEntity) {
        AppDatabase.executor.execute(AlarmDaoTask(repository, alarm, 0))
    }
}
