/*
 * Handles results for PermissionActivity's requests, and index tells which request returned. Index
 * 0 follows the phone-state request: if that permission is granted, the code checks the overlay
 * permission and either finishes or asks for overlay next. Any other index follows the overlay
 * request. A denial in either step turns the call popup preference off.
 */
package com.lorvirio.clock.alarmclock.activities

import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper

class PermissionResultCallback(
    private val activity: PermissionActivity,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

        // The ActivityResult is not read. Each branch queries the current permission state again
        // instead.
        when (index) {
            0 -> {
                if (PermissionHelper.hasPhoneStatePermission(activity)) {
                    if (Settings.canDrawOverlays(activity)) {
                        activity.onPermissionsGranted()
                    } else {
                        activity.requestOverlayPermission()
                    }
                } else {
                    PreferenceHelper.setShowCallPopup(false)
                }
            }
            else -> {
                if (Settings.canDrawOverlays(activity)) {
                    logEventWithValue("Launch_PermissionActivity", "Overlay Grant")
                    activity.onPermissionsGranted()
                } else {
                    logEventWithValue("Launch_PermissionActivity", "Overlay Denied")
                    PreferenceHelper.setShowCallPopup(false)
                }
            }
        }


    }
}
