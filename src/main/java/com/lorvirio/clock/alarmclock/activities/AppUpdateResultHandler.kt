package com.lorvirio.clock.alarmclock.activities

import android.content.IntentSender
import android.os.Build
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Runs once update info arrives. dispatchId 0 decides whether to request the MIUI permission; any
 * other value starts the update or shows the ready snackbar.
 */
class AppUpdateResultHandler(
    private val activity: MainActivity,
    private val dispatchId: Int,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (dispatchId) {
            0 -> {
                // Returns early, skipping the MIUI request, only when both checks on info pass.
                if (info.a == 2) {
                    if (info.a(AppUpdateOptions.c(1).a()) != null) {
                        return
                    }
                }
                // On API 33+ the MIUI request waits until notification and exact-alarm permissions
                // are both granted. Older versions request it without those checks.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionHelper.hasNotificationPermission(activity) && PermissionHelper.canScheduleExactAlarms2(activity)) {
                        activity.requestMiuiPermission()
                    }
                } else {
                    activity.requestMiuiPermission()
                }
            }

            else -> {
                if (info.a == 2 && info.a(AppUpdateOptions.c(1).a()) != null) {
                    try {
                        activity.appUpdateManager.b(info, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
                else if (info.b == 11) {
                    activity.showUpdateReadySnackbar()
                }
            }
        }
    }
}
