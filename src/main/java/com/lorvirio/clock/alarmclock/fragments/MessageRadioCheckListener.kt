/*
 * Makes one preset message the selected one when its radio button is checked. The matching text
 * and radio button turn to the primary color, and only the matching send button stays visible. The
 * other two radio buttons are unchecked and dimmed, the custom message field loses focus and its
 * send button is hidden, and the other texts from radioButtons are dimmed. Each instance is bound
 * to one radio button, its text and its send button, plus the full radioButtons list used to find
 * the others. Unchecking does nothing.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.makeGone

class MessageRadioCheckListener(
    private val messageText: AppCompatTextView,
    private val context: CallMessageFragment,
    private val radioButton: RadioButton,
    private val messageButton: AppCompatImageView,
    private val radioButtons: List<Pair<RadioButton, Pair<AppCompatImageView, AppCompatTextView>>>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            messageText.setTextColor(
                ContextCompat.getColor(
                    context.requireContext(),
                    R.color.primaryColor
                )
            )
            radioButton.buttonTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context.requireContext(),
                        R.color.primaryColor
                    )
                )
            listOf(
                context.callMessageBinding!!.firstMessageButton,
                context.callMessageBinding!!.secondMessageButton,
                context.callMessageBinding!!.thirdMessageButton
            ).forEach {
                // Views are compared by reference, so messageButton must be one of these same
                // binding views for exactly one button to stay visible.
                if (it != messageButton) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
            listOf(
                context.callMessageBinding!!.firstRadioButton,
                context.callMessageBinding!!.secondRadioButton,
                context.callMessageBinding!!.thirdRadioButton
            ).forEach {
                if (it != radioButton) {
                    // If the other buttons carry this listener, this re-enters onCheckedChanged
                    // with isChecked false, which returns without changes, so there is no loop.
                    it.isChecked = false
                    it.buttonTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context.requireContext(),
                                R.color.background_color
                            )
                        )
                }
            }
            // Selecting a preset takes focus away from the custom message field and hides its send
            // button.
            context.callMessageBinding!!.customMessageEditText.clearFocus()
            context.callMessageBinding!!.sendMessageCustomButton.makeGone()
            // The texts are dimmed through radioButtons rather than the binding, so that list must
            // hold every pairing; a text left out keeps its old color.
            radioButtons.filter { it.first != radioButton }
                .forEach {
                    it.second.second.setTextColor(
                        ContextCompat.getColor(
                            context.requireContext(),
                            R.color.background_color
                        )
                    )
                }
        }
    }
}
