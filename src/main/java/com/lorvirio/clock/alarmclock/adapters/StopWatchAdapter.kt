/*
 * Displays stopwatch laps as rows of a lap label and a lap time, with a divider under every row
 * except the last. onCreateViewHolder confirms that each required child view exists before it
 * builds an ItemStopwatchBinding, and it throws if one is absent. onBindViewHolder fills the row
 * from laps and plays a slide-up animation only when a position is bound for the first time,
 * tracked through lastAnimatedPosition. The laps list is public and replaceable, and the adapter
 * does not notify itself when it changes.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemStopwatchBinding
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.model.StopWatchModel

class StopWatchAdapter : RecyclerView.Adapter<StopWatchAdapter.StopWatchHolder> {
    /**
     * Overwritten by every onCreateViewHolder call, so it references only the newest holder's
     * binding.
     */
    lateinit var stopwatchBinding: ItemStopwatchBinding
    /**
     * Starts empty, so the list shows no rows until a list of laps is assigned or filled.
     */
    var laps: ArrayList<StopWatchModel> = ArrayList()
    val context: Context
    /**
     * The highest position that has played the slide-up animation so far; starting at -1 lets
     * position 0 animate on its first bind.
     */
    var lastAnimatedPosition = -1

    constructor(context: Context) : super() {
        this.context = context
    }

    class StopWatchHolder : RecyclerView.ViewHolder {
        val binding: ItemStopwatchBinding

        constructor(binding: ItemStopwatchBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
        return laps.size
    }

    override fun onBindViewHolder(holder: StopWatchHolder, position: Int) {
        // With 3 laps only position 2 hides the separator, and the else branch shows it again when
        // that holder is recycled for an earlier row.
        val oneMoreResultPosition = laps.size - 1
        if (position == oneMoreResultPosition) holder.binding.stopwatchSeparator.makeGone()
        else holder.binding.stopwatchSeparator.makeVisible()

        holder.binding.lapLabel.text = laps[position].lapLabel
        holder.binding.lapTime.text = laps[position].lapTime

        val viewToAnimate = holder.itemView
        // Only positions beyond the highest one animated so far slide in. For example, after
        // positions 0 to 4 are bound the value is 4, so rebinding position 2 during a scroll back
        // plays nothing, while binding position 5 animates and raises the value to 5. Nothing here
        // resets the value when laps is replaced.
        if (position > lastAnimatedPosition) {
            viewToAnimate.startAnimation(
                    AnimationUtils.loadAnimation(
                            context,
                            R.anim.anim_slide_up_list_item
                    )
            )
            lastAnimatedPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopWatchHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_stopwatch, parent, false)
        // Look up each child view; the id of the first missing one goes into the error
        var missingId = R.id.constraintLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.constraintLayout) != null) {
            missingId = R.id.lapLabel
            val lapLabel = ViewBindings.findChildViewById<TextView>(itemView, R.id.lapLabel)
            if (lapLabel != null) {
                missingId = R.id.lapTime
                val lapTime = ViewBindings.findChildViewById<TextView>(itemView, R.id.lapTime)
                if (lapTime != null) {
                    missingId = R.id.stopwatchSeparator
                    val stopwatchSeparator: View? = ViewBindings.findChildViewById(itemView, R.id.stopwatchSeparator)
                    if (stopwatchSeparator != null) {
                        // The cast runs only after all three child lookups succeed, and it
                        // requires the inflated root to be a ConstraintLayout.
                        val layout = itemView as ConstraintLayout
                        stopwatchBinding = ItemStopwatchBinding(layout, lapLabel, lapTime, stopwatchSeparator)
                        return StopWatchHolder(stopwatchBinding)
                    }
                }
            }
        }
        // missingId names the first lookup that returned null; for example, if lapLabel exists but
        // lapTime does not, the message names lapTime.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }
}
