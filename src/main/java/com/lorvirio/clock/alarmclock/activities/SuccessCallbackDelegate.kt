/*
 * Adapts a Play Core success listener to an (AppUpdateInfo) -> Unit callback such as
 * AppUpdateResultHandler. Both dispatchId branches pass the result unchanged to that callback.
 */
package com.lorvirio.clock.alarmclock.activities

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

class SuccessCallbackDelegate(
    private val dispatchId: Int,
    private val callback: (AppUpdateInfo) -> Unit,
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(result: AppUpdateInfo) {
        when (dispatchId) {
            0 -> {
                callback(result)
            }
            else -> {
                callback(result)
            }
        }
    }
}
