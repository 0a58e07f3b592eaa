/*
 * Mirrors the alarm list callback for the call menu. Type 0 sorts the loaded alarms into the
 * fragment's alarms field and attaches a CallAlarmAdapter. Any other type handles row clicks
 * through the type-1 instance handed to that adapter, and opens MainActivity on tab 0. It does not
 * switch an empty-state view.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.Intent
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.adapters.CallAlarmAdapter
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.extensions.sortByTime

class CallMenuListCallback(private val context: CallMenuFragment, type: Int) :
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
                // A result that is not a List fails this cast with ClassCastException.
                alarmList = result as List<AlarmEntity>
                context.alarms = ArrayList()
                context.alarms = alarmList.sortByTime()
                val callAlarmAdapter = CallAlarmAdapter(
                    context.alarms!!,
                    context.requireContext(),
                    CallMenuListCallback(context, 1),
                    CallMenuSwitchListener(context)
                )
                context.callMenuBinding.recyclerView.adapter = callAlarmAdapter
            }

            else -> {
                val alarm: AlarmEntity
                alarm = result as AlarmEntity
                AdUtils.adInitialized = true
                val intent = Intent(context.requireContext(), MainActivity::class.java)
                // Tab 0 is the same tab the call menu's alarm click listener opens.
                intent.putExtra("main_active_tab", 0)
                context.requireContext().startActivity(intent)
            }
        }
    }
}
