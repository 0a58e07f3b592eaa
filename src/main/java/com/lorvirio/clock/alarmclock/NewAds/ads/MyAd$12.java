package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Preload callback for the AdUtils.nativeAdSecondary slot; a failure empties the slot so
 * preloadNative can retry.
 */
class MyAd$12 extends AdCallback {
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        AdUtils.nativeAdSecondary = null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        AdUtils.nativeAdSecondary = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Kept until a failure callback clears it.
        AdUtils.nativeAdSecondary = nativeAd;
    }

    public MyAd$12() {
    }
}
