package com.lorvirio.clock.alarmclock.fragments

/** The alarm tab's name for the permission dialog's button; kind 0 opens the app's settings. */
typealias RationaleDialogClickListener = FragmentDialogClickListener
