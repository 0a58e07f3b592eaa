/*
 * Application base that, at startup, stores the first-launch time once and loads the saved total
 * ad revenue into AppUtil.totalRevenue.
 */
package com.lorvirio.clock.alarmclock.NewAds.application;

import android.app.Application;

import com.lorvirio.clock.alarmclock.NewAds.config.MyAdConfig;
import com.lorvirio.clock.alarmclock.NewAds.util.AppUtil;
import com.lorvirio.clock.alarmclock.NewAds.util.SharePreferenceUtils;

import java.util.ArrayList;

@Deprecated
public abstract class AdsApplication extends Application {

    /**
     * Declared final, so subclasses cannot override this startup sequence.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        new ArrayList<>();
        MyAdConfig adConfig = new MyAdConfig(this);

        // Written only while nothing is stored, since the getter returns 0 when absent, so later
        // launches keep the first value.
        if (SharePreferenceUtils.getInstallTime(this) == 0) {
            getSharedPreferences("dd_ad_pref", 0).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }

        AppUtil.totalRevenue = getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f);
    }
}
