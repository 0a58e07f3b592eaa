/*
 * Shows a searchable list of countries for the world clock and finishes with RESULT_OK when the
 * user taps Done. onCreate gets ClockController from ViewModelProvider and sends its clocks
 * LiveData into ClockCountryAdapter. CountryClockTextWatcher filters that same data as the user
 * types, and item taps go through CountryClockCallback. The helper classes in this package read
 * the activity's public lateinit fields, so onCreate must assign those fields before any listener
 * can fire. A banner ad loads only when a connection is present.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.ClockCountryAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityCountryClockBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.worldclock.ClockController

class CountryClockActivity : AppBaseActivity() {
    lateinit var countryClockBinding: ActivityCountryClockBinding
    lateinit var headerBinding: AppHeaderBinding
    lateinit var countryAdapter: ClockCountryAdapter
    lateinit var clockController: ClockController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryClockBinding = ActivityCountryClockBinding.inflate(layoutInflater)
        setContentView(countryClockBinding.root)
        logEventWithValue(
            "CountryClockActivity",
            "onCreate"
        )
        clockController = ViewModelProvider(this).get(ClockController::class.java)

        // The observer is registered before countryAdapter is assigned below. This works because
        // LiveData delivers values to a lifecycle owner only once it has started, which is after
        // onCreate returns.
        clockController.clocks.observe(this, {
            it?.let {
                // Each new clocks value submits the full list, which replaces any filtered list
                // the search field is showing.
                countryAdapter.submitList(it)
            }
        })


        headerBinding = AppHeaderBinding.bind(countryClockBinding.appHeader.root)
        headerBinding.headerTitleText.text = getStringRes(this, R.string.title_activity_country)
        headerBinding.headerDoneTextImage.text = getStringRes(this, R.string.done)
        // Back goes through the dispatcher, so CountryClockBackCallback logs it the same way as a
        // system back press.
        headerBinding.headerBackImage.setOnClickListener({
            onBackPressedDispatcher.onBackPressed()
        })
        headerBinding.headerEndImage.visibility = View.GONE

        headerBinding.headerDoneTextImage.setOnClickListener({
            logEventWithValue(
                "CountryClockActivity",
                "headerEndImageClick"
            )
            // The caller gets only the result code, because the Intent carries no extras.
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        })

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        countryClockBinding.countryRecyclerView.layoutManager = layoutManager
        // The item callback is ignored while the list is hidden by an empty search; otherwise it
        // disables the list and flips the tapped city's added state (CountryClockCallback 0).
        countryAdapter = ClockCountryAdapter(this) {
            if (countryClockBinding.countryRecyclerView.visibility != View.VISIBLE) {
                return@ClockCountryAdapter
            }
            countryClockBinding.countryRecyclerView.isEnabled = false
            CountryClockCallback(this, 0).invoke(it)
        }
        countryClockBinding.countryRecyclerView.adapter = countryAdapter

        // Every text change filters clockController.clocks again and updates Done, the list and
        // the not-found view.
        countryClockBinding.countrySearchEditText.addTextChangedListener(
            CountryClockTextWatcher(
                this
            )
        )

        // Because the callback is tied to this activity's lifecycle, it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, CountryClockBackCallback(this))



        if (isInternetConnected(this)) {
            // Banner ad unit id
            if ("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX".isNotEmpty()) {
                // CountryClockAdCallback hides bannerAdContainer if the ad fails to show or is
                // closed.
                MyAd.getInstance().loadAdWithCallback(this, CountryClockAdCallback(this))
            } else {
                countryClockBinding.bannerAdContainer.visibility = View.GONE
            }
        } else {
            countryClockBinding.bannerAdContainer.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
