/*
 * Handles an AppUpdateInfo result and can itself be passed wherever an (AppUpdateInfo) -> Unit
 * callback is expected. With dispatchId 0 it calls requestMiuiPermission on the activity unless an
 * immediate update is available and allowed. Any other dispatchId starts the immediate update flow
 * when one is allowed, or shows the update-ready snackbar once a download has finished.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.IntentSender
import android.os.Build
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateResultHandler(
    private val activity: MainActivity,
    private val dispatchId: Int,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (dispatchId) {
            0 -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        // An available, allowed immediate update ends the handler here, so
                        // requestMiuiPermission is not called for this result.
                        return
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later both permission checks must pass first; below that,
                    // the request is made with no check.
                    if (PermissionHelper.hasNotificationPermission(activity) && PermissionHelper.canScheduleExactAlarms2(activity)) {
                        activity.requestMiuiPermission()
                    }
                } else {
                    activity.requestMiuiPermission()
                }
            }

            else -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        activity.appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed launch is only printed, and the DOWNLOADED branch is not tried.
                        e.printStackTrace()
                    }
                }
                else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateReadySnackbar()
                }
            }
        }
    }
}
