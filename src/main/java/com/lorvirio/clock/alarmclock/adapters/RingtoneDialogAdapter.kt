/*
 * Lists ringtone titles for a RecyclerView and highlights the entry whose title equals
 * selectedTone with a visible image and green text, while every other row gets dark text.
 * onCreateViewHolder checks the root, image and label views by id and then builds an
 * ItemRingtonefragmentBinding, and it throws with the first missing id. onBindViewHolder gives
 * each row an AdapterClickListener that carries the adapter, the position and the RingtoneModel
 * itself. Rows pick up a changed selectedTone only when they are rebound.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemRingtonefragmentBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.TimerSoundListener
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import app.adapters.listeners.AdapterClickListener

class RingtoneDialogAdapter(
    val context: Context,
    val ringtoneList: ArrayList<RingtoneModel>,
    var selectedTone: String,
    val listener: TimerSoundListener
) : RecyclerView.Adapter<RingtoneDialogAdapter.RingtoneHolder>() {
    /**
     * The field is overwritten with each newly created holder's binding, so it refers only to the
     * latest one; it is uninitialized until the first onCreateViewHolder call.
     */
    lateinit var ringtoneBinding: ItemRingtonefragmentBinding
    // The name the click listener reads for the list.
    val ringtones get() = ringtoneList

    override fun getItemCount(): Int = ringtoneList.size


    class RingtoneHolder(val binding: ItemRingtonefragmentBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RingtoneHolder, position: Int) {
        val ringtoneModel: RingtoneModel = ringtoneList[position]

        val toneName: String = ringtoneModel.ringtoneTitle
        /**
         * The selection test is plain string equality on the title, so duplicate titles would all
         * appear selected.
         */
        val currentTone = selectedTone == toneName

        /**
         * Both branches set the image visibility and the text colour, because a recycled holder
         * may still show the other state from its earlier row.
         */
        if (currentTone) {
            holder.binding.ringtoneImage.makeVisible()
            holder.binding.label.setTextColor(getColorCompat(context, R.color.color_green))
        } else {
            holder.binding.ringtoneImage.makeInvisible()
            holder.binding.label.setTextColor(getColorCompat(context, R.color.color_dark));
        }
        holder.binding.label.text = toneName

        /**
         * The listener gets the model as well as the position, so the click handler has the tapped
         * entry without indexing the list again.
         */
        holder.binding.container.setOnClickListener(
            AdapterClickListener(
                this,
                position,
                ringtoneModel
            )
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_ringtonefragment, parent, false)
        // Look up each child view; the id of the first missing one goes into the error
        var missingId = R.id.constraintLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.constraintLayout) != null) {
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val layout = itemView as ConstraintLayout
            missingId = R.id.ringtoneImage
            val ringtoneImage = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ringtoneImage)
            if (ringtoneImage != null) {
                missingId = R.id.label
                val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.label)
                if (label != null) {
                    // The same ConstraintLayout fills two binding slots, so the row root also
                    // serves as one of the binding's named views.
                    ringtoneBinding = ItemRingtonefragmentBinding(layout, layout, ringtoneImage, label)
                    return RingtoneHolder(ringtoneBinding)
                }
            }
        }
        // missingId is advanced before each lookup, so it names the first view that returned null;
        // a missing label, for example, reports R.id.label.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }
}
