package com.lorvirio.clock.alarmclock.interfaces

import java.util.Locale

/**
 * All duration parts arrive as strings, so implementers must parse them into numbers.
 */
interface TimerDurationListener {
    fun onTimerDurationSet(hours: String, minutes: String, seconds: String)

    /**
     * The duration dialog's confirm: the three numbers reach onTimerDurationSet as two-digit
     * strings, so 1, 2, 5 gives "01", "02", "05".
     */
    fun onDurationSelected(hours: Int, minutes: Int, seconds: Int) = onTimerDurationSet(
        String.format(Locale.getDefault(), "%02d", hours),
        String.format(Locale.getDefault(), "%02d", minutes),
        String.format(Locale.getDefault(), "%02d", seconds)
    )
}
