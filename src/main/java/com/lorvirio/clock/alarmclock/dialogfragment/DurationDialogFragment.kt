/*
 * Shows a dialog where the user edits an hours, minutes and seconds duration. It starts from an
 * "HH:MM:SS" string passed in the arguments and, on confirm, reports the three parsed numbers to
 * durationListener. One field is active at a time; selectedMode holds it and setSelectedMode
 * highlights it. Digit keys go through FragmentActionHandler, which writes into the active field
 * using entryState and previousDigits, and the three remaining keys are handled here on the same
 * shared state. The bindings are set only in onCreateView and onViewCreated, so setSelectedMode
 * and the key handlers can run only after those.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.DialogDefaultDurationBinding
import com.lorvirio.clock.alarmclock.databinding.TimerpadBinding
import com.lorvirio.clock.alarmclock.extensions.getThemeColor
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.interfaces.TimerDurationListener
import java.util.Locale

class DurationDialogFragment : DialogFragment() {
    var selectedMode = DEFAULT_MODE // 0 for hours, 1 for minutes, 2 for seconds
    /**
     * It is 0 while the active field waits for its first digit and 1 after FragmentActionHandler
     * has typed one digit into it; every key handled in this file resets it to 0.
     */
    var entryState = 0
    /**
     * Holds the last digit typed, or the field value read by acceptNumber or the button12 handler.
     * The button12 handler multiplies it by ten, so typing 4 and then pressing button12 yields 40.
     */
    var previousDigits = 0
    /**
     * Read from the "defaultDurationValue" argument in onCreate. onViewCreated requires it to be
     * non-null and to hold at least three colon-separated parts, or it throws.
     */
    private var defaultDuration: String? = null
    /** The starting "HH:MM:SS" text under the name DurationClickListener's reset reads. */
    val fullTimeText get() = defaultDuration
    /**
     * The caller must assign it before the confirm button is pressed; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var durationListener: TimerDurationListener
    lateinit var defaultDurationBinding: DialogDefaultDurationBinding
    private lateinit var timerPadBinding: TimerpadBinding

    /**
     * Stores the mode, then colours the value and label of the matching field with the theme
     * colour and the other two with the unselected colour. A mode outside 0 to 2 leaves all six
     * unselected. It reads defaultDurationBinding, so it cannot run before onCreateView.
     */
    @JvmName("applySelectedMode") // the setter of selectedMode has the JVM name setSelectedMode
    fun setSelectedMode(mode: Int) {
        with(defaultDurationBinding) {
            selectedMode = mode
            val colorSelected = requireContext().getThemeColor()
            val colorUnselected =
                ContextCompat.getColor(requireContext(), R.color.unselected_text_color_themed)
            hoursValue.setTextColor(if (mode == 0) colorSelected else colorUnselected)
            hoursLabel.setTextColor(if (mode == 0) colorSelected else colorUnselected)

            minutesValue.setTextColor(if (mode == 1) colorSelected else colorUnselected)
            minutesLabel.setTextColor(if (mode == 1) colorSelected else colorUnselected)

            secondsValue.setTextColor(if (mode == 2) colorSelected else colorUnselected)
            secondsLabel.setTextColor(if (mode == 2) colorSelected else colorUnselected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEventWithValue("DurationDialogFragment", "onCreate")
        arguments?.let {
            defaultDuration = it.getString("defaultDurationValue")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logEventWithValue("DurationDialogFragment", "onCreateDialog")
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // theme that setStyle stores.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.DialogAnimationTheme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        logEventWithValue("DurationDialogFragment", "onCreateView")
        defaultDurationBinding = DialogDefaultDurationBinding.inflate(
            layoutInflater, container, false
        )
        return defaultDurationBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timerPadBinding = TimerpadBinding.bind(defaultDurationBinding.timerPad.root)
        // Throws NullPointerException if no default was passed. "01:30:00" gives hours "01",
        // minutes "30" and seconds "00", and any parts after the third are ignored.
        val (hours, minutes, seconds) = defaultDuration?.split(":")!!
        defaultDurationBinding.hoursValue.text = hours
        defaultDurationBinding.minutesValue.text = minutes
        defaultDurationBinding.secondsValue.text = seconds
        // The dialog opens with minutes active, not DEFAULT_MODE.
        setSelectedMode(1)
        with(defaultDurationBinding) {
            // Click listeners for hours, minutes, seconds
            hoursValue.setOnClickListener(DurationClickListener(this@DurationDialogFragment, 3))
            minutesValue.setOnClickListener(DurationClickListener(this@DurationDialogFragment, 4))
            secondsValue.setOnClickListener(DurationClickListener(this@DurationDialogFragment, 5))

            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener {
                // Each field is parsed with toInt, so text such as "005" left by the button7
                // handler gives 5. The dialog closes only after the listener returns.
                durationListener.onDurationSelected(
                    hoursValue.text.toString().toInt(),
                    minutesValue.text.toString().toInt(),
                    secondsValue.text.toString().toInt()
                )
                dismiss()
            }
        }

        // Shared handler for the digit keys of the timer pad; key index 0 to 8 enters digit 1 to 9
        val numberClick = { index: Int -> DurationButtonClickListener(index, FragmentActionHandler(this, 0)).onClick(null) }

        timerPadBinding.button6.setOnClickListener {
            numberClick(0)
        }

        timerPadBinding.button11.setOnClickListener {
            numberClick(1)
        }

        timerPadBinding.button10.setOnClickListener {
            numberClick(2)
        }

        timerPadBinding.button4.setOnClickListener {
            numberClick(3)

        }

        timerPadBinding.button3.setOnClickListener {
            numberClick(4)
        }

        timerPadBinding.button9.setOnClickListener {
            numberClick(5)
        }

        timerPadBinding.button8.setOnClickListener {
            numberClick(6)
        }

        timerPadBinding.button2.setOnClickListener {
            numberClick(7)

        }

        timerPadBinding.button5.setOnClickListener {
            numberClick(8)
        }

        timerPadBinding.button12.setOnClickListener {
            // The length of the active field decides the base: empty resets previousDigits to 0, a
            // single character loads its value, and two or more characters keep the earlier
            // previousDigits.
            val count = when (selectedMode) {
                0 -> defaultDurationBinding.hoursValue.text.toString().length
                1 -> defaultDurationBinding.minutesValue.text.toString().length
                2 -> defaultDurationBinding.secondsValue.text.toString().length
                else -> defaultDurationBinding.hoursValue.text.toString().length
            }
            when (count) {
                0 -> previousDigits = 0
                1 -> {
                    previousDigits = when (selectedMode) {
                        0 -> defaultDurationBinding.hoursValue.text.toString().toInt()
                        1 -> defaultDurationBinding.minutesValue.text.toString().toInt()
                        2 -> defaultDurationBinding.secondsValue.text.toString().toInt()
                        else -> defaultDurationBinding.hoursValue.text.toString().toInt()
                    }
                }
            }
            // The product is written only within the field's limit, which is 99 for hours and 59
            // otherwise. For minutes, 5 gives "50", but 6 gives 60, which leaves minutes
            // unchanged. previousDigits takes the product either way.
            val newValue = previousDigits * 10
            when (selectedMode) {
                0 -> {
                    if (newValue <= 99) {
                        defaultDurationBinding.hoursValue.text = formatTwoDigits(newValue)
                    }
                }

                1 -> {
                    if (newValue <= 59) {
                        defaultDurationBinding.minutesValue.text = formatTwoDigits(newValue)
                    }
                }

                2 -> {
                    if (newValue <= 59) {
                        defaultDurationBinding.secondsValue.text = formatTwoDigits(newValue)
                    }
                }
            }

            previousDigits = newValue
            entryState = 0
        }

        timerPadBinding.button1.setOnClickListener {
            // Drops the last character of the active field and passes the rest to acceptNumber, so
            // minutes "45" becomes "4" and a single character becomes "00". acceptNumber then
            // moves the selection on unless entryState is 1.
            val previousValue = when (selectedMode) {
                0 -> defaultDurationBinding.hoursValue.text.toString()
                1 -> defaultDurationBinding.minutesValue.text.toString()
                2 -> defaultDurationBinding.secondsValue.text.toString()
                else -> defaultDurationBinding.minutesValue.text.toString()
            }.dropLast(1)
            acceptNumber(if (previousValue == "") "00" else previousValue)
            entryState = 0
        }

        timerPadBinding.button7.setOnClickListener {
            // Keeps only the last character of the active field and puts "00" in front of it, so
            // "45" becomes "005"; confirm still parses that as 5.
            val newValue = when (selectedMode) {
                0 -> defaultDurationBinding.hoursValue.text.toString()
                1 -> defaultDurationBinding.minutesValue.text.toString()
                2 -> defaultDurationBinding.secondsValue.text.toString()
                else -> defaultDurationBinding.minutesValue.text.toString()
            }
                .takeLast(1)
            acceptNumber("00$newValue")
            entryState = 0
        }
    }

    /**
     * Reads the active field's current number into previousDigits before overwriting the field
     * with numpadInput. Unless entryState is 1, it then moves hours to minutes and minutes to
     * seconds, and seconds stays selected. Throws NumberFormatException if the field text is not a
     * number.
     */
    private fun acceptNumber(numpadInput: String) {
        previousDigits = when (selectedMode) {
            0 -> defaultDurationBinding.hoursValue.text.toString().toInt()
            1 -> defaultDurationBinding.minutesValue.text.toString().toInt()
            2 -> defaultDurationBinding.secondsValue.text.toString().toInt()
            else -> defaultDurationBinding.hoursValue.text.toString().toInt()
        }
        when (selectedMode) {
            0 -> {
                defaultDurationBinding.hoursValue.text = numpadInput
                if (entryState != 1) {
                    setSelectedMode(1) // Automatically switch to minutes
                }
            }

            1 -> {
                defaultDurationBinding.minutesValue.text = numpadInput
                if (entryState != 1) {
                    setSelectedMode(2) // Automatically switch to seconds
                }
            }

            2 -> {
                defaultDurationBinding.secondsValue.text = numpadInput
                if (entryState != 1) {
                    setSelectedMode(2)
                }
            }
        }
        // Leaves 1 as it is and turns any other value into 0.
        entryState = if (entryState != 1) 0 else 1
    }

    companion object {
        private const val DEFAULT_MODE = 0

        /**
         * Pads to at least two digits in the default locale: 5 gives "05" and 100 gives "100".
         */
        fun formatTwoDigits(value: Int): String {
            return String.format(Locale.getDefault(), "%02d", value)
        }
    }
}
