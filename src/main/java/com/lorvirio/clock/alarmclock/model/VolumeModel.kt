/*
 * Immutable pairing of an integer volume id with its text type.
 */
package com.lorvirio.clock.alarmclock.model

data class VolumeModel(
    val volumeId: Int,
    val volumeType: String
)
