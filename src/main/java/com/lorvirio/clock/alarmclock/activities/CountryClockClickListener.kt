/*
 * Handles clicks on the country clock screen. Mode 0 closes the activity. Any other mode clears
 * the search: it restores the full clock list and resets the views that a search changes.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.view.View

class CountryClockClickListener(
    val activity: CountryClockActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.finish()

            }
            else -> {
                // If the clocks LiveData holds no value yet, the adapter keeps whatever list it
                // already shows.
                activity.clockController.clocks.value?.let { activity.countryAdapter.submitList(it) }
                activity.countryClockBinding.countryNotFoundText.visibility =
                    View.GONE
                activity.countryClockBinding.countryRecyclerView.visibility =
                    View.VISIBLE
                activity.headerBinding.headerDoneTextImage.visibility =
                    View.GONE
                // The input text is cleared after the list is restored.
                activity.countryClockBinding.searchInput.text.clear()
            }
        }
    }
}
