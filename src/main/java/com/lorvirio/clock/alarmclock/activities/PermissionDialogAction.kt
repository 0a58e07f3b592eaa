package com.lorvirio.clock.alarmclock.activities

/**
 * Actions of PermissionDialogClickListener for the notification-denied dialog.
 */
object PermissionDialogAction {
    const val GOTO_SETTINGS = 1
    const val CANCEL_DIALOG = 2
}
