/*
 * A Runnable that writes the state, the start, visible and set-up times and the added-minutes flag
 * for one timerId in a single TimerDao.updateTimerState call, on whichever thread runs it.
 */
package com.lorvirio.clock.alarmclock.timers

class TimerUpdateTask(
private val repository: TimerRepository,
private val timerId: Int,
private val timerState: Int,
private val startTime: Long,
private val visibleTime: Long,
private val setUpTime: Long,
private val isAddedMinutes: Boolean):
    Runnable {
    override fun run() {
        repository.dao.updateTimerState(
            timerId = timerId,
            timerState = timerState,
            timerStartTime = startTime,
            timerVisibleTime = visibleTime,
            timerSetUpTime = setUpTime,
            increasedMin = isAddedMinutes
        )
    }
}
