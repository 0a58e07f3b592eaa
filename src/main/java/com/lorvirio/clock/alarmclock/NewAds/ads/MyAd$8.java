package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

class MyAd$8 extends AdCallback {
    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        throw null;
    }
}
