/*
 * Sends the user from the call menu to MainActivity with a starting tab chosen by the listener's
 * type. Type 0 logs an alarm-menu event and asks for tab 0; any other type logs a timer-menu event
 * and asks for tab 2. Both paths set AdUtils.adInitialized to true before starting the activity.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class CallMenuClickListener(private val context: CallMenuFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                logEventWithValue("CallMenuFragment", "alarmMenuLayoutClick")
                AdUtils.adInitialized = true
                val intent = Intent(context.requireContext(), MainActivity::class.java)
                // MainActivity receives the tab to open through the "main_active_tab" extra.
                intent.putExtra("main_active_tab", 0)
                context.startActivity(intent)
            }

            else -> {
                logEventWithValue("CallMenuFragment", "timerMenuLayoutClick")
                AdUtils.adInitialized = true
                val intent = Intent(context.requireContext(), MainActivity::class.java)
                intent.putExtra("main_active_tab", 2)
                context.startActivity(intent)
            }
        }
    }
}
