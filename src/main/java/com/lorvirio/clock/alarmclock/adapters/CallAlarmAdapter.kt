/*
 * Shows alarms as cards in a second list, each with a zero-padded time, an AM/PM marker, an
 * optional label and an on/off switch. Rows are inflated into ItemCallAlarmBinding in
 * onCreateViewHolder and filled in onBindViewHolder from the alarm at the same position. A tap on
 * a card sends that alarm to selectionHandler, and a switch change sends it to switchListener.
 * Colors come from hex strings rather than resources. The adapter only reads alarms, so the caller
 * must notify it after changing the list.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.databinding.ItemCallAlarmBinding
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import com.lorvirio.clock.alarmclock.interfaces.OnAlarmSwitchChangeListener
import com.google.android.material.card.MaterialCardView

class CallAlarmAdapter(val alarms: List<AlarmEntity>,
                       val context: Context,
                       val selectionHandler: (AlarmEntity) -> Unit,
                       val switchListener: OnAlarmSwitchChangeListener
) : RecyclerView.Adapter<CallAlarmAdapter.AlarmHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHolder {
        val view = LayoutInflater.from(context).inflate(2131492965, parent, false)
        // Bind the item views by id; the first missing one is reported
        var missingId = 2131296345
        // Each id is stored in missingId before it is looked up, so a null result leaves the
        // missing view's id ready for the error message.
        val alarmSwitch = ViewBindings.findChildViewById<AlarmIosSwitch>(view, 2131296345)
        if (alarmSwitch != null) {
            missingId = 2131296352
            val labelView = ViewBindings.findChildViewById<TextView>(view, 2131296352)
            if (labelView != null) {
                missingId = 2131296359
                val timeView = ViewBindings.findChildViewById<TextView>(view, 2131296359)
                if (timeView != null) {
                    missingId = 2131296668
                    val amPmView = ViewBindings.findChildViewById<TextView>(view, 2131296668)
                    if (amPmView != null) {
                        // The inflated root must be a MaterialCardView; any other root type throws
                        // ClassCastException at this cast.
                        val binding = ItemCallAlarmBinding(view as MaterialCardView, alarmSwitch, labelView,
                                timeView, amPmView)
                        return AlarmHolder(binding)
                    }
                }
            }
        }
        // Only a failed lookup reaches this point, and the thrown message carries the resource
        // name of the first view that was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Reports a tapped row's alarm to the list's selection handler. */
    fun onAlarmSelected(alarm: AlarmEntity) = selectionHandler(alarm)

    override fun getItemCount(): Int = alarms.size

    /**
     * The row position serves as the id, so an alarm's id shifts whenever earlier items are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position becomes its own view type, so a holder is never recycled for a different row.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: AlarmHolder, position: Int) {
        val alarm = alarms[position]
        val binding = holder.binding
        // A selected TextView can run marquee scrolling, provided the layout enables it.
        binding.alarmLabelTextView.isSelected = true

        // The click lambda captures this position's alarm, and every bind replaces it with the
        // current one.
        holder.itemView.setOnClickListener {selectionHandler(alarm) }

        // For example, hour 9 and minute 30 give "09:30"; the hour is shown as stored, without
        // conversion.
        val time = "${alarm.alarmHour.toString().padStart(2,'0')}:${
        alarm.alarmMinute.toString().padStart(2,'0')}"

        val label = alarm.alarmLabel

        // A blank label collapses so the time row keeps its place, while a non-empty label is
        // shown.
        if (label.isEmpty()) {
            binding.alarmLabelTextView.visibility = View.GONE
        } else {
            binding.alarmLabelTextView.visibility = View.VISIBLE
        }

        val isOn = alarm.isAlarmStarted
        binding.alarmSwitch.isChecked = isOn

        // The colors are parsed on every bind. The label's eight-digit string adds an alpha
        // channel to the same color used for the time, and stopped alarms grey out all three texts
        // alike.
        if (alarm.isAlarmStarted) {
            binding.timeTextView.setTextColor(Color.parseColor("#141313"))
            binding.amPmTextView.setTextColor(Color.parseColor("#141313"))
            binding.alarmLabelTextView.setTextColor(Color.parseColor("#CC141313"))
        } else {
            binding.timeTextView.setTextColor(Color.parseColor("#8E8E8E"))
            binding.amPmTextView.setTextColor(Color.parseColor("#8E8E8E"))
            binding.alarmLabelTextView.setTextColor(Color.parseColor("#8E8E8E"))
        }

        binding.alarmLabelTextView.text = label
        binding.timeTextView.text = time
        binding.amPmTextView.text = if (alarm.isAm) "AM" else "PM"

        // Registered after isChecked is assigned, so this bind's own state change comes before
        // this listener exists.
        binding.alarmSwitch.setOnCheckedChangeListener { switchListener.onAlarmSwitchChanged(alarm) }
    }

    class AlarmHolder(val binding: ItemCallAlarmBinding) : RecyclerView.ViewHolder(binding.root)
}
