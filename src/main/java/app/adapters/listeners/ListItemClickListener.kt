/*
 * Handles row clicks for the ringtone and volume-increase lists, where type 0 means ringtone and
 * any other value means volume. Each click reads the row at position, marks it selected in the
 * adapter, tells the adapter's listener, then redraws every row.
 */
package app.adapters.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.adapters.RingtoneAdapter
import com.lorvirio.clock.alarmclock.adapters.VolumeIncreaseAdapter

// type: 0 ringtone, otherwise volume increase
class ListItemClickListener(
    val adapterType: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (adapterType as RingtoneAdapter).apply {
                    // The stored selection is the title, so two ringtones with the same title
                    // would both show as selected.
                    selectedTone = ringtones[position].ringtoneTitle
                    val ringtone = ringtones[position]
                    listener.apply {
                        onValueSelected(ringtone.ringtoneTitle)
                        // The listener receives the title and then the position, in that order.
                        onPositionSelected(position)
                    }
                    notifyDataSetChanged()
                }
            }
            else -> {
                (adapterType as VolumeIncreaseAdapter).apply {
                    // Position must be a valid index in volumes; the stored selection is the
                    // item's volumeId rather than the position.
                    val volumeItem = volumes[position]
                    selectedValue = volumeItem.volumeId
                    listener.onResultSelected(position)

                    notifyDataSetChanged()
                }
            }

        }
    }
}
