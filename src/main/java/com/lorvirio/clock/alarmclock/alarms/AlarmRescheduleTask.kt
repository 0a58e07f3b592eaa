package com.lorvirio.clock.alarmclock.alarms

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Waits for AlarmQueryTask to load the alarm that was still ringing when [currentAlarm] went off,
 * then treats it as stopped: a repeating alarm is armed for its next day, a one-time alarm is left
 * off, and the row is saved with that state. Scheduling shows a toast, so it runs on the main
 * thread.
 */
class AlarmRescheduleTask(
    private val latch: CountDownLatch,
    private val interruptedAlarm: Ref.ObjectRef<AlarmEntity>,
    private val context: Context,
    private val alarmId: Int,
    private val alarmController: AlarmController,
    private val currentAlarm: AlarmEntity
) : Runnable {

    override fun run() {
        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // No row for alarmId: the alarm was deleted meanwhile, so there is nothing to re-arm.
        val alarm: AlarmEntity = interruptedAlarm.element ?: return
        Handler(Looper.getMainLooper()).post {
            alarm.snoozeCount = 0
            alarm.scheduleAlarm(context, false)
            // updateAlarm saves the row's new state on the database pool.
            alarmController.updateAlarm(alarm)
        }
    }
}
