package com.lorvirio.clock.alarmclock.NewAds.ads;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Adapts banner callbacks to a MyAdCallback; only load failure produces a caller-visible event.
 */
class MyAd$1 extends AdCallback {

    public final MyAdCallback callback;

    public MyAd$1(MyAdCallback myAdCallback) {
        this.callback = myAdCallback;
    }

    @Override
    public final void onAdDismissed() {
        // getClass() throws NullPointerException if callback is null and otherwise has no effect.
        this.callback.getClass();
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        this.callback.onAdClosed();
    }

    @Override
    public final void onAdClicked() {
        this.callback.getClass();
    }
}
