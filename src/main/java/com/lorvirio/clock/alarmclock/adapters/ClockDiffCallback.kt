/*
 * Tells ListAdapter how to match and compare ClockCountry items when a new list is diffed.
 */
package com.lorvirio.clock.alarmclock.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

class ClockDiffCallback: DiffUtil.ItemCallback<ClockCountry>() {
    /**
     * Items match on clockId. Contents are then compared by ==.
     */
    override fun areItemsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean = oldItem.clockId == newItem.clockId

    /**
     * == calls ClockCountry's equals, so a row updates only when a field that equals compares has
     * changed.
     */
    override fun areContentsTheSame(oldItem: ClockCountry, newItem: ClockCountry): Boolean = oldItem == newItem

}
