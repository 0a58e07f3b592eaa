/*
 * Dialog that previews and records a vibration choice. Its nested listener starts the selected
 * pattern, or stops vibration for position 0. It then stores that option's vibrationId. vibrator
 * and vibrationOptions must be assigned before any selection.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Vibrator
import com.lorvirio.clock.alarmclock.extensions.getVibrationPattern
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.VibrationModel

class VibrateDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    class VibrationSelectionListener(
        private val dialog: VibrateDialog
    ) : ResultSelectionListener {
        override fun onResultSelected(position: Int) {
            // Positions 1 to 4 use a repeat index of 0, so the pattern loops until cancel is
            // called. Positions above 4 neither start nor stop vibration, so a running preview
            // keeps playing.
            when (position) {
                1 -> {
                    dialog.vibrator.vibrate(getVibrationPattern(position), 0)
                }
                2 -> {
                    dialog.vibrator.vibrate(getVibrationPattern(position), 0)
                }
                3 -> {
                    dialog.vibrator.vibrate(getVibrationPattern(position), 0)
                }
                4 -> {
                    dialog.vibrator.vibrate(getVibrationPattern(position), 0)
                }
                0 -> {
                    dialog.vibrator.cancel()
                }
            }
            // Runs for every position, so position must also be within vibrationOptions.
            dialog.selectedVibration = dialog.vibrationOptions[position].vibrationId
        }
    }

    lateinit var vibrationOptions: ArrayList<VibrationModel>
    var selectedVibration = DEFAULT_VALUE
    lateinit var vibrator: Vibrator
}
