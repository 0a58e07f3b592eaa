/*
 * Lists alarm repeat choices with the same row layout and coloring rules as the interval list, and
 * tracks the choice by snoozeId in selectedRepeat. Each bind chooses a filled or empty circle and
 * a theme, gray or light-gray color from whether the row is selected and whether isDisabled is
 * set. A tap records the new snoozeId, rebinds all rows so only that one shows filled, and reports
 * the tapped position to the listener.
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

class RepeatAlarmAdapter(
    var selectedRepeat: Int,
    private val context: Context,
    val listener: ResultSelectionListener,
    private val repeatAlarms: ArrayList<AlarmSnoozeModel>
) : RecyclerView.Adapter<RepeatAlarmAdapter.RepeatAlarmHolder>() {

    /**
     * Each bind also switches off contentLayout, so a disabled list ignores taps as well as
     * looking gray. The caller must rebind the rows after changing this flag.
     */
    var isDisabled = false

    private lateinit var alarmSnoozeBinding: ItemAlarmsnoozeBinding

    override fun getItemCount(): Int {
        return repeatAlarms.count()
    }

    override fun onBindViewHolder(holder: RepeatAlarmHolder, position: Int) {
        val repeatAlarm = repeatAlarms[position]
        holder.binding.apply {
            contentLayout.isEnabled = !isDisabled
            // For example, with selectedRepeat 2 and isDisabled false, the row whose snoozeId is 2
            // gets a filled circle and theme-colored text, and every other row gets an empty
            // circle in color_676767.
            if (selectedRepeat == repeatAlarm.snoozeId) {
                snoozeIcon.setImageResource(R.drawable.ic_selected_circle)
                if (isDisabled) {
                    snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_e7e7e7))
                    snoozeText.setTextColor(context.getColorCompat(R.color.color_e7e7e7))
                } else {
                    snoozeIcon.setColorFilter(context.getThemeColor())
                    snoozeText.setTextColor(context.getThemeColor())
                }
            } else {
                snoozeIcon.setImageResource(R.drawable.ic_unselected_circle)
                snoozeText.setTextColor(context.getColorCompat(R.color.color_676767))
                if (isDisabled) {
                    snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_e7e7e7))
                } else {
                    snoozeIcon.setColorFilter(context.getColorCompat(R.color.color_676767))
                }
            }
            snoozeText.text = repeatAlarm.snoozeType
            contentLayout.setOnClickListener {
                // The selection is updated before the rebind request so the tapped row redraws
                // ticked. Then the listener gets its bound position.

                selectedRepeat = repeatAlarm.snoozeId
                // Rebinding every row is what clears the circle from the previously chosen row.
                notifyDataSetChanged()
                // position comes from this bind, so the listener receives the index the row had
                // when it was last drawn.
                listener.onResultSelected(position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatAlarmHolder {
        alarmSnoozeBinding = ItemAlarmsnoozeBinding.inflate(LayoutInflater.from(context), parent)
        return RepeatAlarmHolder(alarmSnoozeBinding)
    }

    class RepeatAlarmHolder(val binding: ItemAlarmsnoozeBinding) : RecyclerView.ViewHolder(binding.root)
}
