package com.lorvirio.clock.alarmclock.activities

/**
 * Stars of the rating sheet, as RateOptionClickListener's ids 0-4.
 */
object RateDialogAction {
    const val STAR_1 = 0
    const val STAR_2 = 1
    const val STAR_3 = 2
    const val STAR_4 = 3
    const val STAR_5 = 4
}
