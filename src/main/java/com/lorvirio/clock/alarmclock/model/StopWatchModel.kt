package com.lorvirio.clock.alarmclock.model

/**
 * Both fields are mutable, so editing one changes hashCode while it is held in hashed collections.
 */
data class StopWatchModel (var lapLabel : String,var lapTime : String) {
    /** A lap numbered by the stopwatch screen, e.g. 3 becomes the label "3". */
    constructor(lapNumber: Int, lapTime: String) : this(lapNumber.toString(), lapTime)

    /** An empty lap whose fields the lap listener fills in afterwards. */
    constructor() : this("", "")
}
