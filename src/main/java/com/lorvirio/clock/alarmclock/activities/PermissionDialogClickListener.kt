/*
 * Handles buttons of permission dialogs shown by MainActivity. The action code fixed at
 * construction picks what happens, and the index of the pressed button is ignored.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager

class PermissionDialogClickListener(
    private val activity: MainActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        when (action) {

            // Codes 1 and 0 both open this app's system details page and differ only in which
            // MainActivity launcher receives the result. AppOpenManager is turned off before
            // leaving the app.
            1 -> {
                dialog.dismiss()
                AppOpenManager.getInstance().setEnabled(false)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.autoStartLauncher.launch(intent)
            }

            0 -> {
                dialog.dismiss()
                AppOpenManager.getInstance().setEnabled(false)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.callPermissionSettingsLauncher.launch(intent)
            }

            else -> {
                // Any other code re-shows the activity's overlayDialog, but only if one exists and
                // it is not already visible.
                if (activity.overlayDialog != null && !activity.overlayDialog!!.isShowing) {
                    activity.overlayDialog!!.show()
                }
            }
        }
    }
}
