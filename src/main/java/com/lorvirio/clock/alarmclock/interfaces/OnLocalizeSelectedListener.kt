package com.lorvirio.clock.alarmclock.interfaces

/**
 * Receives the chosen localize value as a plain string.
 */
interface OnLocalizeSelectedListener {
    fun onLocalizeSelected(localize: String)
}
