package com.lorvirio.clock.alarmclock.activities

/**
 * Opens OverlayPermissionActivity over the overlay settings screen.
 */
class OverlayHintRunnable(activity: MainActivity) : Runnable by DeferredActionRunnable(activity, 0)
