/*
 * Handles a pick in the vibration list dialog. The picked position becomes the timer vibration
 * code, is stored under timervibrationpref and labelled through updateTimerVibrationLabel; then
 * the dialog is closed if still showing.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener

class VibrationDialogListener(private val activity: MoreSettingActivity) :
    ListDialogListener {
    override fun onPositionSelected(position: Int) {
        activity.timerVibration = position
        PreferenceHelper.sharedPreferences
            .edit()
            .putInt("timervibrationpref", position)
            .apply()
        activity.updateTimerVibrationLabel(activity.timerVibration)

        if (activity.vibrateDialog.isShowing) {
            activity.vibrateDialog.dismiss()
        }
    }

    override fun onValueSelected(resultText: String) {}
}
