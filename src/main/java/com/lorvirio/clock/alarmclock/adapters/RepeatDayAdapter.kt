package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.ViewClickDispatcher

import com.lorvirio.clock.alarmclock.databinding.ItemListdialogBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.RepeatDayListener
import com.lorvirio.clock.alarmclock.model.RepeatModel

class RepeatDayAdapter(
    private val context: Context,
    val repeatDays: ArrayList<RepeatModel>,
    repeatAlarmValue: String,
    val listener: RepeatDayListener,
) : RecyclerView.Adapter<RepeatDayAdapter.RepeatDayHolder>() {

    /**
     * Preselects days from a comma-separated value: "Mon, Tue" splits into "Mon" and "Tue" after
     * trimming, and a closing "." is dropped before matching shortDayText. An empty value skips
     * this. Marks are only ever added, and they are written into the caller's models.
     */
    init {
        if (repeatAlarmValue.isNotEmpty()) {
            val repeatAlarms = repeatAlarmValue.split(",").map { it.trim().removeSuffix(".") }
            repeatDays.forEach { repeatModel ->
                if (repeatAlarms.contains(repeatModel.shortDayText)) {
                    repeatModel.isSelected = true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return repeatDays.count()
    }

    override fun onBindViewHolder(holder: RepeatDayHolder, position: Int) {
        val repeatDay = repeatDays[position]
        holder.binding.apply {
            // Set on every row regardless of the day's state; the tick and text color carry the
            // selection.
            title.isSelected = true
            if (repeatDay.isSelected) {
                makeVisible(tickModelImage)
                title.setTextColor(context.getColorCompat(R.color.colorDark2))
            } else {
                makeInvisible(tickModelImage)
                title.setTextColor(context.getColorCompat(R.color.color_676767))
            }
            title.text = repeatDay.repeatDayText
            container.setOnClickListener {
                // This class never flips isSelected itself. The dispatcher gets the adapter so it
                // can change the day, tell the listener and refresh, 200 ms after the tap.

                android.os.Handler().postDelayed({
                    ViewClickDispatcher(6, repeatDay, this@RepeatDayAdapter).onClick(null)
                }, 200)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatDayHolder {
        val binding = ItemListdialogBinding.inflate(LayoutInflater.from(context), parent)
        return RepeatDayHolder(binding)
    }

    class RepeatDayHolder(val binding: ItemListdialogBinding) : RecyclerView.ViewHolder(binding.root)
}
