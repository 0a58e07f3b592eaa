/*
 * Shows a fixed list of alarms as cards, each with its time, an AM/PM marker, an optional label
 * and an on/off switch. onCreateViewHolder inflates a row and wraps its views in ItemAlarmBinding.
 * onBindViewHolder fills that row from the AlarmEntity at the same position and wires two
 * callbacks: a tap on the card goes to selectionHandler, and a switch change goes to
 * switchListener with that alarm. Nothing here writes to alarms, so the caller owns the list and
 * must notify the adapter after changing it.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.databinding.ItemAlarmBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import com.lorvirio.clock.alarmclock.interfaces.OnAlarmSwitchChangeListener
import com.google.android.material.card.MaterialCardView

class AlarmAdapter(
        val alarms: List<AlarmEntity>,
        val context: Context,
        val selectionHandler: (AlarmEntity) -> Unit,
        val switchListener: OnAlarmSwitchChangeListener
) : RecyclerView.Adapter<AlarmAdapter.AlarmHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHolder {
        val view = LayoutInflater.from(context).inflate(2131492963, parent, false)
        // Bind the item views by id; the first missing one is reported
        var missingId = 2131296345
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the exception below names exactly that view.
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
                        // The root is cast to MaterialCardView, so a layout with a different root
                        // type fails here with ClassCastException instead of the message below.
                        val binding = ItemAlarmBinding(view as MaterialCardView, alarmSwitch, labelView, timeView,
                                amPmView)
                        return AlarmHolder(binding)
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName turns the id into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Reports a tapped row's alarm to the list's selection handler. */
    fun onAlarmSelected(alarm: AlarmEntity) = selectionHandler(alarm)

    override fun getItemCount(): Int = alarms.size


    /**
     * The row position serves as the id, so the same alarm gets a different id once items before
     * it are added or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and never across rows.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: AlarmHolder, position: Int) {
        val alarm = alarms[position]
        val binding = holder.binding
        // Marks the label as selected, which TextView needs before it runs marquee scrolling in a
        // layout that enables it.
        binding.alarmLabelTextView.isSelected = true

        // The lambda captures this position's alarm, and each bind replaces the listener, so a tap
        // always reports the alarm from the latest bind.
        holder.itemView.setOnClickListener { selectionHandler(alarm) }

        // Both fields are zero-padded, so hour 7 and minute 5 become "07:05"; the hour is shown as
        // stored, and the period comes from isAm below.
        val time = "${alarm.alarmHour.toString().padStart(2,'0')}:${
            alarm.alarmMinute.toString().padStart(2,'0')}"
        val label = alarm.alarmLabel
        // An empty label is hidden with GONE so it takes no space; its text is still assigned
        // further down.
        if (label.isEmpty()){
            binding.alarmLabelTextView.visibility = View.GONE
        }else{
            binding.alarmLabelTextView.visibility = View.VISIBLE
        }
        val isOn = alarm.isAlarmStarted
        binding.alarmSwitch.isChecked  = isOn

        // A started alarm uses one color resource for the time and AM/PM and a second one for the
        // label; a stopped alarm uses a third color for all three.
        if (alarm.isAlarmStarted) {
            binding.timeTextView.setTextColor(context.getColorCompat(2131034263))
            binding.amPmTextView.setTextColor(ContextCompat.getColor(context, 2131034263))
            binding.alarmLabelTextView.setTextColor(
                    ContextCompat.getColor(context, 2131034269)
            )
        } else {
            binding.timeTextView.setTextColor(context.getColorCompat(2131034275))
            binding.amPmTextView.setTextColor(ContextCompat.getColor(context, 2131034275))
            binding.alarmLabelTextView.setTextColor(ContextCompat.getColor(context, 2131034275))
        }
        binding.alarmLabelTextView.text = label
        binding.timeTextView.text = time
        binding.amPmTextView.text = if (alarm.isAm) "AM" else "PM"


        // This listener is attached after isChecked is set, so the state assignment above happens
        // before this bind's listener is registered.
        binding.alarmSwitch.setOnCheckedChangeListener { switchListener.onAlarmSwitchChanged(alarm) }


    }

    class AlarmHolder(val binding: ItemAlarmBinding) : RecyclerView.ViewHolder(binding.root)
}
