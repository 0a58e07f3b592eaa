/*
 * Routes three unrelated callback interfaces through one object whose Int kind and untyped target
 * decide what runs. An activity result is acted on only when kind is 3, where target must be a
 * StopWatchFragment and the result a Boolean grant flag. A consent-update failure is handed to
 * target as a consent-gathering listener whatever the kind. A swipe-button click treats target as
 * a WorldClockFragment and queues a visibility update for the clicked clock on the database
 * executor. Each path casts target without checking, so each use must be given a target of the
 * matching type.
 */
package com.lorvirio.clock.alarmclock.fragments


import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.SwipeHelper
import com.lorvirio.clock.alarmclock.worldclock.ClockController
import com.lorvirio.clock.alarmclock.worldclock.ClockVisibilityUpdater
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
// Shared callback implementation; `kind` selects the behaviour and `target` is the object it acts on.
class FragmentCallbackDispatcher(
    val kind: Int,
    val target: Any
) :
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ActivityResultCallback<Any?>,
    SwipeHelper.UnderlayButtonClickListener {
    /**
     * Any kind other than 3 falls through the when, so the result is ignored.
     */
    override fun onActivityResult(obj: Any?) {
        // Kind 3 handles the notification permission result.
        when(kind) {
            3 -> {
                val stopWatchFragment = target as StopWatchFragment
                val isGranted = obj as Boolean
                // The dialog appears only when the grant is refused and PermissionHelper reports
                // that no rationale should be shown. A granted result, or a refusal that still
                // allows a rationale, shows nothing.
                if (!isGranted && !PermissionHelper.shouldShowNotificationRationale(stopWatchFragment.requireActivity() as AppCompatActivity)) {
                    val builder =
                        AlertDialog.Builder(
                            stopWatchFragment.requireContext()
                        )
                    builder.setCancelable(true)
                    builder.setTitle(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_tittle
                        )
                    )
                    builder.setMessage(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_desc
                        )
                    )
                    // The positive button delegates to FragmentDialogClickListener with kind 1 and
                    // the same fragment. Because the dialog is cancelable, dismissing it never
                    // reaches that listener.
                    builder.setPositiveButton(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_go_to_setting
                        ),
                        FragmentDialogClickListener(
                            1,
                            stopWatchFragment
                        )
                    )
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Kind is not checked here. The FormError is passed on as the completion argument, so the
     * listener receives the failure as the end of consent gathering.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener).onConsentGatheringComplete(
            formError
        )
    }

    /**
     * The index i is used directly as a position in the adapter's currentList. It must be in
     * range, or the lookup throws.
     */
    override fun onClick(i: Int) {
        val worldClockFragment = target as WorldClockFragment
        logEventWithValue("WorldClockFragment", "onDeleteWorldClock")
        val controller: ClockController = worldClockFragment.clockController
        val adapterClock = worldClockFragment.clockAdapter
        val clockId = adapterClock.currentList[i].clockId
        val repository = controller.repository
        // The update is queued on the shared database executor rather than run on the calling
        // thread, with false as its last argument. This method changes no adapter state directly.
        AppDatabase.executor.execute(ClockVisibilityUpdater(repository, clockId, false))
    }
}
