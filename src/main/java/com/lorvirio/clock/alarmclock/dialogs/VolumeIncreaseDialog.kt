/*
 * Dialog that records a volume-increase choice. Its nested listener maps a selected list position
 * to that option's volumeId and stores it in selectedVolume.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.VolumeModel

class VolumeIncreaseDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    class VolumeSelectionListener(
        private val dialog: VolumeIncreaseDialog
    ) : ResultSelectionListener {
        /**
         * Stores the chosen item's volumeId. volumeOptions must be set and position must be in
         * range.
         */
        override fun onResultSelected(position: Int) {
            dialog.selectedVolume = dialog.volumeOptions[position].volumeId
        }
    }

    lateinit var volumeOptions: ArrayList<VolumeModel>
    /**
     * Stays 0 until a selection arrives, so 0 is what is read if the user picks nothing.
     */
    var selectedVolume = DEFAULT_VALUE
}
