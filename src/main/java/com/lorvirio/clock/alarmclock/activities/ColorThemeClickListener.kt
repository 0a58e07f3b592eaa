/*
 * Handles the two buttons of the color theme screen. Mode 0 logs the event and goes back through
 * the back dispatcher. Any other mode writes the activity's pending preference edits, clears the
 * ad-initialized flag, opens MainActivity and finishes this screen.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class ColorThemeClickListener(
    val activity: ColorThemeActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                logEventWithValue("ColorThemeActivity", "onBackEvent")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The edits are saved before MainActivity starts, so the new screen reads the
                // stored choice.
                activity.editor.apply()
                activity.editor.commit()
                AdUtils.adInitialized=false
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
