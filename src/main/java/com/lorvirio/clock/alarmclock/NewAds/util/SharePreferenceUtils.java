/*
 * Reads the stored install time from the dd_ad_pref preferences, returning 0 when it was never
 * written.
 */
package com.lorvirio.clock.alarmclock.NewAds.util;

import android.content.Context;

public class SharePreferenceUtils {

    public static long getInstallTime(Context context){
        return context.getSharedPreferences("dd_ad_pref", 0).getLong("KEY_INSTALL_TIME",0L);
    }

}
