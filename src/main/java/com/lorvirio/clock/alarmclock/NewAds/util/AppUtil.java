/*
 * Static globals: a debug flag defaulting to true and a running ad revenue total.
 */
package com.lorvirio.clock.alarmclock.NewAds.util;

public class AppUtil {

    public static Boolean debugMode = true;

    public static float totalRevenue = 0;

}
