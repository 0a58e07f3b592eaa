/*
 * Shows ringtone titles in a RecyclerView and marks the row whose title equals selectedTone by
 * showing its image. onCreateViewHolder inflates the item layout and checks each required child
 * view by id before it builds an ItemRingtoneBinding, and it throws if any view is absent.
 * onBindViewHolder fills a recycled holder from ringtones[position], hides the divider under the
 * last row and attaches a ListItemClickListener that carries the adapter and the row position.
 * selectedTone is mutable, so a change appears only in rows that are bound again.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemRingtoneBinding
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import app.adapters.listeners.ListItemClickListener

class RingtoneAdapter(
    val context: Context,
    val ringtones: ArrayList<RingtoneModel>,
    var selectedTone: String,
    val listener: ListDialogListener
) : RecyclerView.Adapter<RingtoneAdapter.RingtoneHolder>() {
    /**
     * Holds the binding built by the latest onCreateViewHolder call and is replaced with each new
     * holder, so it tracks no particular row; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ringtoneBinding: ItemRingtoneBinding
    override fun getItemCount(): Int {
        return ringtones.size
    }

    class RingtoneHolder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(holder: RingtoneHolder, position: Int) {
        val model = ringtones.get(position)

        // The last index is size - 1, so with 5 ringtones only position 4 hides its separator; the
        // else branch restores the separator on recycled holders that last showed the final row.
        val oneMoreResultPosition = ringtones.size - 1
        if (position == oneMoreResultPosition) holder.binding.ringtoneSeparator.makeGone()
        else holder.binding.ringtoneSeparator.makeVisible()

        val title: String = model.ringtoneTitle
        // The match is by title string, so two entries with the same title would both show the
        // mark.
        if (selectedTone == title) holder.binding.ringtoneImage.makeVisible()
        else holder.binding.ringtoneImage.makeInvisible()

        holder.binding.label.isSelected = true
        holder.binding.label.text = title

        // Every bind replaces the click listener with a new one holding the current position, so a
        // recycled view never keeps an earlier row's position.
        holder.binding.container.setOnClickListener(
            ListItemClickListener(this, position, 0)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_ringtone, parent, false)
        // Look up each child view; the id of the first missing one goes into the error
        var missingId = R.id.constraintLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.constraintLayout) != null) {
            // The cast requires the inflated root to be a ConstraintLayout; another root type
            // fails here with ClassCastException, not with the NullPointerException below.
            val layout = itemView as ConstraintLayout
            missingId = R.id.ringtoneImage
            val ringtoneImage = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ringtoneImage)
            if (ringtoneImage != null) {
                missingId = R.id.ringtoneSeparator
                val ringtoneSeparator: View? = ViewBindings.findChildViewById(itemView, R.id.ringtoneSeparator)
                if (ringtoneSeparator != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.label)

                    if (label != null) {
                        // The same layout view fills two constructor slots, so the row root also
                        // serves as one of the binding's named views.
                        ringtoneBinding = ItemRingtoneBinding(layout, layout, ringtoneImage, ringtoneSeparator, label)
                        return RingtoneHolder(ringtoneBinding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view; for
        // example, if ringtoneImage is found but ringtoneSeparator is not, the message names
        // ringtoneSeparator.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }
}
