package com.lorvirio.clock.alarmclock.interfaces

/**
 * All duration parts arrive as strings, so implementers must parse them into numbers.
 */
interface TimerDurationListener {
    fun onTimerDurationSet(hours: String, minutes: String, seconds: String)
}
