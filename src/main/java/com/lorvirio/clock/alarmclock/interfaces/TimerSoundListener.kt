package com.lorvirio.clock.alarmclock.interfaces

/**
 * The sound arrives as a URI string plus its display text.
 */
interface TimerSoundListener {
    fun onTimerSoundSelected(selectedSoundUri: String, selectedSoundText: String)
}
