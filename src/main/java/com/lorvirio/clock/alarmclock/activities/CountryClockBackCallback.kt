/*
 * Logs a back event for CountryClockActivity, then disables itself before dispatching back again.
 * The dispatcher therefore skips this callback and uses the next handler instead of calling it
 * again.
 */
package com.lorvirio.clock.alarmclock.activities

import androidx.activity.OnBackPressedCallback
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class CountryClockBackCallback(private val activity: CountryClockActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        logEventWithValue(
            "CountryClockActivity",
            "onBackEvent"
        )
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
