package com.lorvirio.clock.alarmclock.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

/**
 * Item identity compares only clockId, while content sameness uses full equality.
 */
class SelClockDiffCallback : DiffUtil.ItemCallback<ClockCountry>() {
    override fun areItemsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean {
        return oldItem.clockId == newItem.clockId
    }

    override fun areContentsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean {
        return oldItem==newItem
    }
}
