package com.lorvirio.clock.alarmclock.NewAds.ads;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.admob.Admob;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApInterstitialAd;
import com.google.android.gms.ads.AdError;

/**
 * Show callback for showInterstitial; it decides what happens to the wrapper once the ad is shown
 * or fails to show.
 */
class MyAd$6 extends AdCallback {

    public final MyAdCallback callback;

    public final Context context;

    public final ApInterstitialAd ad;

    public final boolean reloadOnFail;

    public MyAd$6(MyAdCallback callback, Context context, ApInterstitialAd ad) {
        this.callback = callback;
        // Always false here, so only the else branches below run for instances built by this
        // constructor.
        this.reloadOnFail = false;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public final void onAdDismissed() {
        callback.getClass();
    }

    @Override
    public final void onAdShown() {
        callback.getClass();
        if (reloadOnFail) {
            Admob.getInstance().loadInterstitial(context, ad.interstitialAd.getAdUnitId(), new MyAd$6$1(this));
        } else {
            // Emptying the wrapper keeps a shown ad from being shown twice; the next
            // showInterstitial reports onAdFailedToLoad until loadInterstitial runs again.
            ad.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdShowFailed(AdError adError) {
        // The caller is notified before the wrapper is emptied.
        callback.onAdFailedToShow();
        if (reloadOnFail) {
            Admob.getInstance().loadInterstitial(context, ad.interstitialAd.getAdUnitId(), new MyAd$6$2(this));
        } else {
            ad.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdImpression() {
        callback.getClass();
    }

    @Override
    public final void onAdShowing() {
        callback.onAdFailedToLoad();
    }
}
