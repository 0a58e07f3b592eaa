/*
 * Shows the available languages as RecyclerView rows. Each row has a flag drawable, a name, a
 * display name and a mark on the row whose localizeCode equals selectedLocalize.
 * onCreateViewHolder inflates item_localize, looks up each required child by id and builds the
 * binding, throwing if any child is absent. onBindViewHolder then fills the holder for a position.
 * Tapping a row's card hands its model to the listener 200 ms later. selectedLocalize is never
 * changed here, so moving the mark needs the caller to update it and rebind the rows.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemLocalizeBinding
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.OnLocalizeSelectedListener
import com.lorvirio.clock.alarmclock.model.LocalizeModel
import com.google.android.material.card.MaterialCardView

class LocalizeAdapter(
    private val context: Context,
    private val localizeModels: ArrayList<LocalizeModel>,
    var selectedLocalize: String,
    val listener: OnLocalizeSelectedListener,
) : RecyclerView.Adapter<LocalizeAdapter.LocalizeHolder>() {

    private lateinit var itemLocalizeBinding: ItemLocalizeBinding

    override fun getItemCount(): Int {
        return localizeModels.count()
    }

    override fun onBindViewHolder(holder: LocalizeHolder, position: Int) {
        val localizeModel = localizeModels[position]
        // The match is exact and case-sensitive: with selectedLocalize "en", a model coded "EN"
        // stays unmarked.
        val isSelected = selectedLocalize == localizeModel.localizeCode
        holder.binding.apply {
            if (isSelected) makeVisible(localizeImage)
            else makeInvisible(localizeImage)
            localizeFlagView.setImageDrawable(localizeModel.localizeFlag)
            localizeNameView.text = localizeModel.localizeName
            localizeDisplayNameView.text = localizeModel.localizeDisplayName
            // The whole row is the tap target, because the card is the inflated root view itself.
            localizeCardView.setOnClickListener {
                // Every tap posts a separate callback, so repeated quick taps deliver the same
                // model more than once.
                android.os.Handler().postDelayed({
                    listener.onLocalizeSelected(localizeModel)
                }, 200)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_localize, parent, false)
        // Binds the row's views by id; a missing one fails with its resource name.
        var missingId = 2131296725
        val localizeFlagView = ViewBindings.findChildViewById<ImageView>(view, 2131296725)
        if (localizeFlagView != null) {
            // The top view must be a MaterialCardView, or this cast throws ClassCastException
            // instead of the missing-view error.
            val localizeCardView = view as MaterialCardView
            missingId = 2131296727
            val localizeDisplayNameView = ViewBindings.findChildViewById<TextView>(view, 2131296727)
            if (localizeDisplayNameView != null) {
                missingId = 2131296729
                val localizeImage = ViewBindings.findChildViewById<ImageView>(view, 2131296729)
                if (localizeImage != null) {
                    missingId = 2131296730
                    val localizeNameView = ViewBindings.findChildViewById<TextView>(view, 2131296730)
                    if (localizeNameView != null) {
                        // The card fills both the first and the third slots, so the binding's root
                        // and its card field are the same view.
                        itemLocalizeBinding = ItemLocalizeBinding(
                            localizeCardView,
                            localizeFlagView,
                            localizeCardView,
                            localizeDisplayNameView,
                            localizeImage,
                            localizeNameView
                        )
                        return LocalizeHolder(itemLocalizeBinding)
                    }
                }
            }
        }
        // This is reached only after a null lookup. missingId was set just before that lookup, so
        // it names the view that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class LocalizeHolder(val binding: ItemLocalizeBinding) : RecyclerView.ViewHolder(binding.root)
}
