/*
 * Cancelling the dialog, by back press or an outside touch, counts as refusing the call popup: the
 * drawer switch goes off and the stored preference is cleared.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.DialogInterface
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper

class MainDialogCancelListener(
    val activity: MainActivity
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.drawerBinding!!.switchOne.isChecked = false
        PreferenceHelper.setShowCallPopup(false)
    }
}
