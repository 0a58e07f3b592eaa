package com.lorvirio.clock.alarmclock.extensions

import com.lorvirio.clock.alarmclock.alarms.AlarmEntity

/**
 * Orders alarms by minutes since midnight: the 12-hour hour is taken modulo 12, and 12 is added to
 * PM hours; for example 7:30 PM gives (7 + 12) * 60 + 30 = 1170, 12:10 AM gives 10.
 */
class SortByTimeComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Both arguments must be AlarmEntity, or the cast throws ClassCastException.
        val am1 = (o1 as AlarmEntity).isAm
        val hr1 = if (am1) {
            o1.alarmHour % 12
        }else{
            o1.alarmHour % 12 + 12
        }
        val sortBy1 = hr1 * 60 + o1.alarmMinute
        val am2 = (o2 as AlarmEntity).isAm
        val hr2 = if (am2) {
            o2.alarmHour % 12
        }else{
            o2.alarmHour % 12 + 12

        }
        val sortBy2 = hr2 * 60 + o2.alarmMinute
        if(sortBy1 == sortBy2) return 0
        return sortBy1.compareTo(sortBy2)
    }

}
