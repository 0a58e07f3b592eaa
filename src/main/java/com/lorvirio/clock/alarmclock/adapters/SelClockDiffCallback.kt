package com.lorvirio.clock.alarmclock.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

/**
 * Item identity uses full equality, while content sameness compares only clockId.
 */
class SelClockDiffCallback : DiffUtil.ItemCallback<ClockCountry>() {
    override fun areItemsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean {
        return oldItem.clockId == newItem.clockId
    }
}
