package com.lorvirio.clock.alarmclock.model

/**
 * Both fields are mutable, so editing one changes hashCode while it is held in hashed collections.
 */
data class StopWatchModel (var lapLabel : String,var lapTime : String)
