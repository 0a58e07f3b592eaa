/*
 * Carries up to four untyped arguments and a which selector, so one Runnable class can run three
 * posted jobs: showing or hiding the alarm screen's snooze buttons, showing a toast when an alarm
 * is set, and starting a timer. Each branch casts first through fourth to its own types in a fixed
 * order. The caller must pass them in that order, or run throws ClassCastException.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.PendingIntent
import android.content.Context
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import com.lorvirio.clock.alarmclock.temptimer.TimerService
import com.lorvirio.clock.alarmclock.timers.TimerController
import com.lorvirio.clock.alarmclock.timers.TimerModel
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Runs one of several posted tasks, chosen by [which].
class DispatchRunnable(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val which: Int
) : Runnable {


    override fun run() {
        when (which) {
            0 -> {
                val snoozeCount = first as AtomicInteger
                val snoozeLimit = second as AtomicInteger
                val isSnoozeEnabled = third as AtomicBoolean
                val activity = fourth as AlarmFireActivity

                // Snooze is offered only while the count differs from the limit and snooze is on.
                // With a limit of 3 and a count of 3, the snooze, message and stop views are
                // hidden and only the no-snooze stop view is shown.
                if (snoozeCount.get() == snoozeLimit.get() || !isSnoozeEnabled.get()) {
                    activity.fireBinding.fireAlarmSnoozeTextView.visibility = View.GONE

                    activity.fireBinding.snoozeMessageLineTextView.visibility = View.GONE
                    activity.fireBinding.fireAlarmStopTextView.visibility = View.GONE

                    activity.fireBinding.fireAlarmNoSnoozeStopTextView.visibility = View.VISIBLE
                } else {
                    activity.fireBinding.fireAlarmSnoozeTextView.visibility = View.VISIBLE
                    activity.fireBinding.snoozeMessageLineTextView.visibility = View.VISIBLE
                    activity.fireBinding.fireAlarmStopTextView.visibility = View.VISIBLE
                    activity.fireBinding.fireAlarmNoSnoozeStopTextView.visibility = View.GONE
                }
            }
            1 -> {
                val context = first as Context
                val currentAlarm = second as AlarmEntity
                val alarm = third as AlarmEntity
                val calendar = fourth as Calendar

                // This resource string is the format pattern used below and receives days, hour
                // and minute in that order, so its placeholders must match those three arguments.
                var toastMessage = context.getString(R.string.toast_alarm)

                // Stays null for alarms that do not repeat.
                var days: String? = null

                // Days are added Sunday first, each followed by a space, so an alarm set for
                // Monday and Friday gives "Mon Fri ". A repeating alarm with no day selected gives
                // an empty string, not null.
                if (alarm.isAlarmRecursive) {
                    var selectedDays = ""
                    if (alarm.isOnSunday) {
                        selectedDays += "Sun "
                    }
                    if (alarm.isOnMonday) {
                        selectedDays += "Mon "
                    }
                    if (alarm.isOnTuesday) {
                        selectedDays += "Tue "
                    }
                    if (alarm.isOnWednesday) {
                        selectedDays += "Wed "
                    }
                    if (alarm.isOnThursday) {
                        selectedDays += "Thu "
                    }
                    if (alarm.isOnFriday) {
                        selectedDays += "Fri "
                    }
                    if (alarm.isOnSaturday) {
                        selectedDays += "Sat "
                    }
                    days = selectedDays
                }


                // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 13:05 passes 13 and 5, and
                // noon passes 12.
                toastMessage =
                        String.format(toastMessage, days, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                context.showToast(toastMessage)
            }
            2 -> {
                val timerManager = first as TimerManager
                val timerModel = second as TimerModel
                val timerController = third as TimerController
                val context = fourth as Context
                timerModel.apply {
                    // A timer whose visible time is zero is left alone: nothing is saved,
                    // scheduled or started.
                    if (timerVisibleTime != 0L) {
                        // The state change runs before the listener call and the insert, so the
                        // insert below stores the model's fields after the change.
                        changeState(1, 0L)
                        timerManager.listeners.forEach {
                            it.onStateChanged(timerId, 1)
                        }
                        timerController.insertTimer(
                                timerId,
                                timerState,
                                timerStartTime,
                                timerVisibleTime,
                                timerSetUpTime
                        )
                        // timerId is also the PendingIntent request code, so each timer keeps its
                        // own expiry intent. FLAG_UPDATE_CURRENT refreshes the extras of an intent
                        // already made for the same id.
                        timerManager.scheduleAlarm(
                                this,
                                PendingIntent.getService(
                                        context, timerId, TimerService.createExpiredIntent(
                                        context, timerId
                                ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                )
                        )
                        // The service starts only after the row is saved and the expiry alarm is
                        // scheduled.
                        TimerService.startTimer(context, timerId)
                    }
                }
            }
        }
    }
}
