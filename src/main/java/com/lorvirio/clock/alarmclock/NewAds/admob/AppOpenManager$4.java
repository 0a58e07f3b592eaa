package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;
import android.app.Dialog;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callbacks for the app-open ad shown from onResume. This class owns closing loadingDialog.
 */
class AppOpenManager$4 extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenManager$4(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a() {
        AppOpenManager appOpenManager = this.appOpenManager;
        Activity activity = appOpenManager.currentActivity;
        if (activity != null) {
            boolean adsEnabled = AdUtils.adsEnabled;
            String adId = "ca-app-pub-0000000000000000/0000000000";
            // The log entry carries the app-open ad unit id.
            MyLogEventManager.logAdEvent(activity, adId);
        }
    }

    @Override
    public final void b() {
        AppOpenManager appOpenManager = this.appOpenManager;
        // Releasing the ad and the shared flag lets a later start load and show another one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        Dialog dialog = appOpenManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // Dismiss can throw if the dialog's window is gone, so the error is swallowed.
            try {
                appOpenManager.loadingDialog.dismiss();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager appOpenManager = this.appOpenManager;
        Activity activity = appOpenManager.currentActivity;
        // The dialog is dismissed only while the activity is alive. The ad reference and the flag
        // are reset either way.
        if (activity != null && !activity.isDestroyed()) {
            Dialog dialog = appOpenManager.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                try {
                    appOpenManager.loadingDialog.dismiss();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    @Override
    public final void d() {
        AppOpenManager appOpenManager = this.appOpenManager;
        if (appOpenManager.currentActivity != null) {
        }
    }

    @Override
    public final void e() {
        AppOpenManager appOpenManager = this.appOpenManager;
        // The slot is emptied as the ad starts, so a second start finds no ad and loads a fresh
        // one instead.
        AppOpenManager.isShowingAd = true;
        appOpenManager.appOpenAd = null;
    }
}
