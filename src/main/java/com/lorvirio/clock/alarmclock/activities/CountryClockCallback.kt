/*
 * Receives data from the country clock screen, with mode deciding what the data is. Mode 0 gets
 * one tapped ClockCountry and flips its added state on the database write executor, then finishes
 * the activity without waiting for that write. Any other mode gets a full list, which replaces the
 * adapter's contents.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.lorvirio.clock.alarmclock.worldclock.ClockVisibilityUpdater

class CountryClockCallback(
    val activity: CountryClockActivity,
    val mode: Int
) : Function1<Any?,Unit> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val data = data as ClockCountry
                logEventWithValue("CountryClockActivity", "countryClockItemCallBack")
                val repository = activity.clockController.clockRepository
                // The update runs off the main thread, and the new value is the inverse of the
                // current isAdded, so a tap toggles the clock.
                AppDatabase.databaseWriteExecutor.execute(
                    ClockVisibilityUpdater(repository, data.clockId, !data.isAdded)
                )

                val intent = Intent(Intent.ACTION_MAIN)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.finish()
            }
            else -> {
                // The cast to List<ClockCountry> is unchecked, so a list of some other element
                // type only fails later, when items are read.
                val data = data as List<ClockCountry>
                activity.countryAdapter.submitList(data)
            }
        }
    }
}
