/*
 * Wraps the AlarmDao of the application's AppDatabase. Both LiveData lists are created once per
 * repository, and each lookup, insert, update or delete calls the DAO directly on the caller's
 * thread.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Application

class AlarmDaoRepository(application: Application) {
    val alarmDao: AlarmDao = AppDatabase.getDatabase(application).alarmDao()
    val alarms = alarmDao.observeAllAlarms()
    /**
     * observeAlarms gives at most three rows, highest alarmId first.
     */
    val recentAlarms = alarmDao.observeAlarms()

    fun getAlarmTime() = alarms

    /** Runs on the calling thread, so callers use it from AppDatabase.executor. */
    fun getAlarmById(alarmId: Int) = alarmDao.getAlarmById(alarmId)

    fun insertAlarm(alarm: AlarmEntity) = alarmDao.insertAlarm(alarm)

    fun updateAlarm(alarm: AlarmEntity) = alarmDao.updateAlarm(alarm)

    /**
     * Only alarm.alarmId reaches the query, so the other fields of the passed entity play no part.
     */
    fun deleteAlarm(alarm: AlarmEntity) = alarmDao.deleteAlarm(alarm.alarmId)
}
