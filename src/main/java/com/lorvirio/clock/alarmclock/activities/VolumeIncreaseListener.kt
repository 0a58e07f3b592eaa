/*
 * Handles a pick in the volume increase list dialog. The position is stored under
 * volumeincreasepref, the key onCreate reads back; then its label is set and the dialog is closed
 * if still showing.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener

class VolumeIncreaseListener(private val activity: MoreSettingActivity) :
    ListDialogListener {
    override fun onPositionSelected(position: Int) {
        activity.volumeIncrease = position
        PreferenceHelper.sharedPreferences
            .edit()
            .putInt("volumeincreasepref", position)
            .apply()

        activity.updateVolumeIncreaseLabel(position)
        if (activity.increaseDialog.isShowing) {
            activity.increaseDialog.dismiss()
        }
    }

    override fun onValueSelected(resultText: String) {}
}
