/*
 * Handles a pick in the silence-after list dialog. It stores the picked position under
 * silenceafterpref, refreshes the label through the activity and closes the dialog if still open;
 * text values are ignored.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener

class SilenceAfterDialogListener(private val activity: MoreSettingActivity) :
    ListDialogListener {
    override fun onPositionSelected(position: Int) {
        activity.silenceAfter = position
        PreferenceHelper.sharedPreferences
            .edit()
            .putInt("silenceafterpref", position)
            .apply()
        activity.updateSilenceAfterLabel()

        if (activity.silenceAfterDialog.isShowing) {
            activity.silenceAfterDialog.dismiss()
        }
    }

    override fun onValueSelected(resultText: String) {}
}
