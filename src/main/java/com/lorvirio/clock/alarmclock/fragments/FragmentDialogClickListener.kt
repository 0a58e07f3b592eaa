package com.lorvirio.clock.alarmclock.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Button of a permission dialog shown over a fragment. Kind 0 (the alarm tab's permission-denied
 * dialog) and kind 1 (the stopwatch's notification-permission dialog) open this app's page in the
 * system settings, where the permission can be granted by hand.
 */
class FragmentDialogClickListener(private val kind: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0, 1 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }
        }
    }
}
