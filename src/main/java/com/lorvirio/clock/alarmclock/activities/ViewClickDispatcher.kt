/*
 * A single click listener that runs one of many unrelated actions, chosen by the selector integer,
 * on the two objects passed as first and second. Each branch casts those objects to the types it
 * expects, so a caller must pair each selector with matching arguments or the cast throws
 * ClassCastException. The branches return snooze settings, forward selections from adapters and
 * dialogs, check a timer duration, send a message, start the stopwatch, edit an idle timer, and
 * run a snackbar action before dismissing it.
 */
package com.lorvirio.clock.alarmclock.activities

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.AlarmAdapter
import com.lorvirio.clock.alarmclock.adapters.CallAlarmAdapter
import com.lorvirio.clock.alarmclock.adapters.ClockCountryAdapter
import com.lorvirio.clock.alarmclock.adapters.ColorThemeAdapter
import com.lorvirio.clock.alarmclock.adapters.LocalizeAdapter
import com.lorvirio.clock.alarmclock.adapters.RepeatDayAdapter
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.databinding.ActivityAlarmSnoozeBinding
import com.lorvirio.clock.alarmclock.databinding.DialogDefaultDurationBinding
import com.lorvirio.clock.alarmclock.databinding.FragmentCallMessageBinding
import com.lorvirio.clock.alarmclock.databinding.FragmentStopWatchBinding
import com.lorvirio.clock.alarmclock.dialogfragment.DurationDialogFragment
import com.lorvirio.clock.alarmclock.dialogs.SilenceAfterDialog
import com.lorvirio.clock.alarmclock.dialogs.SoundTypeDialog
import com.lorvirio.clock.alarmclock.dialogs.VibrateDialog
import com.lorvirio.clock.alarmclock.dialogs.VolumeIncreaseDialog
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.fragments.CallMessageFragment
import com.lorvirio.clock.alarmclock.fragments.StopWatchFragment
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.ColorThemeModel
import com.lorvirio.clock.alarmclock.model.LocalizeModel
import com.lorvirio.clock.alarmclock.model.RepeatModel
import com.lorvirio.clock.alarmclock.temptimer.TimerChildHolder
import com.lorvirio.clock.alarmclock.temptimer.TimerDurationHandler
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.google.android.material.snackbar.Snackbar
import app.adapters.listeners.RepeatLabelMapper
import java.util.Locale

class ViewClickDispatcher(
    private val selector: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                val activity = first as AlarmSnoozeActivity
                val binding = second as ActivityAlarmSnoozeBinding
                logEventWithValue(
                    "AlarmSnoozeActivity",
                    "headerEndImageClick"
                )
                val intent = Intent()
                // With snooze off, both extras are 0. With it on, the interval comes from the
                // picker when the custom option is visible and from the stored intervalValue
                // otherwise, while repeatValue is sent in both cases.
                if (activity.alarmSnoozeBinding.snoozeToggle.isChecked) {
                    if (activity.alarmSnoozeBinding.customOption.visibility == View.VISIBLE) {
                        intent.putExtra("INTERVAL_VALUE", binding.intervalPicker.value)
                        intent.putExtra("REPEAT_VALUE", activity.repeatValue)
                    } else {
                        intent.putExtra("INTERVAL_VALUE", activity.intervalValue)
                        intent.putExtra("REPEAT_VALUE", activity.repeatValue)
                    }
                } else {
                    intent.putExtra("INTERVAL_VALUE", 0)
                    intent.putExtra("REPEAT_VALUE", 0)
                }
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }

            1 -> {
                val it = first as AlarmAdapter
                val alarm = second as AlarmEntity
                // The alarm, call alarm and country branches only pass the bound item to the
                // adapter's own selection handler.
                it.onAlarmSelected(alarm)
            }

            2 -> {
                val it = first as CallAlarmAdapter
                val alarm = second as AlarmEntity
                it.onAlarmSelected(alarm)
            }

            3 -> {
                val it = first as ClockCountryAdapter
                val country = second as ClockCountry
                it.onCountrySelected(country)
            }

            4 -> {
                val it = first as ColorThemeAdapter
                val theme = second as ColorThemeModel
                // The adapter's selectedColor is updated before the listener call, and
                // notifyDataSetChanged then redraws every row with the new value.
                it.selectedColor = theme.colorId
                it.listener.onColorSelected(theme.colorId)
                it.notifyDataSetChanged()
            }
            5 -> {
                val it = first as LocalizeAdapter
                val localeItem = second as LocalizeModel
                // The steps run in the same order as the colour branch: store the locale code,
                // notify the listener, then redraw the list.
                it.selectedLocalize = localeItem.localizeCode
                it.listener.onLocalizeSelected(localeItem.localizeCode)
                it.notifyDataSetChanged()
            }
            6 -> {
                val item = first as RepeatModel
                val adapter = second as RepeatDayAdapter
                // Tapping toggles the item in place, so the item must belong to adapter.repeatDays
                // for the scans below to see the change.
                item.isSelected = !item.isSelected
                val selectedNames = adapter.repeatDays.filter { it.isSelected }
                // Selected items are joined with ", " through RepeatLabelMapper and a full stop is
                // added. For example, labels A and B give "A, B.", and no selection gives an empty
                // string with no full stop.
                val selectedText = selectedNames
                    .joinToString(separator = ", ", transform = RepeatLabelMapper())
                    .let { text ->
                        when {
                            text.isNotEmpty() -> "$text."
                            else -> ""
                        }
                    }

                // The flag is true only when every entry is selected.
                val days = adapter.repeatDays.all { it.isSelected }

                // An empty repeatDays makes all() return true, so the listener then receives empty
                // text with the flag set.
                if (days) {
                    adapter.listener.onRepeatSelected(selectedText, true)
                } else {
                    adapter.listener.onRepeatSelected(selectedText, false)
                }
                adapter.notifyDataSetChanged()
            }

            7 -> {
                val binding = first as DialogDefaultDurationBinding
                val dialog = second as DurationDialogFragment

                logEventWithValue(
                    "DurationDialogFragment",
                    "doneDurationText"
                )
                val hour = binding.hoursText
                val minute = binding.minutesText
                val second = binding.secondsText

                // The toast appears only when all three fields read exactly "00". Any other
                // combination, such as 00:00:05, is passed on as the three field texts.
                if (hour.text == "00" && minute.text == "00" && second.text == "00") {
                    showToast(
                        dialog.requireContext(),
                        getStringRes(dialog.requireContext(), R.string.invalid_time)
                    )
                } else {
                    // dismiss sits inside let, so when no durationListener is set the dialog stays
                    // open and nothing is reported.
                    dialog.durationListener?.let { listener ->
                        listener.onTimerDurationSet(
                            hour.text.toString(),
                            minute.text.toString(),
                            second.text.toString()
                        )
                        dialog.dismiss()
                    }
                }
            }

            8 -> {
                val listDialogListener = first as ListDialogListener
                val silenceAfterDialog = second as SilenceAfterDialog
                // Branches 8 to 11 pass the dialog's current selection to the listener and do not
                // dismiss the dialog here.
                listDialogListener.onPositionSelected(silenceAfterDialog.selectedSilence)
            }

            9 -> {
                val resultSelectionListener = first as ResultSelectionListener
                val soundTypeDialog = second as SoundTypeDialog
                resultSelectionListener.onResultSelected(soundTypeDialog.selectedSoundType)
            }

            10 -> {
                val d = first as VibrateDialog
                val successListener = second as ListDialogListener
                // The vibration preview is cancelled before the chosen position is reported.
                d.vibrator.cancel()
                successListener.onPositionSelected(d.selectedVibration)
            }

            11 -> {
                val successListener = first as ListDialogListener
                val volumeIncreaseDialog = second as VolumeIncreaseDialog
                successListener.onPositionSelected(volumeIncreaseDialog.selectedVolume)
            }

            12 -> {
                val fragment = first as CallMessageFragment
                val binding = second as FragmentCallMessageBinding
                logEventWithValue(
                    "CallMessageFragment",
                    "sendMessageCustomButton"
                )
                // The text is sent exactly as typed; this branch does not check for an empty
                // message.
                fragment.sendSms(
                    binding.messageEditText.text.toString()
                )
            }

            13 -> {
                val stopWatchFragment = first as StopWatchFragment
                val binding = second as FragmentStopWatchBinding
                // From Android 13 on, POST_NOTIFICATIONS must be granted before the stopwatch
                // starts. On older versions the else branch starts it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionHelper.hasNotificationPermission(stopWatchFragment.requireContext())) {
                        // AppOpenManager is switched off before the system permission dialog is
                        // launched, and this click does not start the stopwatch.
                        AppOpenManager.getInstance().enabled = false
                        stopWatchFragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    else{
                        // The stopwatch starts only from a stopped state, so a second click while
                        // it runs does not reset startTime.
                        if (!stopWatchFragment.isRunning) {
                            stopWatchFragment.startTime = System.currentTimeMillis()
                            stopWatchFragment.isRunning = true
                            stopWatchFragment.isPaused = false
                            // Posting the tick runnable with zero delay schedules its first run on
                            // the handler's next loop pass instead of calling it inline.
                            stopWatchFragment.stopWatchHandler.postDelayed(stopWatchFragment.tickRunnable, 0)
                            // Update UI
                            binding.stStartButton.visibility = View.INVISIBLE
                            binding.stResetButton.visibility = View.INVISIBLE
                            binding.stLapButton.visibility = View.VISIBLE
                            binding.stStopButton.visibility = View.VISIBLE

                            if (stopWatchFragment.isRunning && !stopWatchFragment.isPaused) {
                                // The service is told the stopwatch has started and is given the
                                // current elapsedTime.
                                stopWatchFragment.startStopwatchService(
                                    started = (stopWatchFragment.isRunning && !stopWatchFragment.isPaused),
                                    elapsedTime = stopWatchFragment.elapsedTime
                                )
                            }
                        }
                    }
                }else {
                    if (!stopWatchFragment.isRunning) {
                        stopWatchFragment.startTime = System.currentTimeMillis()
                        stopWatchFragment.isRunning = true
                        stopWatchFragment.isPaused = false
                        stopWatchFragment.stopWatchHandler.postDelayed(stopWatchFragment.tickRunnable, 0)
                        // Update UI
                        binding.stStartButton.visibility = View.INVISIBLE
                        binding.stResetButton.visibility = View.INVISIBLE
                        binding.stLapButton.visibility = View.VISIBLE
                        binding.stStopButton.visibility = View.VISIBLE

                        if (stopWatchFragment.isRunning && !stopWatchFragment.isPaused) {
                            stopWatchFragment.startStopwatchService(
                                started = (stopWatchFragment.isRunning && !stopWatchFragment.isPaused),
                                elapsedTime = stopWatchFragment.elapsedTime
                            )
                        }
                    }
                }
            }

            14 -> {
                val fragment = first as TimerFragment
                val parent = second as ConstraintLayout
                val list = TimerFragment.timerList
                // The row's tag holds its position in TimerFragment.timerList. An untagged row is
                // ignored, and a tag that is not an Int throws at the cast.
                val index = parent.tag
                if (index != null) {
                    val pos = index as Int
                    // The entry at pos must be a TimerChildHolder; any other holder type in
                    // timerList throws at this cast.
                    val child = TimerFragment.timerList[pos] as TimerChildHolder
                    val timerModel = child.timerModel
                    // State 1 shows the running message and state 2 the completed message. Any
                    // other state opens the duration dialog so the timer can be edited.
                    when (timerModel.timerState) {
                        1 -> {
                            val msg = fragment.requireContext().getString(R.string.timer_running)
                            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
                        }


                        2 -> {
                            val msg = fragment.requireContext().getString(R.string.timer_completed)
                            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
                        }

                        else -> {
                            // The stored hour, minute and second strings are added up to
                            // milliseconds and split back, which carries overflow into the next
                            // unit. For example, hour "0", minute "75", second "0" gives 4,500,000
                            // ms, then 4500 s, which splits into 1 h, 15 min and 0 s, formatted as
                            // "01:15:00". A string that is not a number throws
                            // NumberFormatException.
                            val timeInMilliseconds = (child.timerModel.timerHour.toInt() * 3600L +
                                    child.timerModel.timerMinute.toInt() * 60L +
                                    child.timerModel.timerSecond.toInt()) * 1000L

                            val timeInSeconds = timeInMilliseconds / 1000L
                            val hours = timeInSeconds / 3600
                            val minutes = (timeInSeconds % 3600) / 60
                            val seconds = timeInSeconds % 60

                            val formattedTime =
                                String.format(
                                    Locale.getDefault(),
                                    "%02d:%02d:%02d",
                                    hours,
                                    minutes,
                                    seconds
                                )
                            val durationDialogFragment = DurationDialogFragment().apply {
                                arguments = Bundle().apply {
                                    // The formatted time is passed as the dialog's default under
                                    // "defaultDurationValue", and TimerDurationHandler receives
                                    // the new values for this child.
                                    putString("defaultDurationValue", formattedTime)
                                }
                                durationListener = TimerDurationHandler(fragment, child)
                            }
                            durationDialogFragment.show(
                                fragment.requireActivity().supportFragmentManager,
                                "DurationDialogFragment"
                            )
                        }
                    }
                }
            }

            else ->{
               // This branch wraps a snackbar action: the wrapped listener runs first with the
               // clicked view, and the snackbar is dismissed afterwards.
               val snackbar=first as Snackbar
               val listener=second as View.OnClickListener
                listener.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
