package com.lorvirio.clock.alarmclock.alarms

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Mode 0 loads the alarm with [alarmId] into [result] (null when no row has that id) and then
 * releases the latch, so the task waiting on it reads a filled reference.
 */
class AlarmQueryTask(
    private val result: Ref.ObjectRef<AlarmEntity>,
    private val alarmController: AlarmController,
    private val alarmId: Int,
    private val latch: CountDownLatch,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    result.element = alarmController.getAppAlarmRepository().getAlarmById(alarmId)
                } finally {
                    latch.countDown()
                }
            }
        }
    }
}
