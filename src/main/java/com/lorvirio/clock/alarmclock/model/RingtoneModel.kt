/*
 * Immutable pairing of a ringtone URI string with its title.
 */
package com.lorvirio.clock.alarmclock.model

data class RingtoneModel(
    val ringtoneUri: String,
    val ringtoneTitle: String
)
