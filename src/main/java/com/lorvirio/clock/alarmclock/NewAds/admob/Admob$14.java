/*
 * Success listener for the secondary native ad. It caches the ad in AdUtils.nativeAdSecondary,
 * passes it to the caller's onAdPaid and attaches a paid-event listener with the fixed secondary
 * unit id.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.nativead.NativeAd;

class Admob$14 implements NativeAd.OnNativeAdLoadedListener {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final String idAd;

    public Admob$14(Context context, AdCallback callback, Admob admob) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.idAd = "YOUR_SECOND_NATIVE_AD_UNIT_ID";
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Caching the ad here makes later loadSecondNativeAd calls do nothing until Admob$13
        // clears the field after a failed load.
        AdUtils.nativeAdSecondary = nativeAd;
        callback.onAdPaid(nativeAd);
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(
                this,
                context,
                idAd,
                nativeAd,
                2));
    }
}
