package com.lorvirio.clock.alarmclock.alarms

import android.app.Application

/**
 * Both LiveData queries are created once per repository; Room re-emits them whenever AlarmEntity
 * changes.
 */
class AlarmDaoRepository(application: Application) {
    private val alarmDao: AlarmDao = AppDatabase.getDatabase(application).alarmDao()
    val alarms = alarmDao.observeAllAlarms()
    val recentAlarms = alarmDao.observeAlarms()
}
