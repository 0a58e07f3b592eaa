/*
 * Dismisses the ringing alarm through AlarmService.dismissAlarm for any broadcast it receives.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DismissReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AlarmService.dismissAlarm(context)

    }
}
