package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdError;

class MyAd$7 extends AdCallback {
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShown() {
        throw null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        throw null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowing() {
        throw null;
    }
}
