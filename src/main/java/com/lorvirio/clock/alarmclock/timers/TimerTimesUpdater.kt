/*
 * A Runnable that overwrites the state and the start, visible and set-up times of one timerId
 * through TimerDao.updateTimerTimes. TimerController.insertTimer queues it on
 * AppDatabase.executor.
 */
package com.lorvirio.clock.alarmclock.timers

class TimerTimesUpdater(private val repository: TimerRepository,
                        private val timerId: Int,
                        private val timerState: Int,
                        private val startTime: Long,
                        private val visibleTime: Long,
                        private val setUpTime: Long):
    Runnable {
    override fun run() {
        repository.dao.updateTimerTimes(
            timerId = timerId,
            timerState = timerState,
            timerStartTime = startTime,
            timerVisibleTime = visibleTime,
            timerSetUpTime = setUpTime
        )
    }
}
