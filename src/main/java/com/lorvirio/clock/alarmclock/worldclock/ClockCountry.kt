package com.lorvirio.clock.alarmclock.worldclock

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table clock_table; updateAdded matches rows on clockId.
 */
@Entity(tableName = "clock_table")
data class ClockCountry(
    @PrimaryKey val clockId: Int,
    val clockTime: String,
    val countryName: String,
    val continentsName: String,
    val zoneName: String,
    val isAdded: Boolean
)
