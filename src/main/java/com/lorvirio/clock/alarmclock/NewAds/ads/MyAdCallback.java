/*
 * Outcome hooks that MyAd calls; each does nothing unless overridden.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads;

public class MyAdCallback {

    public void onAdClosed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdFailedToLoad() {
    }

}
