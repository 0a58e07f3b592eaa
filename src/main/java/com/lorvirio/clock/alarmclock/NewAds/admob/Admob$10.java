/*
 * Load listener for the video native ads requested by Admob.loadVideoNativeAd. It hands each
 * loaded ad to the caller's onAdPaid and attaches a paid-event listener that carries the caller's
 * unit id. Unlike the primary and secondary native listeners, it stores nothing in AdUtils, so
 * video ads are not cached.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

class Admob$10  implements NativeAd.OnNativeAdLoadedListener {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final String idAd;

    public Admob$10(Context context, AdCallback callback, Admob admob, String idAd) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.idAd = idAd;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onAdPaid(nativeAd);
        // This listener passes 0 as the final argument, where Admob$12 passes 1 and Admob$14
        // passes 2.
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(
                this,
                context,
                idAd,
                nativeAd,
                0));

    }
}
