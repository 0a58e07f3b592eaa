/*
 * Event listener for the video native ads from Admob.loadVideoNativeAd, paired with Admob$10 and
 * carrying the caller's unit id. A failure goes straight to the callback, with no cache to clear.
 * h forwards to onAdClicked, and D forwards to onAdDismissed and logs a click for the unit id.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class Admob$9 extends AdListener {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final String idAd;

    public Admob$9(Context context, AdCallback callback, Admob admob, String idAd) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.idAd = idAd;
    }


    @Override
    public final void f(LoadAdError loadAdError) {

        // There is no null check here, so loadVideoNativeAd must be given a non-null callback.
        callback.onAdLoadFailed(loadAdError);
    }



    @Override
    public final void h() {

        if (callback != null) {
            callback.onAdClicked();
        }

    }


    @Override
    public final void D() {
        if (callback != null) {

            callback.onAdDismissed();
        }
        MyLogEventManager.logAdClickEvent(context, idAd);


    }
}
