/*
 * Dismisses a dialog and opens the system app-details settings screen for this app, started from
 * the timer fragment it holds.
 */
package com.lorvirio.clock.alarmclock.temptimer

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AppSettingsClickListener(timerFragment: TimerFragment) :
    DialogInterface.OnClickListener {
    private val timerFragment: TimerFragment = timerFragment

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI built from the app's own package name picks which app's details page
        // opens.
        intent.setData(Uri.fromParts("package", timerFragment.requireContext().packageName, null as String?))
        timerFragment.startActivity(intent)
    }
}
