/*
 * Serves as the callback for both the alarm query and the alarm adapter. With type 0 it takes the
 * loaded alarm list, sorts it by time into the fragment, builds a new AlarmAdapter and switches
 * between the empty-state text and the list. With any other type it opens SetAlarmActivity for the
 * clicked alarm. The adapter receives a type-1 instance of this same class, which is how row
 * clicks reach the second branch.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.adapters.AlarmAdapter
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.extensions.sortByTime

class AlarmListCallback(private val context: AlarmFragment, type: Int) :
    (Any) -> Unit {
    private val type: Int

    init {
        this.type = type
    }

    // Type 0 receives the alarm list, any other type a clicked alarm
    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                val alarmList: List<AlarmEntity>
                // An unchecked cast: a result that is not a List throws ClassCastException here,
                // while element types are only checked when used.
                alarmList = result as List<AlarmEntity>
                context.sortedAlarms = ArrayList()
                context.sortedAlarms = alarmList.sortByTime()
                val alarmAdapter = AlarmAdapter(
                    context.sortedAlarms,
                    context.requireContext(),
                    AlarmListCallback(context, 1),
                    AlarmSwitchListener(context)
                )
                // With zero alarms only noAlarmsTextView is shown and the list is hidden; one or
                // more alarms shows the list instead.
                if (context.sortedAlarms.isEmpty()) {
                    context.alarmBinding.noAlarmsTextView.visibility = View.VISIBLE
                    context.alarmBinding.alarmRecyclerView.visibility = View.GONE
                } else {
                    context.alarmBinding.noAlarmsTextView.visibility = View.GONE
                    context.alarmBinding.alarmRecyclerView.visibility = View.VISIBLE
                }
                context.alarmBinding.alarmRecyclerView.adapter = alarmAdapter
            }

            else -> {
                val alarm: AlarmEntity
                alarm = result as AlarmEntity
                val bundle = Bundle()
                // The alarm travels as a Parcelable under "alarm_key", so the receiving activity
                // must read it with that same key.
                bundle.putParcelable("alarm_key", alarm)
                val intent = Intent(context.requireContext(), SetAlarmActivity::class.java)
                intent.putExtras(bundle)
                context.requireContext().startActivity(intent)
            }
        }
    }
}
