package com.google.android.gms.ads.rewarded;

import com.google.android.gms.internal.ads.zzbuj;
import com.google.android.gms.internal.ads.zzbxl;

/**
 * Only IllegalStateException is caught and reported under the "RewardedAd.loadAdManager" tag. Any
 * other exception propagates out of run().
 */
public final class zzb implements Runnable {
    @Override
    public final void run() {
        try {
            new zzbxl(null, null);
            throw null;
        } catch (IllegalStateException e) {
            zzbuj.c(null).a("RewardedAd.loadAdManager", e);
        }
    }
}
