package com.lorvirio.clock.alarmclock.NewAds.Funtion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Every method but onAdPaid is an empty default, so a subclass overrides only the ad events it needs.
 */
public class AdCallback {

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowing() {
    }

    public void onAdShowFailed(AdError adError) {
    }

    public void onAdLoadFailed(LoadAdError loadAdError) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /**
     * The native loaders (Admob$10, $12, $14) report a loaded ad here; it goes on to
     * onNativeAdLoaded, where the MyAd callbacks render or cache it.
     */
    public void onAdPaid(NativeAd nativeAd) {
        onNativeAdLoaded(nativeAd);
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdDismissed() {
    }

    public void onAdShown() {
    }
}
