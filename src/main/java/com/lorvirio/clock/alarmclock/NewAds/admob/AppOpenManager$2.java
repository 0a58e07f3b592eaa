package com.lorvirio.clock.alarmclock.NewAds.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Routes a loaded ad into the resume slot or the app-open slot, according to isResume.
 */
class AppOpenManager$2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isResume;

    public AppOpenManager$2(AppOpenManager appOpenManager, boolean isResume) {
        this.manager = appOpenManager;
        this.isResume = isResume;
    }

    /**
     * A failed load leaves the slot and its load time unchanged.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        boolean isResume = this.isResume;
        AppOpenManager appOpenManager = this.manager;
        if (isResume) {
            appOpenManager.resumeAppOpenAd = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this, appOpenAd, 1));
            // The timestamp is taken at load, and isAdAvailable uses it for the 4-hour expiry.
            appOpenManager.resumeAdLoadTime = new Date().getTime();
        }
        else {
            appOpenManager.appOpenAd = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this, appOpenAd, 0));
            appOpenManager.appOpenAdLoadTime = new Date().getTime();
        }
    }
}
