/*
 * Click handler for RepeatDayActivity. Index 0 goes back through the back dispatcher, and any
 * other index returns the chosen repeat settings to the caller and finishes.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class RepeatDayClickListener(
    private val activity: RepeatDayActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                logEventWithValue("RepeatDayActivity", "onBackEvent")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                logEventWithValue(
                    "RepeatDayActivity",
                    "headerEndImageClick"
                )

                // The result carries the activity's current repeatValue and selected values under
                // these two keys, with RESULT_OK.
                val resultIntent = Intent()
                resultIntent.putExtra("repeat_value_select", activity.repeatValue)
                resultIntent.putExtra("isalldaysselected", activity.selected)

                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
