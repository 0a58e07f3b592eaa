/*
 * Handles row clicks for several single-choice lists, where the type code chooses the adapter and
 * item classes to cast to. A click stores the clicked item's id, or the ringtone's title, as the
 * adapter's selection. It then reports the choice to the adapter's listener and redraws the whole
 * list. The type must match the runtime classes of both adapter and item, or the cast throws
 * ClassCastException.
 */
package app.adapters.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.adapters.IntervalAdapter
import com.lorvirio.clock.alarmclock.adapters.RepeatAlarmAdapter
import com.lorvirio.clock.alarmclock.adapters.RingtoneDialogAdapter
import com.lorvirio.clock.alarmclock.adapters.SilenceAdapter
import com.lorvirio.clock.alarmclock.adapters.VibrationAdapter
import com.lorvirio.clock.alarmclock.model.AlarmSnoozeModel
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import com.lorvirio.clock.alarmclock.model.SilenceAfterModel
import com.lorvirio.clock.alarmclock.model.VibrationModel

// type: 0 interval, 1 repeat alarm, 2 ringtone dialog, 3 silence, otherwise vibration
class AdapterClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val item: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * Fixes type at 2 so ringtone rows don't pass the code; the parameter order differs from the
     * primary constructor.
     */
    constructor(adapter: RingtoneDialogAdapter, position: Int, item: RingtoneModel) :
        this(adapter, item, position, 2)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val intervalItem = item as AlarmSnoozeModel
                (adapter as IntervalAdapter).apply {
                    // Selection is stored before the redraw below, because rebinding rows reads it
                    // to mark the chosen one.
                    selectedInterval = intervalItem.snoozeId
                    listener.onResultSelected(position)
                    notifyDataSetChanged()
                }
            }
            1 -> {
                val repeatItem = item as AlarmSnoozeModel
                (adapter as RepeatAlarmAdapter).apply {
                    selectedRepeat = repeatItem.snoozeId
                    listener.onResultSelected(position)
                    notifyDataSetChanged()
                }
            }
            2 -> {
                val ringtoneDialogAdapter = adapter as RingtoneDialogAdapter
                // In this branch the item supplies only the URI reported below.
                val defaultRingtone = item as RingtoneModel

                // The title comes from the adapter's list at position rather than from item, so
                // position must be a valid index in ringtoneList.
                val ringtone = ringtoneDialogAdapter.ringtoneList[position] as RingtoneModel
                ringtoneDialogAdapter.apply {
                    selectedTone = ringtone.ringtoneTitle
                    // Title and URI can therefore come from two different models if item is not
                    // the entry at position.
                    listener.onTimerSoundSelected(ringtone.ringtoneTitle, defaultRingtone.ringtoneUri)
                    notifyDataSetChanged()
                }
            }
            3 -> {
                val silenceItem = item as SilenceAfterModel
                (adapter as SilenceAdapter).apply {
                    selectedValue = silenceItem.silenceId
                    listener.onResultSelected(position)
                    notifyDataSetChanged()
                }
            }
            else -> {
                // Any type other than 0 to 3, such as 4 or -1, lands here and is treated as a
                // vibration click.
                val vibrationItem = item as VibrationModel
                (adapter as VibrationAdapter).apply {
                    selectedValue = vibrationItem.vibrationId
                    listener.onResultSelected(position)

                    notifyDataSetChanged()
                }
            }
        }
    }

}
