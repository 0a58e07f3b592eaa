/*
 * Stops the dialog's vibration whenever it is dismissed, through any dismiss path.
 */
package app.dialogs.listeners

import android.content.DialogInterface
import com.lorvirio.clock.alarmclock.dialogs.VibrateDialog

class VibrateDialogDismissListener(val dialog: VibrateDialog) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        dialog.vibrator.cancel()
    }
}
