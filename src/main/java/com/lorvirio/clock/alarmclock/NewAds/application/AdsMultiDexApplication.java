/*
 * MultiDex Application base that builds a MyAdConfig held in adConfig, stores the install time on
 * first launch and loads the saved total ad revenue into AppUtil.totalRevenue.
 */
package com.lorvirio.clock.alarmclock.NewAds.application;

import androidx.multidex.MultiDexApplication;

import com.lorvirio.clock.alarmclock.NewAds.config.MyAdConfig;
import com.lorvirio.clock.alarmclock.NewAds.util.AppUtil;
import com.lorvirio.clock.alarmclock.NewAds.util.SharePreferenceUtils;

import java.util.ArrayList;

public abstract class AdsMultiDexApplication extends MultiDexApplication {

    public MyAdConfig adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        new ArrayList<>();

        adConfig = new MyAdConfig(this);

        if (SharePreferenceUtils.getInstallTime(this) == 0) {
            // Uses the same file and key that SharePreferenceUtils.getInstallTime reads, so the
            // check and the write see one value.
            this.getSharedPreferences("dd_ad_pref", 0).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }

        // Falls back to 0 when no revenue total has been saved yet.
        AppUtil.totalRevenue = this.getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0F);
    }

}
