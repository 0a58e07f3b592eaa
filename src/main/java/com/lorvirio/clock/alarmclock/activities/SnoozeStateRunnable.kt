/*
 * Loads an alarm's snooze count, limit and enabled flag on one thread and passes them to the UI
 * thread, using two instances of this runnable that share the same atomics and latch. The primary
 * constructor makes the loader, which fills the atomics and counts the latch down; the secondary
 * one makes the waiter, which blocks on that latch before dispatching.
 */
package com.lorvirio.clock.alarmclock.activities

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SnoozeStateRunnable(
    private val snoozeCount: AtomicInteger,
    private val activity: AlarmFireActivity,
    private val snoozeLimit: AtomicInteger,
    private val snoozeEnabled: AtomicBoolean,
    private val latch: CountDownLatch
) :

    Runnable {

    // 0 loads the snooze state of the alarm, 1 waits for it and applies it on the UI thread
    private var mode = 0

    /**
     * The latch comes first, which tells this overload apart from the primary one.
     */
    constructor(
        latch: CountDownLatch,
        activity: AlarmFireActivity,
        snoozeCount: AtomicInteger,
        snoozeLimit: AtomicInteger,
        snoozeEnable: AtomicBoolean
    ) : this(snoozeCount, activity, snoozeLimit, snoozeEnable, latch) {
        mode = 1
    }

    override fun run() {
        when (mode) {
            0 -> {
                snoozeCount.set(
                    activity.alarmController.repository.alarmDao.getSnoozeCount(activity.alarmEntity.alarmId)
                )
                snoozeLimit.set(activity.alarmEntity.snoozeLimit)
                snoozeEnabled.set(activity.alarmEntity.isSnoozeEnable)
                // Counted down only after all three values are set, so a released waiter reads all
                // of them.
                latch.countDown()
            }

            1 -> {
                try {
                    latch.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                activity.runOnUiThread(
                    DispatchRunnable(
                        snoozeCount,
                        snoozeLimit,
                        snoozeEnabled,
                        activity,
                        0
                    )
                )
            }
        }
    }
}
