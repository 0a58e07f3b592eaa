/*
 * Immutable pairing of an integer snooze id with its text type.
 */
package com.lorvirio.clock.alarmclock.model

data class AlarmSnoozeModel(
    val snoozeId: Int,
    val snoozeType: String
)
