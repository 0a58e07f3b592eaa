/*
 * Supplies TimerFireActivity with a date formatter built from its string resources. Each invoke
 * creates a new SimpleDateFormat from the date_format pattern, the default locale and the
 * time_zone resource, so callers never share one mutable formatter. An unknown zone ID makes
 * TimeZone.getTimeZone fall back to GMT.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TimerDateFormatProvider(
    private val activity: TimerFireActivity
) : () -> DateFormat {
    override fun invoke(): DateFormat {
        return SimpleDateFormat(activity.getStringRes(R.string.date_format), Locale.getDefault())
            .also {
                it.timeZone =
                    TimeZone.getTimeZone(activity.getStringRes(R.string.time_zone))
            }
    }
}
