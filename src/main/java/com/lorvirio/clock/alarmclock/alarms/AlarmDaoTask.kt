package com.lorvirio.clock.alarmclock.alarms

/**
 * One alarm write, run on AppDatabase.executor. Mode 1 inserts a new alarm (add path and the
 * first-run seeds); mode 0 updates the stored row with this alarm's values (edit path, switch
 * changes, snooze and dismiss).
 */
class AlarmDaoTask(
    private val repository: AlarmDaoRepository,
    private val alarm: AlarmEntity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            1 -> repository.insertAlarm(alarm)
            else -> repository.updateAlarm(alarm)
        }
    }
}
