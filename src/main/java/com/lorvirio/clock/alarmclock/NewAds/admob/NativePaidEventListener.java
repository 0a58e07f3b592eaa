/*
 * Logs a native ad's paid event through MyLogEventManager.logPaidEvent, using the stored Context,
 * ad unit id and the value of nativeAd.g().a(). All three branches make this same call.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.content.Context;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidEventListener implements OnPaidEventListener {
    public final Context context;
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener listener;
    public final int type;

    /**
     * Its g().a() value is read on every paid event, so it must not be null.
     */
    public final NativeAd nativeAd;

    /**
     * listener is the loader that received nativeAd; type only picks the branch in onPaidEvent.
     */
    public NativePaidEventListener(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener, Context context, String adUnitId, NativeAd nativeAd, int type) {
        this.type = type;
        this.listener = onNativeAdLoadedListener;
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.type) {
            case 0: {
                MyLogEventManager.logPaidEvent(this.context, adValue, this.adUnitId, this.nativeAd.g().a());
                return;
            }
            case 1: {
                MyLogEventManager.logPaidEvent(this.context, adValue, this.adUnitId, this.nativeAd.g().a());
                return;
            }
            default:
                MyLogEventManager.logPaidEvent(this.context, adValue, this.adUnitId, this.nativeAd.g().a());
                return;
        }
    }
}
