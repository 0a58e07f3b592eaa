/*
 * Applies the result of the sound type dialog. Result 0 clears the stored sound path and shows the
 * default sound label. Result 1 closes the type dialog and opens RingtoneDialogFragment, and only
 * a ringtone picked there stores a path and a label. Any other result just closes the dialog.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.dialogfragment.RingtoneDialogFragment
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.interfaces.TimerSoundListener

class SoundTypeSelectionListener(
    private val activity: MoreSettingActivity,
    private val binding: ActivityMoreSettingBinding
) :
    ResultSelectionListener {
    override fun onResultSelected(result: Int) {
        activity.soundType = result
        if (activity.soundType == 0) {
            PreferenceHelper.sharedPreferences.edit().putString("soundtypepref", "").apply()
            when (activity.soundType) {
                0 -> activity.moreSettingBinding.soundValue.text =
                    getStringRes(activity, R.string.sound_type_default_sound)

                1 -> activity.moreSettingBinding.soundValue.text =
                    getStringRes(activity, R.string.sound_type_ringtone)
            }
        }
        if (activity.soundTypeDialog.isShowing) {
            activity.soundTypeDialog.dismiss()
        }
        // Until a ringtone is picked, soundType is 1 only in memory. If the fragment closes
        // without a pick, nothing is stored and the label keeps its old text.
        if (activity.soundType == 1) {
            activity.ringtoneDialog = RingtoneDialogFragment(activity.soundLabel, object : TimerSoundListener {
                override fun onTimerSoundSelected(soundName: String, soundPath: String) {
                    // soundLabel is updated first, so both the label stored below and the next
                    // fragment's starting choice use the new name.
                    activity.soundLabel = soundName
                    binding.soundValue.text = soundName
                    PreferenceHelper.sharedPreferences.edit().putString("soundtypepref", soundPath).apply()
                    PreferenceHelper.sharedPreferences.edit().putString("soundlabelpref", activity.soundLabel).apply()
                    activity.ringtoneDialog.dismiss()
                }
            })
            activity.ringtoneDialog.show(activity.supportFragmentManager, "RingtoneDialogFragment")
        }
    }
}
