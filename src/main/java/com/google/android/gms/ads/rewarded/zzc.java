package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbuj;
import com.google.android.gms.internal.ads.zzbxl;

/**
 * Runnable that loads a rewarded ad for adUnitId with the given request, reporting through the
 * callback.
 */
public final class zzc implements Runnable {
    public final Context A;
    public final String B;
    public final AdRequest C;
    public final RewardedAdLoadCallback D;

    public zzc(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        this.A = context;
        this.B = adUnitId;
        this.C = request;
        this.D = callback;
    }

    @Override
    public final void run() {
        Context context = this.A;
        String str = this.B;
        AdRequest adRequest = this.C;
        RewardedAdLoadCallback rewardedAdLoadCallback = this.D;
        try {
            // Only IllegalStateException is caught. It is reported with this context under the
            // "RewardedAd.load" tag.
            new zzbxl(context, str).d(adRequest.a, rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            zzbuj.c(context).a("RewardedAd.load", e);
        }
    }
}
