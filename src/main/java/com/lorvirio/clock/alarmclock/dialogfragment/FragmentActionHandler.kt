/*
 * Passes data to one of three fragments, chosen by actionType. Each branch casts targetFragment
 * and data to the types it expects, so a mismatch throws ClassCastException. Type 0 writes a typed
 * digit into the active field of a DurationDialogFragment. Type 1 replaces the ringtone list of a
 * RingtoneDialogFragment and refreshes its adapter, and any other type submits a clock list to a
 * WorldClockFragment's clockAdapter.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import androidx.fragment.app.Fragment
import com.lorvirio.clock.alarmclock.fragments.WorldClockFragment
import java.util.Locale

class FragmentActionHandler(
    private val targetFragment: Fragment,
    private val actionType: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (actionType) {
            0 -> {
                (targetFragment as DurationDialogFragment).apply {
                    val digit: Int = data as Int
                    digit.let { value ->
                        val numpadInput = String.format(Locale.getDefault(), "%d", value)
                        // With entryState 0 the digit is zero-padded, so 4 gives "04". With
                        // entryState 1 it follows previousDigits, so 4 then 7 gives "47".
                        val newValue = if (entryState == 0) {
                            "0$numpadInput"
                        } else {
                            "$previousDigits$numpadInput"
                        }
                        // A second digit completes the field and moves on to the next one
                        when (selectedMode) {
                            0 -> {
                                defaultDurationBinding.hoursValue.text = newValue
                                // Toggles between first and second digit; previousDigits keeps the
                                // digit just typed for the next call.
                                entryState = if (entryState == 0) 1 else 0
                                previousDigits = value
                                if (entryState == 0) setSelectedMode(1)
                            }

                            1 -> {
                                defaultDurationBinding.minutesValue.text = newValue
                                entryState = if (entryState == 0) 1 else 0
                                previousDigits = value
                                if (entryState == 0) setSelectedMode(2)
                            }

                            2 -> {
                                defaultDurationBinding.secondsValue.text = newValue
                                entryState = if (entryState == 0) 1 else 0
                                previousDigits = value
                                // After seconds, the selection wraps back to hours.
                                if (entryState == 0) setSelectedMode(0)
                            }
                        }
                    }
                }
            }

            1 -> {
                (targetFragment as RingtoneDialogFragment).apply {
                    @Suppress("UNCHECKED_CAST") val loadedRingtones: List<Any?> =
                        data as List<Any?>
                    loadedRingtones.let {
                        // Replaces the contents of the fragment's ringtones list in place rather
                        // than assigning a new list, then asks the adapter to redraw everything.
                        ringtones.clear()
                        ringtones.addAll(it)
                        ringtoneDialogAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                (targetFragment as WorldClockFragment).apply {
                    @Suppress("UNCHECKED_CAST") val clocks: List<Nothing> =
                        data as List<Nothing>
                    clockAdapter.submitList(clocks)
                }
            }
        }
    }

}
