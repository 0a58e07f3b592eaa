package com.lorvirio.clock.alarmclock.worldclock

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table country_data; updateAdded matches rows on clockId.
 */
@Entity(tableName = "country_data")
data class ClockCountry(
    @JvmField
    @PrimaryKey val clockId: Int,
    @JvmField
    val clockTime: String,
    @JvmField
    val countryName: String,
    @JvmField
    val continentsName: String,
    @JvmField
    val zoneName: String,
    @JvmField
    val isAdded: Boolean
)
