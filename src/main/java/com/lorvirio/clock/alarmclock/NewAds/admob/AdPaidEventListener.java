/*
 * Sends an ad's paid-event value to MyLogEventManager.logPaidEvent, along with a Context, an ad
 * unit id and a response value read from the ad object. The int type decides how the two Object
 * fields are cast. With 0 they are a Context and an InterstitialAd. With any other value they are
 * an Admob$8, whose admob.context supplies the Context, and an AdView.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final Object adObject;
    public final Object context;
    public final int type;

    public AdPaidEventListener(int type, Object context, Object adObject) {
        this.type = type;
        this.context = context;
        this.adObject = adObject;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.type) {
            case 0: {
                Context context = (Context) this.context;
                InterstitialAd interstitialAd = (InterstitialAd) adObject;
                // For interstitials the ad id and response value come from the ad's a() and
                // b().a(). A type that does not match its objects fails with ClassCastException.
                MyLogEventManager.logPaidEvent(context, adValue, interstitialAd.a(), interstitialAd.b().a());
                return;
            }
            default: {
                Admob$8 bannerCallback = (Admob$8) this.context;
                BaseAdView baseAdView = (AdView) adObject;
                MyLogEventManager.logPaidEvent(bannerCallback.admob.context, adValue, baseAdView.getAdUnitId(), baseAdView.getResponseInfo().a());
                return;
            }
        }
    }
}
