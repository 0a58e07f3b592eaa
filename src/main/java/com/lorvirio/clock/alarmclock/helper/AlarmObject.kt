/*
 * Holds one process-wide mutable alarm index, starting at zero and shared by every caller.
 */
package com.lorvirio.clock.alarmclock.helper

object AlarmObject {
    var alarmIndex : Int = 0
}
