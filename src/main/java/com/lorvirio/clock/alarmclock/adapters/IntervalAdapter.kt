/*
 * Lists snooze interval choices as radio-style rows and tracks the chosen one by snoozeId in
 * selectedInterval. Each bind picks a filled or empty circle and a color from two flags: whether
 * the row is selected and whether isDisabled is set. A tap stores the new snoozeId, redraws every
 * row and passes the tapped position to the listener.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemAlarmsnoozeBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.getThemeColor
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.AlarmSnoozeModel

class IntervalAdapter(
    var selectedInterval: Int,
    private val context: Context,
    val listener: ResultSelectionListener,
    private val intervals: ArrayList<AlarmSnoozeModel>
) : RecyclerView.Adapter<IntervalAdapter.IntervalHolder>() {

    /**
     * When true, rows turn color_e7e7e7 and contentLayout is disabled, so taps are ignored as
     * well. Rows already drawn change only after the caller rebinds them.
     */
    var isDisabled = false

    private lateinit var alarmSnoozeBinding: ItemAlarmsnoozeBinding

    override fun getItemCount(): Int {
        return intervals.count()
    }

    override fun onBindViewHolder(holder: IntervalHolder, position: Int) {
        val interval = intervals[position]
        holder.binding.apply {
            contentLayout.isEnabled = !isDisabled
            // There are four states. Selected and enabled uses the theme color for both icon and
            // text, and selected and disabled grays both. An unselected row keeps its text in
            // color_676767 and changes only the icon's tint between the two flag states.
            if (selectedInterval == interval.snoozeId) {
                holder.binding.snoozeIcon.setImageResource(R.drawable.ic_selected_circle)
                if (isDisabled) {
                    holder.binding.snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_e7e7e7))
                    holder.binding.snoozeText.setTextColor(context.getColorCompat(R.color.color_e7e7e7))
                } else {
                    holder.binding.snoozeIcon.setColorFilter(context.getThemeColor())
                    holder.binding.snoozeText.setTextColor(context.getThemeColor())
                }
            } else {
                holder.binding.snoozeIcon.setImageResource(R.drawable.ic_unselected_circle)
                holder.binding.snoozeText.setTextColor(context.getColorCompat(R.color.color_676767))
                if (isDisabled) {
                    holder.binding.snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_e7e7e7))
                } else {
                    holder.binding.snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_676767))
                }
            }
            holder.binding.snoozeText.text = interval.snoozeType
            contentLayout.setOnClickListener {
                // The new selection is stored before the rebind is requested so the redraw ticks
                // the tapped row. The listener gets the position it was bound at.

                selectedInterval = interval.snoozeId
                // The full refresh also clears the circle on the previously chosen row, wherever
                // that row sits in the list.
                notifyDataSetChanged()
                listener.onResultSelected(position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalHolder {
        alarmSnoozeBinding = ItemAlarmsnoozeBinding.inflate(LayoutInflater.from(context), parent)
        return IntervalHolder(alarmSnoozeBinding)
    }

    class IntervalHolder(
        val binding: ItemAlarmsnoozeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
