/*
 * Drives the stopwatch screen by acting on state held in StopWatchFragment: the isRunning and
 * isPaused flags, startTime, the accumulated elapsedTime, the lap list with its adapter, and the
 * handler that posts tickRunnable. The action passed in picks reset (0), lap (1) or pause/resume
 * (any other value). Elapsed time is split between elapsedTime, which holds completed running
 * segments, and startTime, which marks the start of the current segment. Laps are kept as JSON
 * under "lap_data" in the "alarmclockpref" preferences; lap adds to it and reset removes it and
 * stops StopwatchService.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.model.StopWatchModel
import com.lorvirio.clock.alarmclock.stopwatch.StopwatchService
import com.google.gson.Gson

class StopWatchClickListener(private val fragment:StopWatchFragment, private val action:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                // Reset does nothing while the stopwatch is idle.
                if (fragment.isRunning || fragment.isPaused) {

                    // Grey out and disable the reset label
                    fragment.stopWatchBinding.stResetLabel.isEnabled = false
                    fragment.stopWatchBinding.stResetLabel.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.very_light_gray)
                    )

                    // Stop the stopwatch and reset variables
                    fragment.stopWatchHandler.removeCallbacks(fragment.tickRunnable)
                    // Clearing both flags returns to idle; afterwards the pause/resume branch does
                    // nothing, because it only acts while isRunning is true.
                    fragment.isRunning = false
                    fragment.isPaused = false
                    fragment.elapsedTime = 0L

                    // Reset UI
                    fragment.stopWatchBinding.stStartStopText.text = (fragment.getString(R.string.start))
                    // Same hours:minutes:seconds:hundredths layout that the lap branch produces.
                    fragment.stopWatchBinding.stTimeText.text = ("00:00:00:00")

                    // Clear laps
                    fragment.stopwatchList.clear()
                    // The adapter gets its own empty list rather than stopwatchList, so both are
                    // cleared separately before the full refresh.
                    fragment.stopWatchAdapter.laps = ArrayList()
                    fragment.stopWatchAdapter.notifyDataSetChanged()
                    // In the idle layout, start and reset are visible and lap and stop are hidden.
                    fragment.stopWatchBinding.stStartButton.visibility = View.VISIBLE
                    fragment.stopWatchBinding.stResetButton.visibility = View.VISIBLE
                    fragment.stopWatchBinding.stLapButton.visibility = View.INVISIBLE
                    fragment.stopWatchBinding.stStopButton.visibility = View.INVISIBLE
                    val sharedPref =
                        fragment.requireContext().getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)
                    sharedPref.edit().remove("lap_data").apply() // Delete saved lap data
                    val intent = Intent(fragment.requireContext(), StopwatchService::class.java)
                    // Stops the background StopwatchService so nothing keeps timing after the
                    // reset.
                    fragment.requireContext().stopService(intent)

                }

            }

            1 -> {
                // Laps are only recorded while time is actually advancing, not while paused.
                if (fragment.isRunning && !fragment.isPaused) {
                    // Adds the time since the current segment began to the time banked from
                    // earlier segments; for example, a segment started 10,000 ms ago plus 5,000 ms
                    // banked gives 15,000 ms.
                    val currentElapsed = System.currentTimeMillis() - fragment.startTime + fragment.elapsedTime
                    // Example for 3,723,450 ms: hundredths 372,345 % 100 = 45, seconds 3,723 % 60
                    // = 3, minutes 62 % 60 = 2, hours 1, which gives "01:02:03:45".
                    val hundredths = ((currentElapsed / 10) % 100).toInt()
                    val seconds = ((currentElapsed / 1000) % 60).toInt()
                    val minutes = ((currentElapsed / (1000 * 60)) % 60).toInt()
                    // Hours are not wrapped, so padStart only sets a minimum width and 100 or more
                    // hours prints three digits.
                    val hours = ((currentElapsed / (1000 * 60 * 60))).toInt()
                    val currentTime = hours.toString().padStart(2, '0') + ":" +
                        minutes.toString().padStart(2, '0') + ":" +
                        seconds.toString().padStart(2, '0') + ":" +
                        hundredths.toString().padStart(2, '0')
                    // The number is read before the add, so the first lap is labelled 1.
                    val lapNumber = "${fragment.requireContext().getStringRes(R.string.lap)} ${fragment.stopwatchList.size + 1}"
                    val lapModel = StopWatchModel()
                    lapModel.lapLabel = lapNumber
                    lapModel.lapTime = currentTime
                    fragment.stopwatchList.add(lapModel)
                    // The adapter receives a copy, so later changes to stopwatchList do not reach
                    // it until the next assignment.
                    fragment.stopWatchAdapter.laps = ArrayList(fragment.stopwatchList.toList())
                    fragment.stopWatchAdapter.notifyItemInserted(0)
                    fragment.stopWatchBinding.stLapRecycler.scrollToPosition(0)
                    val gson = Gson()
                    // The whole lap list is serialized on every lap, replacing the previous
                    // "lap_data" value.
                    val json = gson.toJson(fragment.stopwatchList)
                    fragment.requireContext().getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)
                        .edit().putString("lap_data", json).apply()

                }

            }

            else -> {
                if (fragment.isRunning) {

                    if (fragment.isPaused) {
                        // On resume, startTime restarts at now so paused time is not counted; the
                        // time before the pause is already banked in elapsedTime.
                        fragment.startTime = System.currentTimeMillis()
                        fragment.isPaused = false
                        // A zero delay schedules the next tick right away instead of waiting one
                        // interval.
                        fragment.stopWatchHandler.postDelayed(fragment.tickRunnable, 0)
                        fragment.stopWatchBinding.stStartStopText.text = (fragment.getString(R.string.stop))
                        fragment.stopWatchBinding.stResetButton.visibility = View.INVISIBLE
                        fragment.stopWatchBinding.stLapButton.visibility = View.VISIBLE
                    } else {

                        // Enable the reset label
                        fragment.stopWatchBinding.stResetLabel.isEnabled = true
                        fragment.stopWatchBinding.stResetLabel.setTextColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.white)
                        )

                        // Ticks stop first, then the running segment is banked; for example, a
                        // segment started 4,000 ms ago plus 5,000 ms banked gives 9,000 ms.
                        fragment.stopWatchHandler.removeCallbacks(fragment.tickRunnable)
                        fragment.elapsedTime += System.currentTimeMillis() - fragment.startTime
                        fragment.stopWatchBinding.stStartStopText.text = fragment.getString(R.string.start)
                        fragment.stopWatchBinding.stResetButton.visibility = View.VISIBLE
                        fragment.stopWatchBinding.stLapButton.visibility = View.INVISIBLE
                        // The flag is set last, after elapsedTime has been updated from the
                        // still-valid startTime.
                        fragment.isPaused = true
                    }
                }

            }

        }

    }
}
