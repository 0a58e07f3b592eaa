package com.lorvirio.clock.alarmclock.activities

import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.system.exitProcess

/**
 * Buttons of the rating dialog and the exit dialog of MainActivity.
 */
class RateDialogClickListener(
    private val activity: MainActivity,
    private val dialog: BottomSheetDialog,
    private val dispatchId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (dispatchId) {
            0 -> { // Submit — request in-app review for high ratings
                if (activity.selectedRating == 5) {
                    // The rated flag is saved before the review flow starts, so it is kept even if
                    // the flow fails.
                    PreferenceHelper.sharedPreferences.edit().putBoolean("isRateApppref", true).apply()
                    dialog.dismiss()
                    // Falls back to the activity itself when applicationContext is null.
                    val appCtxt = activity.applicationContext ?: activity
                    val reviewManager = ReviewManagerFactory.create(appCtxt)
                    reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(reviewManager, activity))
                } else {
                    dialog.dismiss()
                    activity.showToast(activity.getStringRes(R.string.thanks))
                }
            }
            1 -> { // Cancel
                // Cancel sets selectedRating to 5, the same value a high rating sets, so a later
                // submit without a new pick requests a review.
                activity.selectedRating = 5
                dialog.dismiss()
            }
            else -> { // Exit dialog — close the app
                dialog.dismiss()
                // finishAffinity closes this task's activities first, then exitProcess ends the
                // process.
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }

    /** Listener for the exit dialog. */
    constructor(dialog: BottomSheetDialog, activity: MainActivity) : this(
        activity = activity, dialog = dialog, dispatchId = 2
    )
}
