/*
 * Runs one of four deferred UI steps chosen by dispatchId, casting the held AppBaseActivity to the
 * type that step needs. Ids 0 to 2 need a MainActivity and any other id a TimerFireActivity. A
 * wrong pairing throws ClassCastException at the cast, before anything else in the step runs.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.temptimer.TimerManager

/**
 * Deferred actions posted by MainActivity and TimerFireActivity, selected by dispatchId.
 */
class DeferredActionRunnable(
    private val activity: AppBaseActivity,
    private val dispatchId: Int,
) : Runnable {

    override fun run() {
        when (dispatchId) {
            0 -> { // Open OverlayPermissionActivity
                activity as MainActivity
                activity.startActivity(Intent(activity, OverlayPermissionActivity::class.java))
            }
            1 -> { // Overlay permission dialog
                activity as MainActivity
                // AppOpenManager is disabled before the dialog shows. OK goes to
                // PermissionDialogClickListener with id 0, and cancelling goes to
                // MainDialogCancelListener.
                AppOpenManager.getInstance().enabled = false
                AlertDialog.Builder(activity).apply {
                    setTitle(activity.getStringRes(R.string.overlayalert))
                    setMessage(activity.getStringRes(R.string.overlaydesc))
                    setPositiveButton(activity.getStringRes(R.string.ok),
                        PermissionDialogClickListener(activity, 0))
                    setOnCancelListener(MainDialogCancelListener(activity))
                    create().show()
                }
            }
            2 -> { // Request runtime permissions unless denied too often
                activity as MainActivity
                // The request is skipped only after more than two denials. For example, a count of
                // 3 closes the drawer and refreshes instead, while a count of 2 still asks again.
                if (PreferenceHelper.getPermissionDeniedCount() > 2) {
                    activity.closeDrawerAndRefresh()
                } else {
                    // The outcome arrives at the activity's permission-result callback under
                    // request code 110.
                    ActivityCompat.requestPermissions(
                        activity, PermissionHelper.phoneStatePermission, 110
                    )
                }
            }
            else -> { // Start the timer if one is set
                activity as TimerFireActivity
                // With no timerModel set, the runnable does nothing, so startTimer never receives
                // null.
                if (activity.timerModel != null) {
                    TimerManager.instance.startTimer(
                        activity.application,
                        activity,
                        activity.timerModel
                    )
                }
            }
        }
    }
}
