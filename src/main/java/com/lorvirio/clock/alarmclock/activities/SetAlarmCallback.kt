/*
 * Handles the results of SetAlarmActivity's picker screens and two of its switch listeners,
 * choosing the behavior from the type code given at construction. onActivityResult copies what the
 * repeat, vibration, sound and snooze screens return into the activity's fields and refreshes the
 * matching row text, or, for type 0, rechecks the MIUI app-op permission. onCheckedChanged either
 * shows or hides the snooze summary (type 5) or, for other types, opens the MIUI permission editor
 * when the switch is turned on. When that editor can't be opened it sets activity.pending, which
 * SetAlarmClickListener reads so that saving goes ahead without showing the permission dialog
 * again.
 */
package com.lorvirio.clock.alarmclock.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getAppOpAllowedStatus
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isAppOpAllowed
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch

/**
 * One instance serves one picker or switch, and the type picks the branch in both callbacks. Any
 * type not listed falls to the else branches, which handle the snooze result and the permission
 * switch.
 */
class SetAlarmCallback(
    private val activity: SetAlarmActivity,
    private val type: Int,
) : ActivityResultCallback<ActivityResult>,
    AlarmIosSwitch.OnCheckedChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // Type 0 ignores resultCode and rechecks the permission directly. If either check
                // fails, the switch is set off and the dialog stays open.
                if (!isAppOpAllowed(activity) || !getAppOpAllowedStatus(activity)!!) {
                    activity.miuiPermissionBinding.permissionSwitch.setChecked(false)
                    return
                }
                // The switch is set on and the dialog closed only when both checks pass.
                activity.miuiPermissionBinding.permissionSwitch.setChecked(true)
                if (activity.miuiPermissionDialog.isShowing) {
                    activity.miuiPermissionDialog.dismiss()
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        // The raw extra is kept in repeatText, which SetAlarmClickListener sends
                        // back to RepeatDayActivity as repeatAlarmValue; only the label shown on
                        // screen is substituted below.
                        activity.repeatText =
                            data.getStringExtra("repeat_value_select").toString()
                        val allDaysSelected =
                            data.getBooleanExtra("isalldaysselected", false)
                        // The shown label is every_day when all days were picked. Otherwise it is
                        // the stored text, or only_one when that text is empty.
                        val repeatText = if (allDaysSelected) {
                            activity.getStringRes(R.string.every_day)
                        } else {
                            activity.repeatText.ifEmpty {
                                activity.getStringRes(R.string.only_one)
                            }
                        }
                        activity.setAlarmBinding.repeatValueText.text = repeatText
                    }
                }
            }

            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // A missing extra defaults to 0. It is stored as vibrationType and rendered
                        // by setVibrationText.
                        val vibrationOption =
                            data.getIntExtra("vibrationValue", 0)
                        activity.vibrationType = vibrationOption
                        activity.setVibrationText(vibrationOption)
                    }
                }
            }

            3 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // All three values are stored on the activity, but only the title is shown
                        // in the row. A missing alarm_volume becomes 0.
                        val selectedTitle =
                            data.getStringExtra("sound_label").toString()
                        val selectedVolume = data.getIntExtra("alarm_volume", 0)
                        val selectedToneUri =
                            data.getStringExtra("sound_uri").toString()

                        activity.ringtoneName = selectedTitle
                        activity.volume = selectedVolume
                        activity.ringtoneUri = selectedToneUri
                        activity.setAlarmBinding.soundValueText.text = selectedTitle
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Both extras default to -1 when missing.
                        val intervalValue =
                            data.getIntExtra("INTERVAL_VALUE", -1)
                        val repeatValue =
                            data.getIntExtra("REPEAT_VALUE", -1)
                        // Snooze counts as on unless either extra is exactly 0. For example,
                        // interval 10 with repeat 3 gives on, interval 0 gives off, and two
                        // missing extras (-1, -1) give on.
                        val snoozeEnable =
                            data.getIntExtra("INTERVAL_VALUE", -1) != 0 &&
                                    data.getIntExtra("REPEAT_VALUE", -1) != 0
                        if (snoozeEnable) {
                            // snoozeMinutes and snoozeLimit change only when snooze is on, so
                            // turning it off keeps the last values for the next
                            // AlarmSnoozeActivity launch.
                            activity.snoozeMinutes = intervalValue
                            activity.snoozeLimit = repeatValue
                            activity.setAlarmBinding.snoozeSwitch.setChecked(true)
                            activity.setAlarmBinding.snoozeValueText.visibility = View.VISIBLE
                        } else {
                            activity.setAlarmBinding.snoozeSwitch.setChecked(false)
                            activity.setAlarmBinding.snoozeValueText.visibility = View.GONE
                        }
                        // The minutes label is rebuilt only for a real interval; -1 or 0 keeps the
                        // previous snoozeLabel.
                        if (intervalValue != -1 && intervalValue != 0) {
                            activity.snoozeLabel = "$intervalValue ${
                                activity.getStringRes(
                                    R.string.minutes
                                )
                            }"
                        }
                        // Only repeat values 3, 5 and 6 set modeLabel; any other value keeps the
                        // previous one.
                        when (repeatValue) {
                            3 -> {
                                activity.modeLabel = activity.getStringRes(R.string.unlocked)
                            }

                            5 -> {
                                activity.modeLabel = activity.getStringRes(R.string.locked)
                            }

                            6 -> {
                                activity.modeLabel = activity.getStringRes(R.string.flashing)
                            }
                        }
                        // For example, interval 10 with repeat 5 gives "10 <minutes>, <locked>"
                        // using the localized strings.
                        activity.setAlarmBinding.snoozeValueText.text =
                            "${activity.snoozeLabel}, ${activity.modeLabel}"
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        when (type) {
            // Type 5 only mirrors the snooze switch onto the visibility of the summary text.
            5 -> {
                if (isChecked) {
                    activity.setAlarmBinding.snoozeValueText.visibility = View.VISIBLE
                } else {
                    activity.setAlarmBinding.snoozeValueText.visibility = View.GONE
                }
            }

            else -> {
                // Turning the switch off does nothing here; only turning it on leaves for the
                // permission editor.
                if (isChecked) {
                    // AppOpenManager's enabled flag is cleared before an outside screen is
                    // started.
                    AppOpenManager.getInstance().enabled = false
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", activity.packageName)
                    // The query checks that some activity matches this explicit MIUI component
                    // before launching, so devices without it go straight to the fallback.
                    val resolveInfoList: List<ResolveInfo> =
                        activity.packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    if (resolveInfoList.isNotEmpty()) {
                        try {
                            activity.miuiPermissionLauncher.launch(intent)

                        } catch (e: Exception) {
                            // In the fallback, pending marks the permission step as handled so
                            // that the next save proceeds without the dialog, and the dialog is
                            // closed.
                            activity.pending = true
                            activity.miuiPermissionDialog.dismiss()
                        }
                    } else {
                        activity.pending = true
                        activity.miuiPermissionDialog.dismiss()
                    }
                }
            }
        }
    }
}
