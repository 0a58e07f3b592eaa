package com.lorvirio.clock.alarmclock.interfaces

/**
 * The sound arrives as a URI string plus its display text.
 */
interface TimerSoundListener {
    fun onTimerSoundSelected(selectedSoundUri: String, selectedSoundText: String)

    // The ringtone list and dialog report a pick under this name; every listener here takes the
    // title first and the URI second.
    fun onRingtoneSelected(title: String, uri: String) = onTimerSoundSelected(title, uri)
}
