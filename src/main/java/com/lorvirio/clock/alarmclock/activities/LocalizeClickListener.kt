/*
 * Handles the buttons of the language screen. Mode 0 runs the activity's back handling. Any other
 * mode saves the pending edits and restarts MainActivity.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper

class LocalizeClickListener(
    val activity: LocalizeActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                activity.onBackEvent()
            }
            else -> {
                // The seen flag is stored only when alarmIndex is 0. For other values, only the
                // activity's own editor is written.
                if (AlarmObject.alarmIndex == 0) {
                    PreferenceHelper.sharedPreferences.edit().putBoolean("islocalizeseenpref", true).apply()
                }
                activity.editor.apply()
                activity.editor.commit()
                AdUtils.adInitialized = false
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
