/*
 * Shows the "silence after" choices as a single-choice list, in which the row whose silenceId
 * equals selectedValue gets a visible tick and green title and every other row gets dark text.
 * Holders come from ItemListdialogBinding.inflate, and each bound row gets an AdapterClickListener
 * built from the adapter, its model, its position and the constant 3. The constructor accepts only
 * a MoreSettingActivity but stores it as a plain Context for inflation and colour lookups.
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
import com.lorvirio.clock.alarmclock.model.SilenceAfterModel
import app.adapters.listeners.AdapterClickListener

class SilenceAdapter : RecyclerView.Adapter<SilenceAdapter.SilenceHolder> {
    /**
     * Replaced on every onCreateViewHolder call, so it holds only the most recently created
     * holder's binding and is unset before the first one.
     */
    lateinit var itemListDialogBinding: ItemListdialogBinding
    /**
     * The tick is drawn by comparing this value with each model's silenceId, so changing it shows
     * up only in rows that are rebound.
     */
    var selectedValue: Int = 0
    val context: Context
    val listener: ResultSelectionListener
    val models: ArrayList<SilenceAfterModel>

    constructor(selectedValue: Int, context: MoreSettingActivity, listener: ResultSelectionListener, models: ArrayList<SilenceAfterModel>) : super() {
        this.selectedValue = selectedValue
        this.context = context
        this.listener = listener
        this.models = models
    }

    class SilenceHolder : RecyclerView.ViewHolder {
        val binding: ItemListdialogBinding

        constructor(binding: ItemListdialogBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: SilenceHolder, position: Int) {
        val model = models.get(position)
        val value = model.silenceId

        // Both branches set the tick and the colour, so a recycled holder never keeps the previous
        // row's selected look.
        if (selectedValue == value) {
            holder.binding.tickModelImage.makeVisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_green))
        } else {
            holder.binding.tickModelImage.makeInvisible()
            holder.binding.title.setTextColor(getColorCompat(context, R.color.color_dark));
        }
        holder.binding.title.text = model.silenceType
        // A fresh listener is attached on each bind, and it carries this row's model and position.
        holder.binding.container.setOnClickListener(
                AdapterClickListener(this, model, position, 3)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SilenceHolder {
        // The binding is inflated against the RecyclerView parent and also stored in the shared
        // field before it is wrapped in a holder.
        itemListDialogBinding = ItemListdialogBinding.inflate(LayoutInflater.from(context), parent)
        return SilenceHolder(itemListDialogBinding)
    }
}
