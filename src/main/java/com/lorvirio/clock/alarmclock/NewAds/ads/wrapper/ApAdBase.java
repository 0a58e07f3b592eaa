/*
 * Base for ad wrappers, holding a load status that starts at AD_INIT.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.wrapper;

public abstract class ApAdBase {

    public StatusAd status = StatusAd.AD_INIT;
}
