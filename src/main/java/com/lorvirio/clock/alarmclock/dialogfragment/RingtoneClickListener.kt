/*
 * Click listener for a ringtone dialog. Both actions release the fragment's player first. Action 0
 * then dismisses the dialog. Any other action passes the selected name and path to soundListener
 * without dismissing.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import android.view.View

class RingtoneClickListener(
    private val fragment: RingtoneDialogFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_DISMISS = 0
    }

    override fun onClick(view: View) {
        when (action) {
            ACTION_DISMISS -> {
                fragment.releasePlayer()
                fragment.dismiss()
            }
            else -> {
                fragment.releasePlayer()
                fragment.soundListener.onRingtoneSelected(fragment.selectedRingtoneName, fragment.selectedRingtonePath)
            }
        }
    }
}
