package com.lorvirio.clock.alarmclock.NewAds.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApNativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback for loadNativeAd: load failure goes out as onAdClosed, show failure as
 * onAdFailedToShow, and a loaded ad is rendered with the caller's layout.
 */
class MyAd$14 extends AdCallback {

    public final Activity activity;

    public final FrameLayout container;

    public final MyAd adManager;

    public final MyAdCallback callback;

    public final RelativeLayout placeholder;

    public final int layoutId;

    public MyAd$14(int layoutId, Activity activity, FrameLayout container, RelativeLayout placeholder, MyAd adManager, MyAdCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
        this.layoutId = layoutId;
        this.activity = activity;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAdDismissed() {
        // getClass() throws NullPointerException when callback is null and otherwise does nothing.
        callback.getClass();
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        callback.onAdClosed();
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        callback.onAdFailedToShow();
    }

    @Override
    public final void onAdClicked() {
        callback.getClass();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd admobNativeAd) {
        callback.getClass();
        // Not cached in AdUtils; each loadNativeAd call loads its own ad.
        ApNativeAd nativeAd = new ApNativeAd(layoutId, admobNativeAd);
        adManager.getClass();
        MyAd.populateNativeAd(activity, nativeAd, container, placeholder);
    }
}
