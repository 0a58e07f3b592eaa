package com.lorvirio.clock.alarmclock.activities

import android.view.View
import com.lorvirio.clock.alarmclock.databinding.DialogRateBinding

/**
 * Star buttons of the rating dialog; dispatchId 0-4 selects ratings 1-5.
 */
class RateOptionClickListener(
    private val activity: MainActivity,
    private val rateBinding: DialogRateBinding,
    private val dispatchId: Int,
) : View.OnClickListener {

    /**
     * Ratings 4 and 5 set selectedRating to 5. On submit, RateDialogClickListener requests an
     * in-app review only for 5; ratings 1 to 3 get a thank-you toast.
     */
    override fun onClick(v: View?) {
        when (dispatchId) {
            0 -> {
                activity.selectedRating = 0
                MainActivity.setRatingStars(activity, rateBinding, 1)
            }
            1 -> {
                activity.selectedRating = 0
                MainActivity.setRatingStars(activity, rateBinding, 2)
            }
            2 -> {
                activity.selectedRating = 0
                MainActivity.setRatingStars(activity, rateBinding, 3)
            }
            3 -> {
                activity.selectedRating = 5
                MainActivity.setRatingStars(activity, rateBinding, 4)
            }
            else -> {
                activity.selectedRating = 5
                MainActivity.setRatingStars(activity, rateBinding, 5)
            }
        }
    }
}
