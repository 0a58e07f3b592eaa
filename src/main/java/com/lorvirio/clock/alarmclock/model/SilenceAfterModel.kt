/*
 * Immutable pairing of an integer silence id with its text type.
 */
package com.lorvirio.clock.alarmclock.model

data class SilenceAfterModel(
    val silenceId: Int,
    val silenceType: String
)
