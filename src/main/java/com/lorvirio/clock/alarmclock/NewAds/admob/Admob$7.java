/*
 * The full-screen callback that onInterstitialLoaded attaches to each interstitial before it is
 * shown. It reads the Admob singleton's fromAppOpen and skipLoading flags, dismisses its loading
 * dialog, toggles AppOpenManager.suspended and reports each stage to the caller's AdCallback,
 * which may be null.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class Admob$7 extends FullScreenContentCallback {
    public final Admob admob;
    public final AdCallback callback;
    public final Context context;
    public final InterstitialAd interstitialAd;

    public Admob$7(Context context, AdCallback callback, Admob admob, InterstitialAd interstitialAd) {
        this.admob = admob;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }


    @Override
    public final void a() {

        if (admob.fromAppOpen) {
            AppOpenManager.getInstance().skipNextResume = true;
        }
        if (callback != null) {
            callback.onAdDismissed();
        }
        // The id logged here is the same string that onInterstitialLoaded uses as the preference
        // key for its per-unit count.
        String idad = interstitialAd.a();
        MyLogEventManager.logAdClickEvent(context, idad);
    }

    @Override
    public final void c(AdError adError) {
        // Everything in this method runs only when a callback was supplied, and that includes
        // dismissing the dialog.
        if (callback != null) {
            callback.onAdShowFailed(adError);

            // When skipLoading is set on the singleton, onAdShowing is suppressed both here and in
            // b.
            if (!admob.skipLoading) {
                callback.onAdShowing();
            }

            if (admob.dialog != null) {
                admob.dialog.dismiss();
            }
        }

    }

    @Override
    public final void e() {
        AppOpenManager.getInstance().suspended = true;
    }

    @Override
    public final void b() {

        // This resets the shared counter that onInterstitialLoaded sets to 3 and increments before
        // it decides whether to show the dialog.
        AdUtils.adLoadLimit = 0;
        if (!AdUtils.adsEnabled) {
            AdUtils.adsEnabled = true;
        }

        // This undoes e, which set the flag to true.
        AppOpenManager.getInstance().suspended = false;

        if (callback != null) {
            if (!admob.skipLoading) {
                callback.onAdShowing();
            }
            // In b, onAdShowing, when it is not skipped, comes before onAdShown.
            callback.onAdShown();

        }

        if (admob.dialog != null) {
            admob.dialog.dismiss();
        }
    }

}
