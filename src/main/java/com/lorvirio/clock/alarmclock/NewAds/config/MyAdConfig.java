/*
 * Holds ad settings for an Application; the one-argument constructor starts with ads disabled, an
 * empty ad list and loaded false, while the no-argument one leaves every field at Java defaults,
 * including a null list.
 */
package com.lorvirio.clock.alarmclock.NewAds.config;

import android.app.Application;

import java.util.ArrayList;

public class MyAdConfig {

    public Application application;
    public boolean adsEnabled;
    public ArrayList<String> adList;
    public boolean loaded;

    public MyAdConfig() {
    }

    public MyAdConfig(Application application) {
        adsEnabled = false;
        adList = new ArrayList<>();
        loaded = false;
        this.application = application;
    }
}
