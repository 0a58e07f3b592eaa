package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Reload callback used after an interstitial is shown. Success refills the wrapper, and failure
 * empties it and reports onAdClosed.
 */
class MyAd$6$1 extends AdCallback {

    public final MyAd$6 showCallback;

    public MyAd$6$1(MyAd$6 showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        // Emptied before notifying so the caller sees an unloaded wrapper.
        this.showCallback.ad.setInterstitialAd(null);
        this.showCallback.callback.onAdClosed();
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        this.showCallback.callback.onAdFailedToShow();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.showCallback.ad.setInterstitialAd(interstitialAd);
        this.showCallback.callback.getClass();
    }
}
