/*
 * Routes a click to one of four actions chosen by the which value set at construction: going back,
 * flipping the keep-screen-on switch, closing the overlay screen, or running the permission step.
 * Each branch casts target to the type it needs, so which and target must be paired correctly when
 * the listener is created.
 */
package com.lorvirio.clock.alarmclock.activities

import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper

/**
 * If target is the wrong type for its which value, the first click throws ClassCastException.
 */
class ActivityClickListener(val which: Int, val target: Any?) : View.OnClickListener {

    // Handles the back, keep-screen-on, overlay close and permission clicks.
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                val activity = target as AlarmSnoozeActivity
                logEventWithValue("AlarmSnoozeActivity", "onBackEvent")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val keepScreenOnSwitch = (target as ActivityMoreSettingBinding).keepScreenOnSwitch
                // The switch flips before the preference is written, so the saved value is the new
                // state; tapping a switch that was off saves true.
                keepScreenOnSwitch.setChecked(!keepScreenOnSwitch.isChecked)
                PreferenceHelper.setKeepScreenOn(keepScreenOnSwitch.isChecked)
            }
            2 -> {
                (target as OverlayPermissionActivity).finish()
            }
            else -> {
                val activity = target as PermissionActivity
                logEventWithValue("Launch_PermissionActivity", "allowPermissionClick")
                // Phone-state permission is asked for first. Overlay permission is checked only
                // after that is granted, and the next screen opens only when both are held.
                if (!PermissionHelper.hasPhoneStatePermission(activity)) {
                    AppOpenManager.getInstance().isAppOpenAdEnabled = false
                    ActivityCompat.requestPermissions(
                        activity, PermissionHelper.phoneState,
                        110
                    )
                } else if (Settings.canDrawOverlays(activity)) {
                    activity.moveToNextScreen()
                } else {
                    activity.requestOverlayPermission()
                }
            }
        }
    }


}
