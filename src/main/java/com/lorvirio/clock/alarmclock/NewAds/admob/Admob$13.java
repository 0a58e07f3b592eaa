/*
 * Event listener for the secondary native ad from Admob.loadSecondNativeAd, paired with Admob$14
 * and using the fixed secondary unit id. On failure it informs the caller and clears
 * AdUtils.nativeAdSecondary. h forwards an impression, and D forwards a click and logs it through
 * MyLogEventManager.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class Admob$13 extends AdListener {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final String idAd;

    public Admob$13(Context context, AdCallback callback, Admob admob) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.idAd = "YOUR_SECOND_NATIVE_AD_UNIT_ID";
    }

    @Override
    public final void f(LoadAdError loadAdError) {

        // The callback must be non-null here, and the cache is reset only after this call returns.
        callback.onAdLoadFailed(loadAdError);
        AdUtils.nativeAdSecondary = null;

    }


    @Override
    public final void h() {

        if (callback != null) {
            callback.onAdImpression();
        }

    }

    @Override
    public final void D() {

        if (callback != null) {
            callback.onAdClicked();
        }

        MyLogEventManager.logAdClickEvent(context, idAd);

    }
}
