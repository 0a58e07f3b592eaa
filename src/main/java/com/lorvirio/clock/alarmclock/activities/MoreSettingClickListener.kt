/*
 * Handles clicks on the more-settings screen, with the mode given at construction choosing the
 * action: 0 sends a back press, 1 opens the volume-increase picker, 2 the vibration picker, and
 * any other value the silence-after picker. Each picker branch builds a new dialog and stores it
 * on the matching MoreSettingActivity field. It then inflates the shared dialog layout and fills a
 * list of option models. Finally it hands the activity's current value to the list adapter so the
 * matching row can be marked. Header clicks in each dialog go to shared dismiss and dispatch
 * listeners, and one dispatch listener in each branch is built around the activity.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Context
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.SilenceAdapter
import com.lorvirio.clock.alarmclock.adapters.VibrationAdapter
import com.lorvirio.clock.alarmclock.adapters.VolumeIncreaseAdapter
import com.lorvirio.clock.alarmclock.databinding.DialogAlarmBinding
import com.lorvirio.clock.alarmclock.databinding.DialogHeaderBinding
import com.lorvirio.clock.alarmclock.dialogs.SilenceAdapterListener
import com.lorvirio.clock.alarmclock.dialogs.SilenceAfterDialog
import com.lorvirio.clock.alarmclock.dialogs.VibrateDialog
import com.lorvirio.clock.alarmclock.dialogs.VibrationAdapterListener
import com.lorvirio.clock.alarmclock.dialogs.VolumeIncreaseDialog
import com.lorvirio.clock.alarmclock.dialogs.VolumeIncreaseAdapterListener
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.model.SilenceAfterModel
import com.lorvirio.clock.alarmclock.model.VibrationModel
import com.lorvirio.clock.alarmclock.model.VolumeModel
import app.dialogs.listeners.DialogDismissClickListener
import app.dialogs.listeners.VibrateDialogDismissListener

/**
 * mode is a val fixed at construction, so a given instance always runs the same branch.
 */
class MoreSettingClickListener(val activity: MoreSettingActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                logEventWithValue("MoreSettingActivity", "onBackEvent")
                // The press goes through the dispatcher instead of finishing directly, so any back
                // callback the activity registered runs first.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // Read from the activity before the dialog is built; the dialog keeps it in
                // selectedVolume and the adapter receives it to mark the current row.
                val currentVolumeIncrease = activity.volumeIncrease
                val increaseSelectListener = VolumeIncreaseListener(activity)
                // Each click builds a new dialog and assigns it to activity.increaseDialog,
                // replacing whatever instance the field held before.
                activity.increaseDialog = VolumeIncreaseDialog(activity, R.style.DialogTheme).apply {
                    selectedVolume = currentVolumeIncrease
                    val dialogBinding = DialogAlarmBinding.inflate(this.layoutInflater)
                    // window!! throws if the dialog has no window; the animation is set here,
                    // before show() is called.
                    this.window!!.setWindowAnimations(R.style.DialogAnimation)
                    this.setContentView(dialogBinding.rootCard)
                    val headerBinding = DialogHeaderBinding.bind(dialogBinding.headerBinding.rootLayout)
                    headerBinding.subtitleText.text = getStringRes(activity, R.string.volume_increase)
                    volumeOptions = ArrayList<VolumeModel>()
                    // The values are not all in one unit: 0 is off, 30 goes with the
                    // thirty-seconds label, while 1, 2 and 3 go with one to three minutes, so a
                    // stored 30 stands for thirty seconds and a stored 3 for three minutes.
                    volumeOptions.add(VolumeModel(0, getStringRes(activity, R.string.off)))
                    volumeOptions.add(VolumeModel(30, getStringRes(activity, R.string.thirty_seconds)))
                    volumeOptions.add(VolumeModel(1, getStringRes(activity, R.string.one_minute)))
                    volumeOptions.add(VolumeModel(2, getStringRes(activity, R.string.two_minutes)))
                    volumeOptions.add(VolumeModel(3, getStringRes(activity, R.string.three_minutes)))
                    // Row taps report through VolumeIncreaseAdapterListener, which wraps the
                    // dialog, while the title click goes through ViewClickDispatcher with
                    // increaseSelectListener, which holds the activity.
                    val volumeIncreaseAdapter = VolumeIncreaseAdapter(selectedVolume, activity, VolumeIncreaseAdapterListener(this), volumeOptions)
                    dialogBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    dialogBinding.recyclerView.adapter = volumeIncreaseAdapter
                    headerBinding.iconImage.setOnClickListener(DialogDismissClickListener(4, this))
                    headerBinding.titleText.setOnClickListener(ViewClickDispatcher(11, increaseSelectListener, this))
                }
                if (!activity.increaseDialog.isShowing) activity.increaseDialog.show()
            }

            2 -> {
                // The current vibration choice goes straight to the adapter; unlike the volume
                // branch, it is not stored on the dialog.
                val currentVibrationMode = activity.timerVibration
                val vibrateSelectListener = VibrationDialogListener(activity)
                activity.vibrateDialog = VibrateDialog(activity, R.style.DialogTheme).apply {
                    val dialogBinding = DialogAlarmBinding.inflate(layoutInflater)
                    this.window!!.setWindowAnimations(R.style.DialogAnimation)
                    this.setContentView(dialogBinding.rootCard)
                    val headerBinding = DialogHeaderBinding.bind(dialogBinding.headerBinding.rootLayout)
                    headerBinding.subtitleText.text = getStringRes(activity, R.string.vibrate)
                    // The cast to the non-null type Vibrator throws if getSystemService returns
                    // null.
                    this.vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    this.vibrationOptions = ArrayList<VibrationModel>()
                    // Each value equals its list position, 0 to 4, with 0 meaning off.
                    this.vibrationOptions.add(VibrationModel(0, getStringRes(activity, R.string.off)))
                    this.vibrationOptions.add(VibrationModel(1, getStringRes(activity, R.string.vibrate_option_1)))
                    this.vibrationOptions.add(VibrationModel(2, getStringRes(activity, R.string.vibrate_option_2)))
                    this.vibrationOptions.add(VibrationModel(3, getStringRes(activity, R.string.vibrate_option_3)))
                    this.vibrationOptions.add(VibrationModel(4, getStringRes(activity, R.string.vibrate_option_4)))
                    val vibrateAdapter = VibrationAdapter(currentVibrationMode, activity, VibrationAdapterListener(this), vibrationOptions)
                    dialogBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    dialogBinding.recyclerView.adapter = vibrateAdapter
                    headerBinding.iconImage.setOnClickListener(DialogDismissClickListener(3, this))
                    // Argument order differs from the other two branches: here the dialog comes
                    // before the selection listener.
                    headerBinding.titleText.setOnClickListener(ViewClickDispatcher(10, this, vibrateSelectListener))
                    // Only this picker registers a dismiss listener, and that listener is given
                    // the dialog instance.
                    this.setOnDismissListener(VibrateDialogDismissListener(this))
                }
                if (!activity.vibrateDialog.isShowing) activity.vibrateDialog.show()
            }

            else -> {
                // Any mode other than 0, 1 or 2 lands here, so an unexpected mode opens the
                // silence-after picker rather than doing nothing.
                val currentSilenceAfterMode = activity.silenceAfter
                val silenceAfterSelectListener = SilenceAfterDialogListener(activity)
                activity.silenceAfterDialog = SilenceAfterDialog(activity, R.style.DialogTheme).apply {
                    val dialogBinding = DialogAlarmBinding.inflate(layoutInflater)
                    this.window!!.setWindowAnimations(R.style.DialogAnimation)
                    this.setContentView(dialogBinding.rootCard)
                    val headerBinding = DialogHeaderBinding.bind(dialogBinding.headerBinding.rootLayout)
                    headerBinding.subtitleText.text = getStringRes(activity, R.string.silence_after)
                    this.silenceOptions = ArrayList<SilenceAfterModel>()
                    // Values are minute counts that match their labels, with 0 meaning never; for
                    // example, the fifteen-minutes row carries 15.
                    this.silenceOptions.add(SilenceAfterModel(0, getStringRes(activity, R.string.never)))
                    this.silenceOptions.add(SilenceAfterModel(1, getStringRes(activity, R.string.one_minute)))
                    this.silenceOptions.add(SilenceAfterModel(5, getStringRes(activity, R.string.five_minutes)))
                    this.silenceOptions.add(SilenceAfterModel(10, getStringRes(activity, R.string.ten_minutes)))
                    this.silenceOptions.add(SilenceAfterModel(15, getStringRes(activity, R.string.fifteen_minutes)))
                    this.silenceOptions.add(SilenceAfterModel(30, getStringRes(activity, R.string.thirty_minutes)))
                    val silenceAdapter = SilenceAdapter(currentSilenceAfterMode, activity, SilenceAdapterListener(this), silenceOptions)
                    dialogBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    dialogBinding.recyclerView.adapter = silenceAdapter
                    headerBinding.iconImage.setOnClickListener(DialogDismissClickListener(1, this))
                    headerBinding.titleText.setOnClickListener(ViewClickDispatcher(8, silenceAfterSelectListener, this))
                }
                // Showing a dialog for a finishing or destroyed activity can throw a bad window
                // token error, so in that state this branch builds the dialog but skips show().
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (!activity.silenceAfterDialog.isShowing) activity.silenceAfterDialog.show()
                }
            }
        }
    }

}
