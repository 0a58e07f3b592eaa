/*
 * Shows an interstitial when the posted task runs, but only if the activity is at least RESUMED.
 * Otherwise it dismisses the Admob loading dialog and reports a show failure to the callback. When
 * Admob.skipLoading is set it first reports onAdShowing, then posts AdTask type 2 to close the
 * dialog 1.5 seconds later.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ShowAdTask implements Runnable {
    public final Context context;
    public final AdCallback callback;
    public final Admob admob;
    public final InterstitialAd ad;

    public ShowAdTask(Context context, AdCallback adCallback, Admob admob, InterstitialAd interstitialAd) {
        this.admob = admob;
        this.context = context;
        this.callback = adCallback;
        this.ad = interstitialAd;
    }

    @Override
    public final void run() {
        Admob admob = this.admob;
        Context context = this.context;
        AdCallback adCallback = this.callback;
        InterstitialAd interstitialAd = this.ad;
        // context must be an AppCompatActivity, or the cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        if (!(activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0)) {
            Dialog dialog = admob.dialog;
            if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
                admob.dialog.dismiss();
            }
            // The failure is reported with code 0, and the interstitial is not shown.
            adCallback.onAdShowFailed(new AdError(0, " show fail in background after show loading ad", "aaaaa", null));
        } else {
            if (admob.skipLoading && adCallback != null) {
                adCallback.onAdShowing();
                // The no-argument Handler binds to the Looper of the thread it runs on, so run
                // must execute on a thread that has one, such as the main thread.
                new Handler().postDelayed(new AdTask(2,  admob, context), 1500L);
            }
            activity.getLifecycle().getCurrentState().name();
            ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name();
            interstitialAd.show((Activity) context);
        }

    }
}
