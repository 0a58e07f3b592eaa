/*
 * Handles the positive button of a dialog that sends the user to this app's system details page,
 * where its permissions can be changed. The mode given at construction picks which activity the
 * listener was built for and how the page is opened. Modes 0 and 1 launch through that activity's
 * settingsLauncher, so a result returns to it, while any other mode uses plain startActivity with
 * no result. Each branch dismisses the dialog before leaving.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager

class AppSettingsDialogListener(
    val activity: AppBaseActivity,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {

                // Each branch casts the stored activity, so pairing a mode with the wrong activity
                // throws ClassCastException when the button is pressed.
                val activity = activity as AlarmSoundActivity
                fun safePerformClick() {
                    dialog.dismiss()

                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme with this app's package name makes the settings intent
                    // open the details page of this app rather than a list.
                    val uri = android.net.Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.settingsLauncher.launch(intent)

                }
                safePerformClick()


            }
            1 -> {
                val activity = activity as PermissionActivity
                dialog.dismiss()

                // The app-open manager is switched off before leaving for settings, and this
                // listener does not switch it back on.
                AppOpenManager.getInstance().enabled = false
                val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                appSettingsIntent.data = Uri.fromParts("package", activity.packageName, null)
                activity.settingsLauncher.launch(appSettingsIntent)
            }
            else -> {
                val activity = activity as SetAlarmActivity
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = android.net.Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
        }
    }
}
