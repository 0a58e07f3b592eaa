package com.lorvirio.clock.alarmclock.dialogfragment

// The settings screen's name for the duration picker.
typealias TimerDurationPickDialog = DurationDialogFragment
