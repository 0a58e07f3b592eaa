package com.lorvirio.clock.alarmclock.activities

/**
 * Buttons of the rating sheet, as RateDialogClickListener's ids: 0 submits the rating, 1 cancels.
 */
object RateAppAction {
    const val SUBMIT = 0
    const val DISMISS = 1
}
