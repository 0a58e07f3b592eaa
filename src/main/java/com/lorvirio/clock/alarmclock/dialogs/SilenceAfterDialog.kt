/*
 * Dialog that records a silence choice. Its nested listener turns a selected list position into
 * that option's silenceId and stores it in selectedSilence, which stays 0 until a selection
 * arrives.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.SilenceAfterModel

class SilenceAfterDialog(
    context: Context,
    themeResId: Int
): Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    class SilenceAdapterListener(
        private val dialog: SilenceAfterDialog
    ) : ResultSelectionListener {
        override fun onResultSelected(position: Int) {
            // silenceOptions must be assigned and position must be in range, or this line throws.
            dialog.selectedSilence = dialog.silenceOptions[position].silenceId
        }
    }

    lateinit var silenceOptions: ArrayList<SilenceAfterModel>
    var selectedSilence = DEFAULT_VALUE
}
