/*
 * Receives loaded data and copies it into a list held by an activity, with the selector given at
 * construction choosing how to cast both. Selector 0 treats the argument as ringtones for
 * AlarmSoundActivity: it puts two fixed entries ahead of them and refreshes the adapter. Any other
 * selector treats the argument as alarms for SetAlarmActivity. A baseActivity of the wrong type
 * throws ClassCastException at the cast.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.model.RingtoneModel

class RingtoneListUpdater(
    private val baseActivity: AppBaseActivity,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val activity = baseActivity as AlarmSoundActivity
                val list = p1 as List<RingtoneModel>
                // The list is rebuilt on every call, so the silent and default tone entries always
                // sit at positions 0 and 1, with loaded tones after them.

                activity.ringtoneList.clear()
                activity.ringtoneList.add(
                    RingtoneModel(
                        getStringRes(activity,R.string.default_tone),
                        getStringRes(activity,R.string.silent)
                    )
                )
                activity.ringtoneList.add(
                    RingtoneModel(
                        getStringRes(activity,R.string.custom_tone),
                        getStringRes(activity,R.string.default_tone)
                    )
                )
                activity.ringtoneList.addAll(list)
                // The whole adapter is redrawn because every position can shift when the list is
                // rebuilt.
                activity.ringtoneAdapter.notifyDataSetChanged()

            }


            else -> {
                val activity = baseActivity as SetAlarmActivity
                val list = p1 as List<AlarmEntity>?
                list?.let {
                    activity.existingAlarms.clear()
                    activity.existingAlarms.addAll(it)
                }
            }
        }
    }

}
