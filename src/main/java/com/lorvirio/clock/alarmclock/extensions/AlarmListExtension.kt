package com.lorvirio.clock.alarmclock.extensions

import com.lorvirio.clock.alarmclock.alarms.AlarmEntity

/**
 * The alarms in the order of their time of day, earliest first.
 */
fun List<AlarmEntity>.sortByTime(): List<AlarmEntity> = sortedWith(SortByTimeComparator<AlarmEntity>())
