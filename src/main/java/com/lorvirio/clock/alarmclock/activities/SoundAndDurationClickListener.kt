/*
 * Opens a picker for MoreSettingActivity. Index 0 shows the sound-type dialog, and any other index
 * shows the duration dialog fragment. Each picker is given a listener built from the activity and
 * its binding.
 */
package com.lorvirio.clock.alarmclock.activities

import android.os.Bundle
import android.view.View
import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.dialogfragment.DurationDialogFragment
import com.lorvirio.clock.alarmclock.dialogs.SoundTypeDialog

class SoundAndDurationClickListener(
    private val activity: MoreSettingActivity,
    private val binding: ActivityMoreSettingBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Each click builds a new dialog from the current soundType and stores it on the
                // activity, replacing the previous one.
                activity.soundTypeDialog = SoundTypeDialog(
                    activity,
                    activity.soundType, SoundTypeSelectionListener(activity, binding)
                )
                if (!activity.soundTypeDialog.isShowing) {
                    activity.soundTypeDialog.show()
                }
            }
            else -> {

                val arguments = Bundle()
                // The current timerDuration is passed in the fragment's arguments under
                // defaultDurationValue.
                arguments.putString("defaultDurationValue", activity.timerDuration)

                val durationDialogFragment = DurationDialogFragment()
                durationDialogFragment.arguments = arguments

                durationDialogFragment.durationListener =
                    TimerDurationPickListener(
                        activity,
                        binding
                    )

                // The fragment is shown on the activity's supportFragmentManager with the tag
                // DurationDialogFragment.
                durationDialogFragment.show(
                    activity.supportFragmentManager,
                    "DurationDialogFragment"
                )
            }
        }
    }
}
