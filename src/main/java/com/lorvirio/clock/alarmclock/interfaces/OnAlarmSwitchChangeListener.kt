/*
 * Callback fired with the AlarmEntity whose switch state has changed.
 */
package com.lorvirio.clock.alarmclock.interfaces

import com.lorvirio.clock.alarmclock.alarms.AlarmEntity

interface OnAlarmSwitchChangeListener {
    fun onAlarmSwitchChanged(alarm: AlarmEntity)
}
