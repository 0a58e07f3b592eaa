/*
 * Closes one of several dialogs, chosen by viewType, after casting clickedView to that dialog's
 * class. The vibrate dialog also stops its vibrator first. Type 5 accepts any Dialog and dismisses
 * it only while showing. A viewType outside 0 to 5 makes the click do nothing.
 */
package app.dialogs.listeners

import android.app.Dialog
import android.view.View
import com.lorvirio.clock.alarmclock.dialogs.CallPermissionDialog
import com.lorvirio.clock.alarmclock.dialogs.SilenceAfterDialog
import com.lorvirio.clock.alarmclock.dialogs.TitleDialog
import com.lorvirio.clock.alarmclock.dialogs.VibrateDialog
import com.lorvirio.clock.alarmclock.dialogs.VolumeIncreaseDialog

class DialogDismissClickListener(
    val viewType: Int, val clickedView: Any
) : View.OnClickListener {

    // The call permission dialog's close icon.
    constructor(dialog: CallPermissionDialog) : this(0, dialog)

    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                (clickedView as CallPermissionDialog).dismiss()
            }
            1 -> {
                (clickedView as SilenceAfterDialog).dismiss()
            }
            2 -> {
                (clickedView as TitleDialog).dismiss()
            }
            3 -> {
                (clickedView as VibrateDialog).apply {
                    // Vibration is cancelled before dismissing so it doesn't keep running after
                    // the dialog is gone.
                    vibrator.cancel()
                    dismiss()
                }
            }
            4 -> {
                (clickedView as VolumeIncreaseDialog).dismiss()
            }
            5 -> {
                (clickedView as Dialog).apply { if (isShowing) dismiss() }
            }
        }
    }

}
