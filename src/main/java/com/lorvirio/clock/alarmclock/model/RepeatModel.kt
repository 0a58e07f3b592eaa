/*
 * Day entry with full and short text; isSelected starts false and is mutable.
 */
package com.lorvirio.clock.alarmclock.model

data class RepeatModel(val repeatDayText: String,val shortDayText: String,var isSelected: Boolean = false)
