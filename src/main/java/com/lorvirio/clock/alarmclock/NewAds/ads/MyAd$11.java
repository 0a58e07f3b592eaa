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
 * Renders a freshly loaded native ad on the post-call screen when no cached ad was available.
 */
class MyAd$11 extends AdCallback {

    public final MyAd adManager;

    public final Activity activity;

    public final int layoutAdsId;

    public final FrameLayout container;

    public final RelativeLayout shimmer;

    public final MyAdCallback listener;

    public MyAd$11(Activity activity, FrameLayout container, RelativeLayout shimmer, MyAd adManager, MyAdCallback listener) {
        this.adManager = adManager;
        this.activity = activity;
        // Fixed to the same layout the cached path in showPostCallNative uses, so both paths look
        // alike.
        this.layoutAdsId = 2131492919;
        this.container = container;
        this.shimmer = shimmer;
        this.listener = listener;
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        // The listener hears onAdClosed first; the slot is cleared after it returns.
        this.listener.onAdClosed();
        AdUtils.nativeAd = null;
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        this.listener.onAdFailedToShow();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is rendered but not stored in AdUtils.nativeAd, so the next showPostCallNative
        // loads again.
        ApNativeAd apNativeAd = new ApNativeAd(this.layoutAdsId, nativeAd);
        // Null check on adManager only; populateNativeAd is static.
        this.adManager.getClass();
        MyAd.populateNativeAd(this.activity, apNativeAd, this.container, this.shimmer);
    }
}
