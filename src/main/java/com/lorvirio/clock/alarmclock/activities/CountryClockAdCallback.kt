/*
 * Hides the activity's banner ad container when MyAd reports that the ad failed to show or was
 * closed, so no empty space is left.
 */
package com.lorvirio.clock.alarmclock.activities

import android.view.View
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback

class CountryClockAdCallback(private val activity: CountryClockActivity) : MyAdCallback() {
    override fun onAdFailedToShow() {
        activity.countryClockBinding.bannerAdContainer.visibility = View.GONE
    }

    override fun onAdClosed() {
        activity.countryClockBinding.bannerAdContainer.visibility = View.GONE
    }
}
