package com.lorvirio.clock.alarmclock.activities

// Names the settings screen's click listeners and dialogs use for the listeners beside them.
typealias VolumeIncreaseSelectListener = VolumeIncreaseListener
typealias VibrateSelectListener = VibrationDialogListener
typealias SilenceAfterSelectListener = SilenceAfterDialogListener
typealias SoundTypeSelectionListener = MoreSettingResultSelectionListener
typealias MoreSettingActivityClickHandler = MoreSettingResultSelectionListener
typealias DurationSelectionListener = TimerDurationPickListener
