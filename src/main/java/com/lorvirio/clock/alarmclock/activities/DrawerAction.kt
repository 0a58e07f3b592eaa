package com.lorvirio.clock.alarmclock.activities

/**
 * Ids of DrawerClickListener: 1 toggles the drawer, 2 language, 3 colour theme, 4 more settings,
 * 5 rate, 6 share, 7 privacy policy, 8 consent.
 */
object DrawerAction {
    const val TOGGLE_DRAWER = 1
    const val LANGUAGE = 2
    const val COLOR_THEME = 3
    const val MORE_SETTINGS = 4
    const val RATE = 5
    const val SHARE = 6
    const val PRIVACY = 7
    const val CONSENT = 8
}
