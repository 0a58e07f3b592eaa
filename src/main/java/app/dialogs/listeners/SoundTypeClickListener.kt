/*
 * Handles the sound-type dialog's options: 0 picks sound, 1 picks music, and any other clickType
 * dismisses the dialog.
 */
package app.dialogs.listeners

import android.view.View
import com.lorvirio.clock.alarmclock.dialogs.SoundTypeDialog

// clickType: 0 sound, 1 music, otherwise cancel
class SoundTypeClickListener(val dialog: SoundTypeDialog, val clickType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                dialog.apply {
                    selectedSoundType = 0
                    // The tick update receives the same index as the field just set, so the marked
                    // option matches the stored choice.
                    updateTicks(0)
                }
            }
            1 -> {
                dialog.apply {
                    selectedSoundType = 1
                    updateTicks(1)
                }
            }
            else -> {
                // Picking an option leaves the dialog open; only this branch closes it.
                dialog.dismiss()
            }
        }
    }
}
