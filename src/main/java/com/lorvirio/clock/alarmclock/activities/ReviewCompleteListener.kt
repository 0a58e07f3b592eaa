/*
 * Handles the request for review info. On success it starts the in-app review flow on MainActivity
 * with that info, and on failure it shows an error toast. The review flow's own completion goes to
 * NoOpListener.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    reviewManager: ReviewManager,
    val mainActivity: MainActivity
) : OnCompleteListener<ReviewInfo> {
    val reviewManager: ReviewManager = reviewManager

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // task.result is read only after isSuccessful is true, because reading the result of a
            // failed task throws.
            val reviewInfo = task.result
            val reviewFlow = reviewManager.launchReviewFlow(mainActivity, reviewInfo)
            reviewFlow.addOnCompleteListener(NoOpListener())
        } else {
            showToast(mainActivity, getStringRes(mainActivity, R.string.error_rate_app))
        }
    }
}
