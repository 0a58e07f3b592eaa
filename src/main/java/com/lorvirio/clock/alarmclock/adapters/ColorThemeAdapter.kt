/*
 * Shows color themes as RecyclerView rows. Each row has a swatch painted from the theme's colorId
 * and the theme's name, a mark on the row whose colorId equals selectedColor, and a separator that
 * is hidden on the last row. onCreateViewHolder inflates item_colortheme and checks each required
 * child by id before it builds the binding. onBindViewHolder then fills a holder for each
 * position. A tap hands the row's model to the listener 200 ms later. The adapter never changes
 * selectedColor, so to move the mark the caller must set it and rebind the rows.
 */
package com.lorvirio.clock.alarmclock.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ItemColorthemeBinding
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.OnLocalizeSelectedListener
import com.lorvirio.clock.alarmclock.model.ColorThemeModel
import com.google.android.material.card.MaterialCardView

class ColorThemeAdapter(
    private val context: Context,
    private val colorThemes: ArrayList<ColorThemeModel>,
    var selectedColor: String,
    val listener: OnLocalizeSelectedListener,
) : RecyclerView.Adapter<ColorThemeAdapter.ColorThemeHolder>() {

    private lateinit var colorThemeBinding: ItemColorthemeBinding

    override fun getItemCount(): Int {
        return colorThemes.count()
    }

    override fun onBindViewHolder(holder: ColorThemeHolder, position: Int) {
        val colorTheme = colorThemes[position]
        // The match is an exact string comparison, so "#FF0000" and "#ff0000" count as different
        // themes.
        val isSelected = selectedColor == colorTheme.colorId
        holder.binding.apply {
            if (isSelected) makeVisible(themeImage)
            else makeInvisible(themeImage)
            // Only index size - 1 drops its separator; with 5 themes that is position 4. The else
            // branch matters because a recycled view that was last before gets its separator back.
            if (position == colorThemes.size - 1) {
                makeGone(themeSeparator)
            } else makeVisible(themeSeparator)
            // Color.parseColor throws IllegalArgumentException for a colorId it cannot parse, so
            // every model must hold a color string such as "#RRGGBB" or "#AARRGGBB".
            themeCard.setCardBackgroundColor(Color.parseColor(colorTheme.colorId))
            themeName.text = colorTheme.colorName
            themeClickArea.setOnClickListener {
                // Each tap posts its own callback, so two taps within 200 ms report the same model
                // twice.
                android.os.Handler().postDelayed({
                    listener.onLocalizeSelected(colorTheme)
                }, 200)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorThemeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_colortheme, parent, false)
        // Binds the row's views by id; a missing one fails with its resource name.
        var missingId = 2131296481
        // The view at this first id is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296481) != null) {
            missingId = 2131297133
            val themeCard = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297133)
            if (themeCard != null) {
                missingId = 2131297134
                val themeName = ViewBindings.findChildViewById<TextView>(view, 2131297134)
                if (themeName != null) {
                    // The root is cast rather than looked up, so a layout whose top view is not a
                    // ConstraintLayout fails here with ClassCastException instead of the
                    // missing-view message.
                    val rootLayout = view as ConstraintLayout
                    missingId = 2131297137
                    val themeImage = ViewBindings.findChildViewById<ImageView>(view, 2131297137)
                    if (themeImage != null) {
                        missingId = 2131297142
                        val themeSeparator = ViewBindings.findChildViewById<View>(view, 2131297142)
                        if (themeSeparator != null) {
                            // rootLayout fills both the first and the fourth slots, so both of
                            // those binding fields refer to the whole row.
                            colorThemeBinding = ItemColorthemeBinding(
                                rootLayout,
                                themeCard,
                                themeName,
                                rootLayout,
                                themeImage,
                                themeSeparator
                            )
                            return ColorThemeHolder(colorThemeBinding)
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returns null. missingId is set just before each
        // lookup, so it still holds the id that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ColorThemeHolder(val binding: ItemColorthemeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
