/*
 * Handles taps in a duration-entry dialog by changing the fragment's fields directly. It sets the
 * selected field (0 hours, 1 minutes, 2 seconds), entryState (0 when the next digit starts a pair,
 * 1 after the first digit), previousDigits and the three text views. Each control gets its own
 * instance, and the mode fixed at construction picks one action: restore all fields from
 * fullTimeText, clear the selected field, enter a zero digit, select a field, or dismiss.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import android.view.View
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import java.util.Locale

class DurationClickListener(
    private val fragment: DurationDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    companion object {
        private const val DEFAULT_MODE = 0

        /**
         * DEFAULT_MODE and MODE_CLEAR share the value 0. The when below tests MODE_RESET before
         * MODE_CLEAR, so mode 0 always runs the clear branch. DEFAULT_MODE doubles as the reset
         * value for entryState and as the digit written.
         */
        private const val MODE_CLEAR = 0

        private const val MODE_ZERO = 1

        private const val MODE_RESET = 2

        private const val MODE_HOUR_SELECT = 3

        private const val MODE_MINUTE_SELECT = 4

        private const val MODE_SECOND_SELECT = 5
    }

    // selectedMode: 0 = hours, 1 = minutes, 2 = seconds
    override fun onClick(view: View) {
        // Mode 2 restores, 0 clears, 1 enters zero, and 3 to 5 select hours, minutes or seconds.
        // Any other value dismisses the dialog.
        when (mode) {
            MODE_RESET -> {
                fragment.run {
                    entryState = DEFAULT_MODE

                    // fullTimeText is "hours:minutes:seconds"
                    val parts = fullTimeText!!.split(":")
                    // fullTimeText must be non-null and have at least three colon-separated
                    // integer parts. Otherwise the !!, the index or toInt throws.
                    defaultDurationBinding.hoursText.text =
                        DurationDialogFragment.formatTwoDigits(parts[0].toInt())
                    defaultDurationBinding.minutesText.text =
                        DurationDialogFragment.formatTwoDigits(parts[1].toInt())
                    defaultDurationBinding.secondsText.text =
                        DurationDialogFragment.formatTwoDigits(parts[2].toInt())
                    // After the restore, the selection moves to minutes rather than hours.
                    setSelectedMode(1)
                }

            }

            MODE_CLEAR -> {
                fragment.entryState = DEFAULT_MODE

                // A selectedMode outside 0..2 changes no text, although entryState has already
                // been reset.
                when (fragment.selectedMode) {
                    0 -> {
                        fragment.defaultDurationBinding.hoursText.text =
                            DurationDialogFragment.formatTwoDigits(DEFAULT_MODE)
                    }

                    1 -> {
                        fragment.defaultDurationBinding.minutesText.text =
                            DurationDialogFragment.formatTwoDigits(DEFAULT_MODE)
                    }

                    2 -> {
                        fragment.defaultDurationBinding.secondsText.text =
                            DurationDialogFragment.formatTwoDigits(DEFAULT_MODE)
                    }
                }
            }


            MODE_ZERO -> {
                fragment.run {
                    // str is 0 rendered with %d in the default locale, so its digit follows that
                    // locale's zero digit.
                    val str = String.format(Locale.getDefault(), "%d", DEFAULT_MODE)
                    // For the first digit of a pair, the zero gets a leading "0" and becomes "00".
                    // For the second digit, it is appended to previousDigits, so previousDigits 3
                    // gives "30".
                    val nextText = if (entryState == 0) {
                        "0$str"
                    } else {
                        "${fragment.previousDigits}$str"
                    }

                    fragment.run {
                        when (selectedMode) {
                            0 -> {
                                defaultDurationBinding.hoursText.text = nextText
                                // entryState flips 0 to 1, and any other value becomes 0.
                                // Selection advances only once a pair is complete. Example on
                                // minutes from entryState 0: the first tap writes "00" and stays
                                // on minutes. The second tap writes "00", because previousDigits
                                // was reset to 0, and moves to seconds.
                                entryState = if (entryState == 0) 1 else 0
                                previousDigits = 0
                                if (entryState == 0) setSelectedMode(1)
                            }

                            1 -> {
                                defaultDurationBinding.minutesText.text = nextText
                                entryState = if (entryState == 0) 1 else 0
                                fragment.previousDigits = 0
                                if (entryState == 0) setSelectedMode(2)
                            }

                            2 -> {
                                defaultDurationBinding.secondsText.text = nextText
                                entryState = if (entryState == 0) 1 else 0
                                fragment.previousDigits = 0
                                // Seconds wraps back to hours once its pair is complete.
                                if (entryState == 0) setSelectedMode(0)
                            }
                        }
                    }
                }
            }

            MODE_HOUR_SELECT -> {
                fragment.run {
                    setSelectedMode(0)
                    // Resetting entryState makes the next digit start a fresh pair in the newly
                    // selected field. The same applies to the minute and second branches below.
                    entryState = DEFAULT_MODE
                }
            }

            MODE_MINUTE_SELECT -> {
                fragment.run {
                    setSelectedMode(1)
                    entryState = DEFAULT_MODE
                }
            }

            MODE_SECOND_SELECT -> {
                fragment.run {
                    setSelectedMode(2)
                    entryState = DEFAULT_MODE
                }
            }

            else -> {
                // cancel DurationDialog
                logEventWithValue("DurationDialogFragment", "cancelDurationText")
                // Any mode outside 0 to 5 reaches here, after the cancel event is logged.
                fragment.dismiss()
            }

        }
    }
}
