package com.lorvirio.clock.alarmclock.activities

/**
 * Opens OverlayPermissionActivity over the overlay settings screen.
 */
class ResumeRunnable(activity: MainActivity) : Runnable by DeferredActionRunnable(activity, 0)
