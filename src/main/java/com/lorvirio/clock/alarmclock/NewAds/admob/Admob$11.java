/*
 * Event listener for the primary native ad requested by Admob.loadNativeAd, and paired with
 * Admob$12. It reports a failure to the caller and clears AdUtils.nativeAd, logs an analytics
 * event in h, and in D forwards the click and logs it, all under the fixed native unit id set in
 * the constructor.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;
import android.os.Bundle;

import com.lorvirio.clock.alarmclock.MyApplication;
import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class Admob$11 extends AdListener {
    public final AdCallback callback;
    public final String idAd;
    public final Context context;

    public Admob$11(Context context, AdCallback callback) {
        this.callback = callback;
        this.idAd = "YOUR_NATIVE_AD_UNIT_ID";
        this.context = context;
    }

    @Override
    public final void f(LoadAdError loadAdError) {

        callback.onAdLoadFailed(loadAdError);
        // Clearing the cached ad lets the next loadNativeAd call request again, because that
        // method only loads while AdUtils.nativeAd is null.
        AdUtils.nativeAd = null;
    }

    @Override
    public final void h() {
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", "Native");
        bundle.putString("ad_unit_name", idAd);

        // This event uses the same ad_format and ad_unit_name keys as the load-request event in
        // loadNativeAd.
        MyApplication.contextAnalytics.logEvent("PostCall_ad_impression", bundle);

    }

    @Override
    public final void D() {
        if (callback != null) {

            callback.onAdClicked();
        }

        MyLogEventManager.logAdClickEvent(context, idAd);

    }
}
