/*
 * Handles a toggled alarm switch on the alarm list. On API 33 and above it first needs both the
 * notification permission and the exact-alarm permission, and asks for whichever is missing. Below
 * 33 it goes straight on. Once allowed, the entity schedules itself and the fragment's
 * AlarmController saves it.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.interfaces.OnAlarmSwitchChangeListener

class AlarmFragmentSwitchListener(private val fragment: AlarmFragment) : OnAlarmSwitchChangeListener {

    override fun onAlarmSwitchChanged(alarmEntity: AlarmEntity) {

        val isSchedule = alarmEntity.isAlarmSchedule
        val sdkVer = Build.VERSION.SDK_INT

        // API 33 is where POST_NOTIFICATIONS became a runtime permission, so older devices skip
        // both checks.
        if (sdkVer >= 33) {
            if (PermissionHelper.hasNotificationPermission(fragment.requireContext())) {
                if (PermissionHelper.canScheduleExactAlarms2(fragment.requireContext())) {

                    // A started alarm goes to scheduleAlarm with isAlarmSchedule as its flag, so
                    // true gives scheduleAlarm(context, true). A not-started alarm goes to
                    // scheduleAlarmAndNotify whatever isAlarmSchedule is.
                    if (!isSchedule) {
                        if (alarmEntity.isAlarmStarted) {
                            alarmEntity.scheduleAlarm(fragment.requireContext(), false)
                        } else {
                            alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
                        }
                    } else {
                        if (alarmEntity.isAlarmStarted) {
                            alarmEntity.scheduleAlarm(fragment.requireContext(), true)
                        } else {
                            alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
                        }
                    }

                    // Saving comes after the scheduling call, and among the API 33 branches only
                    // this one saves.
                    fragment.alarmController.updateAlarm(alarmEntity)

                } else {
                    // The app may not schedule exact alarms; send the user to the
                    // system settings to allow it.
                    AppOpenManager.getInstance().isAppResumeEnabled = false
                    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                        // The package URI points the settings screen at this app's own entry.
                        data = Uri.parse("package:${fragment.requireContext().packageName}")
                    }
                    fragment.startActivity(intent)
                    // Nothing was set, so the rows are shown again as stored; the new rows get
                    // their state before their listener, so this switch does not call back here.
                    AlarmListCallback(fragment, 0)(fragment.sortedAlarms)
                }
            } else {
                // isAppResumeEnabled is cleared before each system screen opens and is not set
                // back in this class. On this branch the alarm is neither scheduled nor saved.
                AppOpenManager.getInstance().isAppResumeEnabled = false
                fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Same branches as the API 33 path, without any permission check.
            if (!isSchedule) {
                if (alarmEntity.isAlarmStarted) {
                    alarmEntity.scheduleAlarm(fragment.requireContext(), false)
                } else {
                    alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
                }
            } else {
                if (alarmEntity.isAlarmStarted) {
                    alarmEntity.scheduleAlarm(fragment.requireContext(), true)
                } else {
                    alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
                }
            }

            fragment.alarmController.updateAlarm(alarmEntity)
        }

    }
}
