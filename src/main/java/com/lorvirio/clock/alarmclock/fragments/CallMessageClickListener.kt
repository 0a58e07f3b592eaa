/*
 * Sends one of three preset SMS texts through the fragment's sendSms, chosen by the listener's
 * type and logged as a named event. Type 0 sends message_1, type 1 sends message_2, and any other
 * type sends the third string.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class CallMessageClickListener(private val context: CallMessageFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                logEventWithValue("CallMessageFragment", "sendFirstMessageButton")
                val message = context.requireContext().getString(R.string.message_1)
                context.sendSms(message)
            }

            // Only 0 and 1 pick their own preset; every other value falls through to the third.
            1 -> {
                logEventWithValue("CallMessageFragment", "sendSecondMessageButton")
                val message = context.requireContext().getString(R.string.message_2)
                context.sendSms(message)
            }

            else -> {
                logEventWithValue("CallMessageFragment", "sendThirdMessageButton")
                val message = context.requireContext().getString(R.string.content_description_third)
                context.sendSms(message)
            }
        }
    }
}
