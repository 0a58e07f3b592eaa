/*
 * Reacts to a toggled switch in the call menu list by scheduling the alarm through the entity and
 * then saving it through the fragment's AlarmController.
 */
package com.lorvirio.clock.alarmclock.fragments

import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.interfaces.OnAlarmSwitchChangeListener

/**
 * Unlike AlarmFragmentSwitchListener, this schedules at every API level without checking
 * notification or exact-alarm permission, then always calls updateAlarm.
 */
class CallMenuFragmentSwitchListener(private val fragment: CallMenuFragment) : OnAlarmSwitchChangeListener {

    override fun onAlarmSwitchChanged(alarmEntity: AlarmEntity) {

        val isSchedule = alarmEntity.isAlarmSchedule

        // A started alarm goes to scheduleAlarm with isAlarmSchedule as its flag. A not-started
        // alarm goes to scheduleAlarmAndNotify in both branches.
        if (!isSchedule) {
            if (alarmEntity.isAlarmStarted) {
                alarmEntity.scheduleAlarm(fragment.requireContext(), false)
            } else {
                alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
            }
        } else {
            if (alarmEntity.isAlarmStarted) {
                alarmEntity.scheduleAlarm(fragment.requireContext(), true)
            } else {
                alarmEntity.scheduleAlarmAndNotify(fragment.requireContext(), alarmEntity)
            }
        }

        fragment.alarmController.updateAlarm(alarmEntity)

    }
}
