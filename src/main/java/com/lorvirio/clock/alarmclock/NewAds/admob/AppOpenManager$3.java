package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the resume ad shown by showResumeAd.
 */
class AppOpenManager$3 extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenManager$3(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a() {
        AppOpenManager appOpenManager = this.appOpenManager;
        Activity activity = appOpenManager.currentActivity;
        if (activity != null) {
            // Logged with a null ad id, unlike AppOpenManager$4.
            MyLogEventManager.logAdEvent(activity, null);
        }
    }

    @Override
    public final void b() {
        AppOpenManager appOpenManager = this.appOpenManager;
        // Empties the resume slot and resets the shared showing flag, then requests the next resume
        // ad through loadAd(true).
        appOpenManager.resumeAppOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void e() {
        AppOpenManager appOpenManager = this.appOpenManager;
        // Marks an ad as showing and empties the resume slot, so the same ad cannot be shown
        // twice.
        AppOpenManager.isShowingAd = true;
        appOpenManager.resumeAppOpenAd = null;
    }
}
