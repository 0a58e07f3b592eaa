package com.lorvirio.clock.alarmclock.interfaces

/**
 * Reports one day's text and whether it is now checked.
 */
interface RepeatDayListener {
    fun onRepeatDayChanged(dayText: String, isChecked: Boolean)
}
