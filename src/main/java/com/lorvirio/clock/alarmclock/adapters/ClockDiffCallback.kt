package com.lorvirio.clock.alarmclock.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

class ClockDiffCallback: DiffUtil.ItemCallback<ClockCountry>() {
    /**
     * Items match only when equal by ==. Contents are then compared by clockId alone.
     */
    override fun areItemsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean = oldItem.clockId == newItem.clockId

}
