/*
 * Routes taps on SetAlarmActivity's rows and buttons by the action code set at construction.
 * Actions 0 to 2 open the repeat, vibration or sound picker with the current value, launched
 * through the activity's result launchers, and action 3 calls returnToHome. Any other action runs
 * the save flow. On Android 13 and later that flow first requires notification permission and
 * exact-alarm scheduling; then, on Xiaomi devices, it checks the MIUI app-op before calling
 * saveAlarmWithAd. The Xiaomi check is the same on both API paths and relies on activity.pending
 * and miuiPermissionDialog, which it shares with SetAlarmCallback.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.extensions.getAppOpAllowedStatus
import com.lorvirio.clock.alarmclock.extensions.isAppOpAllowed
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import java.util.Locale

class SetAlarmClickListener(
    private val activity: SetAlarmActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                logEventWithValue(
                    "SetAlarmActivity",
                    "repeatLayoutClick"
                )
                val intent = Intent(activity, RepeatDayActivity::class.java)
                // The current raw repeat text is passed so the picker opens on it; the result
                // comes back through repeatDayLauncher.
                intent.putExtra("repeatAlarmValue", activity.repeatText)
                activity.repeatDayLauncher.launch(intent)
            }

            1 -> {
                logEventWithValue(
                    "SetAlarmActivity",
                    "vibrateLayoutClick"
                )
                val intent = Intent(activity, VibrationActivity::class.java)
                // This uses the same vibrationValue key that SetAlarmCallback type 2 reads from
                // the result.
                intent.putExtra("vibrationValue", activity.vibrationType)
                activity.vibrationLauncher.launch(intent)
            }

            2 -> {
                logEventWithValue(
                    "SetAlarmActivity",
                    "soundLayoutClick"
                )
                val intent = Intent(activity, AlarmSoundActivity::class.java)
                // Only the name is sent here, while the picker's result returns the title, volume
                // and URI.
                intent.putExtra("sound_title", activity.ringtoneName)
                activity.soundLauncher.launch(intent)
            }

            3 -> activity.returnToHome()

            else -> {
                logEventWithValue(
                    "AlarmSnoozeActivity",
                    "headerEndImageClick"
                )
                // Android 13 (TIRAMISU) and later add the notification-permission and exact-alarm
                // checks in front of the shared Xiaomi logic.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionHelper.hasNotificationPermission(activity)) {
                        AppOpenManager.getInstance().enabled = false
                        // The tap ends after the request with code 102, and saveAlarmWithAd is not
                        // called here, so saving needs a later tap.
                        ActivityCompat.requestPermissions(
                            activity,
                            PermissionHelper.notificationPermission,
                            102
                        )
                    } else {
                        // Without exact-alarm permission, the settings screen for this package is
                        // opened instead of saving.
                        if (PermissionHelper.canScheduleExactAlarms2(activity)) {
                            // Only the Xiaomi manufacturer goes through the MIUI app-op check;
                            // every other device saves at once.
                            if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                                try {
                                    // A null from getAppOpAllowedStatus is not == false, so it
                                    // counts as allowed here.
                                    if (!isAppOpAllowed(activity) || getAppOpAllowedStatus(activity) == false) {
                                        // SetAlarmCallback sets pending when the MIUI editor
                                        // couldn't be opened. In that case the alarm is saved
                                        // without the app-op instead of the dialog being shown
                                        // again.
                                        if (activity.pending) {
                                            activity.saveAlarmWithAd()
                                        } else {
                                            // If the dialog is already open, the tap does nothing.
                                            if (!activity.miuiPermissionDialog.isShowing) {
                                                activity.miuiPermissionDialog.show()
                                            }
                                        }
                                    } else {
                                        activity.saveAlarmWithAd()
                                    }
                                } catch (e: Exception) {
                                    activity.saveAlarmWithAd()
                                }
                            } else {
                                activity.saveAlarmWithAd()
                            }
                        } else {
                            val intent =
                                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).also {
                                    it.data = Uri.parse("package:${activity.packageName}")
                                }
                            AppOpenManager.getInstance().enabled = false
                            activity.startActivity(intent)
                        }
                    }
                } else {
                    // Below Android 13 neither permission check runs, and only the Xiaomi logic is
                    // repeated.
                    if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                        try {
                            if (!isAppOpAllowed(activity) || getAppOpAllowedStatus(activity) == false) {
                                if (activity.pending) {
                                    activity.saveAlarmWithAd()
                                } else {
                                    if (!activity.miuiPermissionDialog.isShowing) {
                                        activity.miuiPermissionDialog.show()
                                    }
                                }
                            } else {
                                activity.saveAlarmWithAd()
                            }
                        } catch (e: Exception) {
                            activity.saveAlarmWithAd()
                        }
                    } else {
                        activity.saveAlarmWithAd()
                    }
                }

            }
        }
    }
}
