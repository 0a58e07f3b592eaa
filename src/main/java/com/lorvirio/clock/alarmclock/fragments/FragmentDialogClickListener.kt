package com.lorvirio.clock.alarmclock.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Button of a dialog shown over a fragment. Kind 1 (the stopwatch's notification-permission
 * dialog) opens this app's page in the system settings.
 */
class FragmentDialogClickListener(private val kind: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }
        }
    }
}
