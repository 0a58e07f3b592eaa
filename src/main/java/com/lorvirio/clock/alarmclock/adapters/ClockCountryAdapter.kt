/*
 * Lists selectable cities as rows showing the name, the continent in parentheses, and a marker
 * image when the city is already added, with a separator between rows. Items arrive through
 * ListAdapter's submitList and are diffed by ClockDiffCallback. A tap on a row passes its
 * ClockCountry to selectionHandler.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.databinding.ItemCountryBinding
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

class ClockCountryAdapter(
        val context: Context,
        val selectionHandler: (ClockCountry) -> Unit
) : ListAdapter<ClockCountry,ClockCountryAdapter.ClockHolder>(ClockDiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockHolder {
        val view = LayoutInflater.from(context).inflate(2131492968, parent, false)
        // Bind the item views by id; the first missing one is reported
        var missingId = 2131296481
        // This lookup only checks that the view exists; the binding later uses the root itself,
        // cast to ConstraintLayout.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296481) != null) {
            missingId = 2131296488
            val separatorView = ViewBindings.findChildViewById<View>(view, 2131296488)
            if (separatorView != null) {
                val layout = view as ConstraintLayout
                missingId = 2131296490
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131296490)
                if (imageView != null) {
                    missingId = 2131296495
                    val countryNameView = ViewBindings.findChildViewById<TextView>(view, 2131296495)
                    if (countryNameView != null) {
                        missingId = 2131296496
                        val continentView = ViewBindings.findChildViewById<TextView>(view, 2131296496)
                        if (continentView != null) {
                            val binding = ItemCountryBinding(layout, separatorView, imageView, countryNameView,
                                    continentView)
                            return ClockHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Reports a tapped city to the screen's selection handler. */
    fun onCountrySelected(country: ClockCountry) = selectionHandler(country)

    override fun onBindViewHolder(holder: ClockHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener{
            selectionHandler(item)
        }
        // The last row hides its separator so that none is drawn below the final item; every other
        // row shows one.
        val size = itemCount-1
        val binding = holder.binding
        if (position == size){
            binding.countryClockSeparator.visibility = View.GONE
        }else{
            binding.countryClockSeparator.visibility = View.VISIBLE
        }

        // INVISIBLE keeps the image's space, so names stay aligned whether or not the marker
        // shows.
        if (item.isAdded){
            binding.countryImage.visibility = View.VISIBLE
        }else{
            binding.countryImage.visibility = View.INVISIBLE
        }

        binding.countryNameTextView.text = item.countryName
        // For example, a continentsName of Europe is shown as "(Europe)".
        binding.continentTextView.text = "(${item.continentsName})"
    }

    class ClockHolder(val binding: ItemCountryBinding):RecyclerView.ViewHolder(binding.root)
}
