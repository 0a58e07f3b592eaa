/*
 * A Runnable that, when run, writes a new name together with the state and the start, visible and
 * set-up times for one timerId through TimerDao.updateTimerNameAndTime.
 */
package com.lorvirio.clock.alarmclock.timers

class TimerNameUpdater(
    private val repository: TimerRepository,
    private val timerId: Int,
    private val timerName: String,
    private val timerState: Int,
    private val startTime: Long,
    private val visibleTime: Long,
    private val setUpTime: Long):Runnable {

    override fun run() {
        // The arguments are passed by name, so startTime goes to timerStartTime, visibleTime to
        // timerVisibleTime and setUpTime to timerSetUpTime.
        repository.dao.updateTimerNameAndTime(
            timerId = timerId,
            timerName = timerName,
            timerState = timerState,
            timerStartTime = startTime,
            timerVisibleTime = visibleTime,
            timerSetUpTime = setUpTime
        )
    }
}
