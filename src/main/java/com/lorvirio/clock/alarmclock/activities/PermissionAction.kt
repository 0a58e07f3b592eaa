package com.lorvirio.clock.alarmclock.activities

/**
 * Modes of MainActivityPermissionListener: the two switches, then one per result launcher.
 */
object PermissionAction {
    const val MIUI_SWITCH = 0
    const val SWITCH_CHECK_CHANGE = 1
    const val DIALOG_RESULT = 2
    const val OVERLAY = 3
    const val NOTIFICATION = 4
    const val CALL_PERMISSION_SETTINGS = 5
    const val AUTO_START = 6
    const val EXACT_ALARM = 7
}
