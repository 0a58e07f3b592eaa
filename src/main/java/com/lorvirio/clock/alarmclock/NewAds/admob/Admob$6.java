/*
 * The load callback that Admob.loadInterstitial passes in. A loaded ad goes to the caller's
 * onAdLoaded and gets a paid-event listener; a failure goes to onAdLoadFailed. The callback may be
 * null on both paths.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class Admob$6 extends InterstitialAdLoadCallback {
    public final AdCallback callback;
    public final Context context;

    public Admob$6(AdCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void b(Object o) {
        // The result arrives as an Object and is cast, so anything other than an InterstitialAd
        // throws ClassCastException here.
        InterstitialAd interstitialAd1 = (InterstitialAd) o;
        // Each successful load appends one character, so an id of x becomes x1, then x11 after the
        // next success.
        AdUtils.adUnitId = AdUtils.adUnitId + "1";
        if (callback != null) {
            callback.onAdLoaded(interstitialAd1);

        }
        interstitialAd1.setOnPaidEventListener(new AdPaidEventListener(0, context, interstitialAd1));
    }

    @Override
    public final void a(LoadAdError loadAdError) {
        boolean adsEnabled = AdUtils.adsEnabled;
        if (callback != null) {
            callback.onAdLoadFailed(loadAdError);

        }
    }
}
