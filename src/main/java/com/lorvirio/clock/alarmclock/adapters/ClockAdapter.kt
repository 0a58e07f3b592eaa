/*
 * Lists world clocks, showing for each one its name, its current offset from the device's default
 * time zone, and its current 12-hour time with an AM/PM marker. As a ListAdapter it gets its items
 * through submitList, and SelClockDiffCallback decides which rows change. onCreateViewHolder binds
 * five item views by id. onBindViewHolder recomputes the offset and time from clock.zoneName at
 * the moment of binding, and nothing here refreshes a row afterwards, so the time shown is from
 * its last bind.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.databinding.ItemClockBinding
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.google.android.material.card.MaterialCardView
import listeners.ClockItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

class ClockAdapter(
        val context: Context
) : ListAdapter<ClockCountry,ClockAdapter.ClockHolder>(SelClockDiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockHolder {
        val view = LayoutInflater.from(context).inflate(2131492966, parent, false)
        // Bind the item views by id; the first missing one is reported
        var missingId = 2131296491
        val countryNameView = ViewBindings.findChildViewById<TextView>(view, 2131296491)
        if (countryNameView != null) {
            missingId = 2131296497
            val offsetView = ViewBindings.findChildViewById<TextView>(view, 2131296497)
            if (offsetView != null) {
                missingId = 2131296498
                val timeView = ViewBindings.findChildViewById<TextView>(view, 2131296498)
                if (timeView != null) {
                    missingId = 2131297148
                    val amPmView = ViewBindings.findChildViewById<TextView>(view, 2131297148)
                    if (amPmView != null) {
                        missingId = 2131297229
                        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297229)
                        if (layout != null) {
                            // The root must be a MaterialCardView; any other root type fails this
                            // cast with ClassCastException.
                            val binding = ItemClockBinding(view as MaterialCardView, countryNameView, offsetView,
                                    timeView, amPmView, layout)
                            return ClockHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ClockHolder, position: Int) {
        val clock = getItem(position)
        val binding = holder.binding

        binding.countryNameTextView.text = clock.countryName

        // TimeZone.getTimeZone returns GMT for an id it does not know, so a bad zoneName shows GMT
        // rather than failing.
        val timeZone = TimeZone.getTimeZone(clock.zoneName)
        val defaultTimeZone = TimeZone.getDefault()
        val now = Date()
        // Both offsets are taken at the same instant, so daylight saving in either zone is
        // included.
        val offsetMillis =
                timeZone.getOffset(now.time) - defaultTimeZone.getOffset(now.time)

        // Integer division truncates toward zero. An offset of +5:30 is 19,800,000 ms, giving
        // hours 5 and minutes 30; -3:30 gives hours -3 and minutes abs(-210 % 60) = 30.
        val offsetHours = offsetMillis / (60 * 60 * 1000)
        val offsetMinutes = abs((offsetMillis / (60 * 1000)) % 60)

        // The sign comes from the full millisecond value because the hours alone lose it. For
        // example, -0:30 gives hours 0, yet it still prints "-00h 30m".
        val sign = if (offsetMillis >= 0) "+" else "-"

        binding.offsetTextView.text = "%s%02dh %02dm".format(sign, abs(offsetHours), offsetMinutes)

        // Time-related features
        val clockTimeZone = TimeZone.getTimeZone(clock.zoneName)
        val searchCalendar = Calendar.getInstance(clockTimeZone)
        // The pattern hh is the 12-hour clock with a leading zero, so 13:05 shows as "01:05". The
        // formatter's time zone, not the calendar's, decides the zone shown.
        val timeFormat = SimpleDateFormat("hh:mm")
        timeFormat.timeZone = clockTimeZone
        val formattedTime = timeFormat.format(searchCalendar.time)
        binding.timeTextView.text = formattedTime

        val amPmCalendar = Calendar.getInstance(TimeZone.getTimeZone(clock.zoneName))
        // Pattern "a" prints the AM/PM marker in the device's default locale, because no Locale is
        // passed to SimpleDateFormat.
        val amPmFormat = SimpleDateFormat("a")
        amPmFormat.timeZone = TimeZone.getTimeZone(clock.zoneName)
        val formattedAmPm = amPmFormat.format(amPmCalendar.time)
        binding.amPmTextView.text = formattedAmPm

        // A new click listener is attached to the inner layout on each bind, not to the card root.
        binding.layout.setOnClickListener(ClockItemClickListener())
    }


    class ClockHolder(val binding: ItemClockBinding):RecyclerView.ViewHolder(binding.root)
}
