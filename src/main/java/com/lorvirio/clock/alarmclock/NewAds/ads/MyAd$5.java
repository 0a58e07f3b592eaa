package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApInterstitialAd;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stores a loaded interstitial into the wrapper returned by loadInterstitial.
 */
class MyAd$5 extends AdCallback {

    public final ApInterstitialAd apInterstitialAd;

    public MyAd$5(ApInterstitialAd apInterstitialAd) {
        this.apInterstitialAd = apInterstitialAd;
    }

    /**
     * Failures leave interstitialAd null, so a later showInterstitial reports onAdFailedToLoad.
     */
    @Override
    public final void onAdLoadFailed(LoadAdError i) {
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        boolean adsEnabled = AdUtils.adsEnabled;
        // From here the wrapper passes the readiness check in showInterstitial.
        this.apInterstitialAd.setInterstitialAd(interstitialAd);
    }
}
