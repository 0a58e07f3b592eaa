/*
 * Lists four ad formats as enum constants: banner, interstitial, native and app-open.
 */
package com.lorvirio.clock.alarmclock.NewAds.Funtion;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    APP_OPEN;
}
