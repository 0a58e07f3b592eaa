/*
 * Resets the preset-message selection when the view it is attached to gains focus. For type 0 it
 * unchecks all three radio buttons and tints them and their message texts with the background
 * color. It also hides the three send buttons. Losing focus changes nothing, and types other than
 * 0 are ignored.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.R

/**
 * type 0 expects a CallMessageFragment as context; a wrong context throws ClassCastException.
 */
class MessageFocusListener(private val type: Int, private val context: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, isFocused: Boolean) {
        when(type){
            0 ->{
                val contextFragment = context as CallMessageFragment
                // Only gaining focus is handled, so the reset state remains after focus leaves
                // until a radio button is checked again.
                if(isFocused){
                    // Each pair joins a radio button with its message text so both are dimmed in
                    // one pass.
                    listOf(
                        Pair(
                            contextFragment.callMessageBinding!!.firstRadioButton,contextFragment.callMessageBinding!!.firstMessageText),
                        Pair(
                            contextFragment.callMessageBinding!!.secondRadioButton,contextFragment.callMessageBinding!!.secondMessageText),
                        Pair(
                            contextFragment.callMessageBinding!!.thirdRadioButton,contextFragment.callMessageBinding!!.thirdMessageText)
                    ).forEach {
                        it.first.isChecked = false
                        it.first.buttonTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    contextFragment.requireContext(),
                                    R.color.background_color
                                )
                            )
                        it.second.setTextColor(ContextCompat.getColor(
                            contextFragment.requireContext(),
                            R.color.background_color
                        ))
                    }
                    listOf(
                        contextFragment.callMessageBinding!!.firstMessageButton,contextFragment.callMessageBinding!!.secondMessageButton,contextFragment.callMessageBinding!!.thirdMessageButton ).forEach{
                        // INVISIBLE rather than GONE keeps the buttons' space in the layout, so
                        // the rows do not shift.
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

}
