/*
 * Callback with no arguments, invoked after a permission request has been answered.
 */
package com.lorvirio.clock.alarmclock.interfaces

interface PermissionListener {
    fun onPermissionResult()
}
