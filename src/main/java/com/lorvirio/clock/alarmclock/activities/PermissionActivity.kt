/*
 * Takes the user from the phone-state permission to the overlay permission and then to
 * MainActivity. The allow button is handed to ActivityClickListener. The phone-state answer comes
 * back under request code 110, and the two settings screens report back through
 * PermissionResultCallback with modes 0 and 1. The app-open ad is switched off before the overlay
 * settings screen opens and back on only when both permissions are held.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ActivityPermissionBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper

/**
 * Onboarding for the call popup: phone state first, then display over other apps, then the main
 * screen.
 */
class PermissionActivity : AppBaseActivity() {
    lateinit var permissionBinding: ActivityPermissionBinding

    // Return from the app settings screen after a permanent phone-state denial.
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0)
    )

    // Return from the overlay settings screen.
    val overlayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionBinding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(permissionBinding.root)
        // Mode 3 of ActivityClickListener decides what the allow button starts; this screen only
        // waits for its results.
        permissionBinding.allowButton.setOnClickListener(ActivityClickListener(3, this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 110 is handled here; any other code stops after the superclass call.
        if (requestCode != 110) return
        // An empty grantResults, as from a cancelled request, counts as a denial. When the grant
        // arrives with overlays already allowed, the settings screen is skipped entirely.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Settings.canDrawOverlays(this)) onPermissionsGranted() else requestOverlayPermission()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionHelper.phoneState[0])) {
            // "Don't ask again": only the app settings screen can grant it now.
            AlertDialog.Builder(this)
                .setTitle(getStringRes(this, R.string.alert_dialog_title))
                .setMessage(getStringRes(this, R.string.alert_dialog_message))
                .setPositiveButton(getStringRes(this, R.string.alert_dialog_settings), AppSettingsDialogListener(this, 1))
                .setNegativeButton(getStringRes(this, R.string.cancel), null)
                .show()
        } else {
            // The user denied but can still be asked, so the popup is switched off and this screen
            // stays open.
            PreferenceHelper.setShowCallPopup(false)
        }
    }

    fun requestOverlayPermission() {
        // The ad is disabled before leaving for settings; within this class only
        // onPermissionsGranted turns it back on.
        AppOpenManager.getInstance().enabled = false
        overlayLauncher.launch(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        )
    }

    fun onPermissionsGranted() {
        AppOpenManager.getInstance().enabled = true
        PreferenceHelper.setShowCallPopup(true)
        moveToNextScreen()
    }

    /**
     * Finishing removes onboarding from the back stack, so Back from MainActivity does not come
     * back here.
     */
    fun moveToNextScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
