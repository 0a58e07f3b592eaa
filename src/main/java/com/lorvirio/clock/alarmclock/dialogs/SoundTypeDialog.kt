/*
 * Full-width dialog for picking the alarm audio type: silent (0) or ringtone (1). The constructor
 * inflates the layout, sets the header subtitle, draws ticks for the starting value and wires each
 * row and header control to a listener. selectedSoundType holds the current choice. Changing it
 * does not redraw the rows, so updateTicks has to be called with the new value for the ticks and
 * colours to follow.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MoreSettingActivity
import com.lorvirio.clock.alarmclock.activities.SoundTypeSelectionListener
import com.lorvirio.clock.alarmclock.activities.ViewClickDispatcher
import com.lorvirio.clock.alarmclock.databinding.DialogSoundTypeBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.makeInvisible
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import app.dialogs.listeners.SoundTypeClickListener

/** Custom dialog that shows Alarm Audio Selection interactable.
 * Contains options for user to select
 * @param activity is the Calling Activity
 * @param selected is for current selected option
 * */


class SoundTypeDialog(
    activity: MoreSettingActivity,
    selected: Int,
    viewClickHandler: SoundTypeSelectionListener
) : Dialog(activity, R.style.FullWidthDialog) {
    /**
     * Declared before init, so the binding exists by the time init and updateTicks use it.
     */
    private val binding = DialogSoundTypeBinding.inflate(layoutInflater)
    /**
     * Starts at the value passed in and is public so the click listeners can change it.
     */
    var selectedSoundType = selected

    init {
        binding.apply {
            window!!.apply {
                setWindowAnimations(R.style.DialogAnimation)
                setContentView(root)
            }
            dialogHeader.apply {
                subtitleText.text = activity.getStringRes(R.string.alarm_audio)
            }
            // A starting value other than 0 or 1 leaves both ticks and text colours as the layout
            // defines them.
            updateTicks(selectedSoundType)

            // Silent row passes 0 and ringtone row passes 1, the same values updateTicks draws. The
            // header's close icon passes 2.
            silentLayout.setOnClickListener(
                SoundTypeClickListener(this@SoundTypeDialog, 0)
            )

            ringtoneLayout.setOnClickListener(
                SoundTypeClickListener(this@SoundTypeDialog, 1)
            )
            dialogHeader.apply {
                iconImage.setOnClickListener(
                    SoundTypeClickListener(this@SoundTypeDialog, 2)
                )
                // The header's title text applies the choice through the activity's handler with 9
                // instead of SoundTypeClickListener.
                titleText.setOnClickListener(
                    ViewClickDispatcher(9, viewClickHandler,this@SoundTypeDialog)
                )
            }
        }
    }

    /**
     * 0 shows the silent tick and gives the silent text the primary colour. It hides the ringtone
     * tick and gives the ringtone text the darker colour. 1 does the reverse. Any other value
     * changes nothing, leaving the previous state drawn.
     */
    fun updateTicks(selected: Int) {
        when (selected) {
            0 -> {
                binding.apply {
                    makeVisible(silentTickImage)
                    silentText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

                    makeInvisible(ringtoneTickImage)
                    ringtoneText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkSeven))
                }
            }
            1 -> {
                binding.apply {
                    makeInvisible(silentTickImage)
                    silentText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkSeven))

                    makeVisible(ringtoneTickImage)
                    ringtoneText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
