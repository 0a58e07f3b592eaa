/*
 * Callback reporting a day's text and whether that day is now checked.
 */
package com.lorvirio.clock.alarmclock.interfaces

interface RepeatDayListener {
    fun onRepeatSelected(dayText: String, isChecked: Boolean)

}
