/*
 * Pairs an AdMob NativeAd with an int view id, and marks the wrapper AD_LOADED as soon as it is
 * constructed.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.wrapper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class ApNativeAd extends ApAdBase {

    public final NativeAd admobNativeAd;
    public final int nativeViewId;

    public ApNativeAd(int nativeAdViewId, NativeAd admobNativeAd) {
        this.nativeViewId = nativeAdViewId;
        this.admobNativeAd = admobNativeAd;
        this.status = StatusAd.AD_LOADED;
    }

    @NonNull
    @Override
    public final String toString() {
        // The nativeView part is fixed text; only the status and the ad's own string form vary.
        return "Status:" + this.status + " == nativeView:null == admobNativeAd:" + admobNativeAd;
    }
}
