package com.lorvirio.clock.alarmclock.temptimer

import android.view.View
import android.widget.LinearLayout
import com.lorvirio.clock.alarmclock.activities.ViewClickDispatcher
import com.lorvirio.clock.alarmclock.databinding.ItemTimerBinding
import com.lorvirio.clock.alarmclock.timers.TimerModel

/**
 * code 1 stores a new timer from the keypad fields and must run off the main thread; code 0
 * rebuilds the timer rows from TimerManager's models and must run on the UI thread.
 */
class TimerRunnable(
    private val fragment: TimerFragment,
    private val code: Int
) : Runnable {
    override fun run() {
        when (code) {
            1 -> {
                val binding = fragment.binding
                val hours = binding.hourValue.text.toString()
                val minutes = binding.minuteValue.text.toString()
                val seconds = binding.secondValue.text.toString()
                // For example "01", "30", "15" gives (3600 + 1800 + 15) * 1000 = 5 415 000 ms,
                // which is the set-up, visible and default time of the new timer.
                val millis = (hours.toInt() * 3600L + minutes.toInt() * 60L + seconds.toInt()) * 1000L
                // Timer id 0 lets the table give the next id; the new timer is in state 0 and
                // has no name.
                fragment.timerController.repository.dao.insert(
                    TimerModel(0, hours, minutes, seconds, "", 0, 0L, millis, millis, millis, false)
                )
                TimerFragment.elapsedTime = 0L
                // The keypad is left: the add icon comes back in place of the cancel text.
                fragment.requireActivity().runOnUiThread {
                    fragment.mainIcon.visibility = View.VISIBLE
                    fragment.mainLabel.visibility = View.GONE
                }
            }

            else -> {
                val container = fragment.binding.timerScrollView.getChildAt(0) as LinearLayout
                container.removeAllViews()
                TimerFragment.timerList.clear()
                // Row i and all its icons carry the tag i, the index of its holder in timerList.
                for ((index, model) in TimerManager.instance.timerModels.withIndex()) {
                    val row = ItemTimerBinding.inflate(fragment.layoutInflater, container, false)
                    val holder = TimerChildHolder(model, row.root)
                    for (view in listOf(row.root, row.timerIcon, row.timerCancel, row.timerEdit, row.timerDelete)) {
                        view.tag = index
                    }
                    row.timerIcon.setOnClickListener(TimerClickListener(fragment, row.timerIcon, 0))
                    row.timerCancel.setOnClickListener(TimerClickListener(fragment, row.timerCancel, 1))
                    row.timerDelete.setOnClickListener(TimerClickListener(fragment, row.timerDelete, 2))
                    row.timerEdit.setOnClickListener(TimerClickListener(fragment, row.timerEdit, 3))
                    row.root.setOnClickListener(ViewClickDispatcher(14, fragment, row.root))
                    holder.updateProgress(model.timerState)
                    container.addView(row.root)
                    TimerFragment.timerList.add(holder)
                }
                fragment.updateViewVisibility(TimerFragment.timerList.isEmpty())
            }
        }
    }
}
