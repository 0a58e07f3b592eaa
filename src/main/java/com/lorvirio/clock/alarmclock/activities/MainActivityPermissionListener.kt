/*
 * Receives the permission-flow results for MainActivity, and the mode given at construction
 * decides how each callback reads its input. Modes 2, 3, 5 and 6 and the default expect an
 * ActivityResult, while mode 4 expects the Boolean from a single permission request.
 * onCheckedChanged uses mode 0 for the permission-editor switch and any other mode for the call
 * popup switch. The handlers move through one sequence: notification permission, then exact
 * alarms, then checkXiaomiPermission, then showCallPermissionDialog. Several branches set the
 * app-open manager back to enabled after onCheckedChanged disabled it before leaving for another
 * screen.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.extensions.getAppOpAllowedStatus
import com.lorvirio.clock.alarmclock.extensions.isAppOpAllowed
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.google.android.gms.tasks.OnFailureListener

class MainActivityPermissionListener(
    val activity: MainActivity,
    val mode: Int
) : AlarmIosSwitch.OnCheckedChangeListener, OnFailureListener,
    ActivityResultCallback<Any> {
    /**
     * Input of the wrong type for the current mode throws ClassCastException at the cast.
     */
    override fun onActivityResult(data: Any) {
        when (mode) {
            2 -> {
                val result = data as ActivityResult
                AppOpenManager.getInstance().enabled = true
                // The permission counts as granted only when both app-op checks agree. A null from
                // getAppOpAllowedStatus counts as denied, since it is compared with true.
                if (isAppOpAllowed(activity) && getAppOpAllowedStatus(
                        activity
                    ) == true
                ) {
                    logEventWithValue(
                        "Launch_MainActivity",
                        "MIUI Granted"
                    )
                    // The !! on miuiPermissionBinding and miuiPermissionDialog require both to be
                    // set before this result arrives, or a NullPointerException is thrown.
                    activity.miuiPermissionBinding!!.permissionSwitch.isChecked = true
                    if (activity.miuiPermissionDialog!!.isShowing) {
                        activity.miuiPermissionDialog!!.dismiss()
                    }
                    // A grant moves on to the call permission dialog. A denial only turns the
                    // switch back off and leaves the dialog as it is.
                    activity.showCallPermissionDialog()
                } else {
                    logEventWithValue(
                        "Launch_MainActivity",
                        "MIUI Denied"
                    )
                    activity.miuiPermissionBinding!!.permissionSwitch.isChecked = false
                }
            }

            3 -> {
                val result = data as ActivityResult
                // Mode 3 checks canDrawOverlays directly and does not read the result code.
                if (Settings.canDrawOverlays(activity)) {
                    AppOpenManager.getInstance().enabled = true
                    activity.onCallPermissionGranted()
                } else {
                    // A denial clears both the stored preference and the drawer switch, so the
                    // switch matches the stored choice.
                    PreferenceHelper.setShowCallPopup(false)
                    activity.drawerBinding!!.switchOne.isChecked =
                        false
                }
            }

            4 -> {
                // Mode 4 receives the granted flag from a single permission request, not an
                // ActivityResult.
                val isGranted = data as Boolean
                if (isGranted) {
                    logEventWithValue(
                        "Launch_MainActivity",
                        "Notification Granted"
                    )
                    if (activity.notificationDialog != null && activity.notificationDialog!!.isShowing) {
                        activity.notificationDialog!!.dismiss()
                    }
                    // With exact alarms already allowed, the flow shows the banner ad and
                    // continues to checkXiaomiPermission. Otherwise it first opens the exact alarm
                    // settings.
                    if (PermissionHelper.canScheduleExactAlarms2(activity)) {
                        activity.showBannerAd()
                        AppOpenManager.getInstance().enabled = true
                        activity.checkXiaomiPermission()
                    } else {
                        activity.openExactAlarmSettings()
                    }
                } else {
                    // Notification permission denied
                    activity.showNotificationDeniedDialog()
                }
            }

            5 -> {
                val result = data as ActivityResult
                AppOpenManager.getInstance().enabled = true
                // Mode 5 needs both the phone-state permission and the overlay permission. If
                // either one is missing, the popup switch and its preference are turned off.
                if (PermissionHelper.hasPhoneStatePermission(activity) && Settings.canDrawOverlays(
                        activity
                    )
                ) {
                    activity.onCallPermissionGranted()
                } else {
                    activity.drawerBinding!!.switchOne.isChecked =
                        false
                    PreferenceHelper.setShowCallPopup(false)
                }
            }

            6 -> {
                val result = data as ActivityResult
                // First check notification permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The order matches mode 4: notification first, then exact alarms, then
                    // checkXiaomiPermission.
                    if (!PermissionHelper.hasNotificationPermission(activity)) {
                        activity.showNotificationDeniedDialog()
                    } else if (PermissionHelper.canScheduleExactAlarms2(activity)) {
                        activity.checkXiaomiPermission()
                    } else {
                        activity.openExactAlarmSettings()
                    }
                }
            }

            else -> {
                val result = data as ActivityResult
                // Any result code other than RESULT_OK, including a cancel from the back button,
                // counts as denied. In that case the notification dialog is shown again if it
                // exists and is hidden.
                if (result.resultCode == Activity.RESULT_OK) {
                    logEventWithValue(
                        "Launch_MainActivity",
                        "Alarm Granted"
                    )
                    activity.checkXiaomiPermission()
                    activity.showBannerAd()
                } else {
                    logEventWithValue(
                        "Launch_MainActivity",
                        "Alarm Denied"
                    )
                    // User did not grant exact alarm permission
                    if (activity.notificationDialog != null && !activity.notificationDialog!!.isShowing) {
                        activity.notificationDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * On Android 13 and up, requestMiuiPermission runs only when notification and exact alarm
     * permissions are both in place. Below that level it runs without checks. The exception itself
     * is not examined.
     */
    override fun onFailure(e: Exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.hasNotificationPermission(activity) && PermissionHelper.canScheduleExactAlarms2(
                    activity
                )
            ) {
                activity.requestMiuiPermission()
            }
        } else {
            activity.requestMiuiPermission()
        }
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Only turning the switch on starts anything. Turning it off in mode 0 does
                // nothing.
                if (isChecked) {
                    // Disabled before leaving for the editor. The mode 2 result branch sets it
                    // back to true.
                    AppOpenManager.getInstance().enabled = false
                    // The intent names one specific permission editor by action, package and
                    // class, and the extra carries this app's package name.
                    val permIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    permIntent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    permIntent.putExtra("extra_pkgname", activity.packageName)
                    val mgr = activity.packageManager
                    // Resolving the intent first means devices without that editor take the
                    // fallback instead of failing at launch. MATCH_DEFAULT_ONLY keeps only
                    // activities that accept the default category.
                    val list = mgr.queryIntentActivities(permIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (list.isNotEmpty()) {
                        try {
                            // If the launch throws, the catch does the same as the no-editor
                            // branch: it marks the check as done, dismisses the dialog and shows
                            // the call permission dialog.
                            activity.dialogResultLauncher.launch(permIntent)
                        } catch (e: Exception) {
                            // Fallback: mark as handled and go next
                            activity.miuiPermissionChecked = true
                            activity.miuiPermissionDialog!!.dismiss()
                            activity.showCallPermissionDialog()
                        }
                    } else {
                        // Settings not found, fallback
                        activity.miuiPermissionChecked = true
                        activity.miuiPermissionDialog!!.dismiss()
                        activity.showCallPermissionDialog()
                    }
                }
            }

            else -> {
                logEventWithValue("MainActivity", "showPopUpSwitchChange")
                if (isChecked) {
                    // Turning the switch on starts the overlay permission check. Turning it off
                    // only clears the stored preference.
                    activity.checkOverlayPermission()
                } else {
                    PreferenceHelper.setShowCallPopup(false)
                }
            }
        }
    }

}
