/*
 * Immutable pairing of an integer vibration id with its text type.
 */
package com.lorvirio.clock.alarmclock.model

data class VibrationModel(
    val vibrationId: Int,
    val vibrationType: String
)
