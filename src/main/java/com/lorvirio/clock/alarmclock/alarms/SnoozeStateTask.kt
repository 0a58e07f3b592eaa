package com.lorvirio.clock.alarmclock.alarms

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the ringing alarm's snooze state for AlarmNotificationTask: the stored snooze count, the
 * limit and whether snooze is on. The latch is released last, once all three are set.
 */
class SnoozeStateTask(
    private val snoozeCount: AtomicInteger,
    private val alarmController: AlarmController,
    private val snoozeLimit: AtomicInteger,
    private val snoozeEnabled: AtomicBoolean,
    private val latch: CountDownLatch
) : Runnable {

    override fun run() {
        try {
            val alarm = AlarmService.activeAlarm ?: return
            snoozeCount.set(alarmController.repository.alarmDao.getSnoozeCount(alarm.alarmId))
            snoozeLimit.set(alarm.snoozeLimit)
            snoozeEnabled.set(alarm.isSnoozeEnable)
        } finally {
            latch.countDown()
        }
    }
}
