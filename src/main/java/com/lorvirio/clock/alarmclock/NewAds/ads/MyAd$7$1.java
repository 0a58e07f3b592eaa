package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class MyAd$7$1 extends AdCallback {
    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        throw null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        throw null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        throw null;
    }
}
