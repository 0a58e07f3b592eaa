/*
 * Callback delivering a selected integer through onResultSelected, named as an hour.
 */
package com.lorvirio.clock.alarmclock.interfaces

interface ResultSelectionListener {
    fun onResultSelected(selectedHour: Int)
}
