/*
 * Lists the values an ad wrapper's status field can hold; ApAdBase starts at AD_INIT.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.wrapper;

public enum StatusAd {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_RENDER_SUCCESS
    ;

}
