package com.lorvirio.clock.alarmclock.NewAds.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApNativeAd;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Renders a freshly loaded native ad for the exit dialog when AdUtils.nativeAdSecondary was empty.
 */
class MyAd$13 extends AdCallback {

    public final MyAd adManager;

    public final Activity activity;

    public final int layoutAdsId;

    public final FrameLayout container;

    public final RelativeLayout shimmer;

    public final MyAdCallback listener;

    public MyAd$13(Activity activity, FrameLayout container, RelativeLayout shimmer, MyAd adManager, MyAdCallback listener) {
        this.adManager = adManager;
        this.activity = activity;
        // Same layout as the cached path in showExitNative.
        this.layoutAdsId = 2131492919;
        this.container = container;
        this.shimmer = shimmer;
        this.listener = listener;
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        // The listener hears onAdClosed first; the secondary slot is cleared after it returns.
        this.listener.onAdClosed();
        AdUtils.nativeAdSecondary = null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        this.listener.onAdFailedToShow();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Rendered without caching, so the next showExitNative loads again.
        ApNativeAd apNativeAd = new ApNativeAd(this.layoutAdsId, nativeAd);
        this.adManager.getClass();
        MyAd.populateNativeAd(this.activity, apNativeAd, this.container, this.shimmer);
    }
}
