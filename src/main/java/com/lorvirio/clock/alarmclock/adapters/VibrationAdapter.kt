/*
 * Presents vibration options as a single-choice list, in which the row whose vibrationId equals
 * selectedValue shows a tick and green title and the other rows show dark text. Each holder wraps
 * an ItemListdialogBinding made by inflate, and each bound row gets an AdapterClickListener that
 * carries the adapter, the row's model, the position and the constant 4. Unlike the other
 * list-dialog adapters, it accepts any Context.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemListdialogBinding
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.VibrationModel
import app.adapters.listeners.AdapterClickListener

class VibrationAdapter : RecyclerView.Adapter<VibrationAdapter.VibrationHolder> {
    /**
     * Reassigned on each onCreateViewHolder call, so it points only at the latest holder's binding
     * and stays unset until the first holder is created.
     */
    lateinit var itemListDialogBinding: ItemListdialogBinding
    /**
     * Compared with each model's vibrationId during binding; rows pick up a new value only after
     * they are rebound.
     */
    var selectedValue: Int = 0
    val context: Context
    val listener: ResultSelectionListener
    val vibrations: ArrayList<VibrationModel>


    constructor(selectedValue: Int, context: Context, listener: ResultSelectionListener, vibrations: ArrayList<VibrationModel>) : super() {
        this.selectedValue = selectedValue
        this.context = context
        this.listener = listener
        this.vibrations = vibrations
    }

    class VibrationHolder : RecyclerView.ViewHolder {
        val binding: ItemListdialogBinding

        constructor(binding: ItemListdialogBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
        return vibrations.size
    }

    override fun onBindViewHolder(holder: VibrationHolder, position: Int) {
        val model = vibrations.get(position)
        val value = model.vibrationId

        // Both branches reset the tick visibility and the title colour, because recycled holders
        // may still carry the other state.
        if (selectedValue == value) {
            holder.binding.tickModelImage.makeVisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_green))
        } else {
            holder.binding.tickModelImage.makeInvisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_dark));
        }
        holder.binding.title.text = model.vibrationType

        // Each bind installs a new listener that holds this row's model and position, replacing
        // the one left from the holder's earlier row.
        holder.binding.container.setOnClickListener(
                AdapterClickListener(this, model, position, 4)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VibrationHolder {
        // The new binding is stored in the shared field before it is returned inside a holder.
        itemListDialogBinding = ItemListdialogBinding.inflate(LayoutInflater.from(context), parent)
        return VibrationHolder(itemListDialogBinding)
    }
}
