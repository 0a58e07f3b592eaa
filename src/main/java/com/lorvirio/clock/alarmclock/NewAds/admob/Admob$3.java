/*
 * An AdCallback subclass that overrides only the interstitial hooks. Each load result, success or
 * failure, first reads the current wall-clock time, and a show failure is ignored.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

class Admob$3 extends AdCallback {




    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {



        // Milliseconds since the epoch from Calendar, read when the load result arrives.
        long currentAdLoadTime = Calendar.getInstance()
                .getTimeInMillis();
        throw null;


    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {


        long currentAdLoadTime = Calendar.getInstance()
                .getTimeInMillis();
        throw null;


    }

    @Override
    public final void onAdShowFailed(AdError adError) {

    }
}
