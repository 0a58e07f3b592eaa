/*
 * Callback for a list dialog, reporting either the chosen position or the chosen text.
 */
package com.lorvirio.clock.alarmclock.interfaces

interface ListDialogListener {
    fun onPositionSelected(position: Int)
    fun onValueSelected(text: String)
}
