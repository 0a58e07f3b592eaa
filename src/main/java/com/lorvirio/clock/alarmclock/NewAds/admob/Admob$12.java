/*
 * Success listener for the primary native ad. It caches the ad in AdUtils.nativeAd, hands it to
 * the caller and attaches a paid-event listener tagged with the fixed native unit id.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.nativead.NativeAd;

class Admob$12 implements NativeAd.OnNativeAdLoadedListener {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final String idAd;

    public Admob$12(Context context, AdCallback callback, Admob admob) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.idAd = "YOUR_NATIVE_AD_UNIT_ID";
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // While this field is set, loadNativeAd makes no new request; Admob$11 clears it when a
        // load fails.
        AdUtils.nativeAd = nativeAd;
        callback.onAdPaid(nativeAd);

        nativeAd.setOnPaidEventListener(new NativePaidEventListener(this, context, idAd, nativeAd, 1));
    }
}
