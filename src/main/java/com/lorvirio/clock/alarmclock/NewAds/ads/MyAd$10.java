package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Preload callback for the AdUtils.nativeAd slot.
 */
class MyAd$10 extends AdCallback {
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        // Clearing on failure lets the next preloadExitNative call, which checks for null, start a
        // fresh load.
        AdUtils.nativeAd = null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        AdUtils.nativeAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Kept until a failure callback clears it; showing does not remove it.
        AdUtils.nativeAd = nativeAd;
    }

    public MyAd$10() {
    }
}
