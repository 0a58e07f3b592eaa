/*
 * Wraps an AdMob InterstitialAd; storing one through the setter also marks the wrapper AD_LOADED,
 * while assigning the public field directly leaves status unchanged.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.wrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ApInterstitialAd extends ApAdBase {

    public InterstitialAd interstitialAd;

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.status = StatusAd.AD_LOADED;
    }
}
