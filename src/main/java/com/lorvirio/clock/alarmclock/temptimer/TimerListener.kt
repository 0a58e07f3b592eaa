package com.lorvirio.clock.alarmclock.temptimer

/**
 * Listeners that TimerManager keeps and tells about timer state changes.
 */
interface TimerListener {
    interface TimerStateListener {
        /**
         * Called after a timer's model has taken its new state (1 running, 2 paused, 3 reset,
         * 4 ringing).
         */
        fun onTimerStateChanged(timerId: Int, state: Int)

        /** The same call under the name DispatchRunnable uses. */
        fun onStateChanged(timerId: Int, state: Int) = onTimerStateChanged(timerId, state)
    }
}
