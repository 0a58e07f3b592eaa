/*
 * Filters the country list as the search text changes. Done is shown only while the text is
 * non-empty. The watcher keeps entries whose country or continent name contains the text, ignoring
 * case, and shows a not-found message instead of the list when nothing matches.
 */
package com.lorvirio.clock.alarmclock.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

class CountryClockTextWatcher(private val activity: CountryClockActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            activity.headerBinding.headerDoneTextImage.visibility = View.VISIBLE
        } else {
            activity.headerBinding.headerDoneTextImage.visibility = View.GONE
        }
        val strText = s.toString()
        // Filtering always starts from the full LiveData value, not from the list on screen, so
        // deleting characters widens the results again. If clocks has no value yet, nothing
        // changes.
        activity.clockController.clocks.value?.let {
            // Keep countries whose country or continent name contains the search text
            val listData: ArrayList<ClockCountry> = ArrayList()
            for (i in it) {
                // An empty string is contained in every name, so clearing the field restores all
                // entries.
                if (i.countryName.contains(strText, ignoreCase = true) || i.continentsName.contains(strText, ignoreCase = true)
                ) {
                    listData.add(i)
                }
            }
            if (listData.isEmpty()) {
                activity.countryClockBinding.countryNotFoundText.visibility = View.VISIBLE
                // Hiding the list also makes the activity's item callback ignore taps until a
                // search matches again.
                activity.countryClockBinding.countryRecyclerView.visibility = View.GONE
            } else {
                activity.countryClockBinding.countryNotFoundText.visibility = View.GONE
                activity.countryClockBinding.countryRecyclerView.visibility = View.VISIBLE
            }

            activity.countryAdapter.submitList(listData)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
