/*
 * Wraps the start of a timer in a Runnable. When run, it queues a TimerFullInserter on
 * AppDatabase.executor, so the database write happens on that executor rather than on the thread
 * that calls run.
 */
package com.lorvirio.clock.alarmclock.temptimer

import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.timers.TimerFullInserter

class TimerStartRunnable( private val fragment: TimerFragment,
                          private val timerChildHolder: TimerChildHolder,
                          private val mCurrentTimeMillis: Long,
                          private val timerHour: String,
                          private val timerMin: String,
                          private val timerSec: String):
    Runnable {
    override fun run() {
        //add timer to db in thread
        val repository = fragment.timerController.repository
        // The one mCurrentTimeMillis fills start, visible, set-up and default time. A timer
        // started at 90000 ms stores 90000 in all four, next to the hour, minute and second
        // strings.
        AppDatabase.executor.execute(
            TimerFullInserter(
                repository = repository,
                timerId = timerChildHolder.timerModel.timerId,
                startTime = mCurrentTimeMillis,
                visibleTime = mCurrentTimeMillis,
                setUpTime = mCurrentTimeMillis,
                mCurrentTimeMillis = mCurrentTimeMillis,
                timerHour = timerHour,
                timerMin = timerMin,
                timerSec = timerSec
            )
        )
    }
}
