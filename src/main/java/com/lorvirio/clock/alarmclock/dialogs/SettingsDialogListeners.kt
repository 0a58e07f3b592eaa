package com.lorvirio.clock.alarmclock.dialogs

// Names the settings click listener uses for the dialogs' nested selection listeners.
typealias SilenceAdapterListener = SilenceAfterDialog.SilenceAdapterListener
typealias VibrationAdapterListener = VibrateDialog.VibrationSelectionListener
typealias VolumeIncreaseAdapterListener = VolumeIncreaseDialog.VolumeSelectionListener
