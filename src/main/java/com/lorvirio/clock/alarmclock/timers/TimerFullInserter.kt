/*
 * A Runnable that writes a timer's time columns and duration strings through
 * TimerDao.insertTimerWithTime. The state is always 0 and the added-minutes flag always false,
 * whatever the timer held before.
 */
package com.lorvirio.clock.alarmclock.timers

class TimerFullInserter(private val repository: TimerRepository,
                        private val timerId: Int,
                        private val startTime: Long,
                        private val visibleTime: Long,
                        private val setUpTime: Long,
                        private val mCurrentTimeMillis: Long,
                        private val timerHour: String,
                        private val timerMin: String,
                        private val timerSec: String):Runnable {

    private val timerState=0
    private val isAddedMinutes=false
    /**
     * Runs on the thread that calls run; TimerStartRunnable hands it to AppDatabase.executor.
     */
    override fun run() {

        // The row with this timerId is updated in place (its name stays), and mCurrentTimeMillis
        // becomes its default time.
        repository.dao.insertTimerWithTime(
            timerId = timerId,
            timerHour = timerHour,
            timerMinute = timerMin,
            timerSecond = timerSec,
            timerState = timerState,
            startTime= startTime,
            visibleTime= visibleTime,
            setUpTime= setUpTime,
            mCurrentTimeMillis=mCurrentTimeMillis,
            increasedMin = isAddedMinutes,
        )
    }
}
