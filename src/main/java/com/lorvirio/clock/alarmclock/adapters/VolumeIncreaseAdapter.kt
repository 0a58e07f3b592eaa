/*
 * Lists volume-increase options as a single-choice list, in which the row whose volumeId equals
 * selectedValue gets a tick and green title and the rest get dark text. Holders wrap
 * ItemListdialogBinding instances from inflate. Each bound row receives a ListItemClickListener
 * built from the adapter, the position and the constant 1, with no model, so any handler that
 * needs the tapped option must look it up in volumes by position. The constructor accepts only a
 * MoreSettingActivity and stores it as a Context.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MoreSettingActivity
import com.lorvirio.clock.alarmclock.databinding.ItemListdialogBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.VolumeModel
import app.adapters.listeners.ListItemClickListener

class VolumeIncreaseAdapter : RecyclerView.Adapter<VolumeIncreaseAdapter.VolumeIncreaseHolder> {

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recent holder's
     * binding.
     */
    lateinit var listDialogBinding: ItemListdialogBinding
    /**
     * Each row's volumeId is compared with this value during binding, so changes appear only in
     * rows that are bound again.
     */
    var selectedValue: Int = 0
    val context: Context
    val listener: ResultSelectionListener
    val volumes: ArrayList<VolumeModel>


    constructor(selectedValue: Int, context: MoreSettingActivity, listener: ResultSelectionListener, volumes: ArrayList<VolumeModel>) : super() {
        this.selectedValue = selectedValue
        this.context = context
        this.listener = listener
        this.volumes = volumes
    }

    class VolumeIncreaseHolder : RecyclerView.ViewHolder {
        val binding: ItemListdialogBinding

        constructor(binding: ItemListdialogBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
        return volumes.size
    }

    override fun onBindViewHolder(holder: VolumeIncreaseHolder, position: Int) {
        // Both branches set the tick and the colour, so a recycled holder cannot keep the previous
        // row's selected look.
        if (selectedValue == volumes[position].volumeId) {
            holder.binding.tickModelImage.makeVisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_green))
        } else {
            holder.binding.tickModelImage.makeInvisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_dark));
        }
        holder.binding.title.text = volumes[position].volumeType
        // The listener receives only the position, so the volumes list must keep its order for
        // that index to refer to the tapped row.
        holder.binding.container.setOnClickListener(
                ListItemClickListener(this, position, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolumeIncreaseHolder {
        // The binding is inflated against the RecyclerView parent and kept in the shared field
        // before it is wrapped in a holder.
        listDialogBinding = ItemListdialogBinding.inflate(LayoutInflater.from(context), parent)
        return VolumeIncreaseHolder(listDialogBinding)
    }
}
