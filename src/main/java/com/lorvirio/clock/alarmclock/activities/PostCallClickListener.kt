/*
 * Click handler for PostCallActivity, where index selects the action. Index 0 opens the dialer,
 * and any other value starts the splash screen and closes the post-call screen. Both branches log
 * an event first.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast

class PostCallClickListener(
    private val activity: PostCallActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                logEventWithValue(
                    "PostCallActivity",
                    "CallButtonClick"
                )
                val intent = Intent(Intent.ACTION_DIAL)
                // A bare tel: URI opens the dialer with no number filled in. A SecurityException
                // from starting it is shown as a no_call_phone toast.
                intent.data = Uri.parse("tel:")
                try {
                    activity.startActivity(intent)
                } catch (e: SecurityException) {
                    showToast(activity, getStringRes(activity, R.string.no_call_phone))
                }
            }
            else -> {
                logEventWithValue(
                    "PostCallActivity",
                    "appIconViewClick"
                )
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }
        }
    }
}
