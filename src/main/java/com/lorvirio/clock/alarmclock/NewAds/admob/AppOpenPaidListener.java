/*
 * Forwards each paid-event report for an app-open ad to MyLogEventManager.logPaidAdEvent. The call
 * gets the application context, reached through the load callback's manager, along with the
 * reported AdValue and two values read from the ad and from its response info. The type given at
 * construction picks a switch branch, and both branches make the same logging call, so type does
 * not change what is logged.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener implements OnPaidEventListener {

    public final int type;

    public final AppOpenManager.LoadCallback loadCallback;

    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener(AppOpenManager.LoadCallback loadCallback, AppOpenAd appOpenAd, int type) {
        this.type = type;
        this.loadCallback = loadCallback;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.type) {
            case 0:
                MyLogEventManager.logPaidAdEvent(loadCallback.manager.application.getApplicationContext(), adValue, appOpenAd.a(), appOpenAd.getResponseInfo().a());
                break;
            default:
                MyLogEventManager.logPaidAdEvent(loadCallback.manager.application.getApplicationContext(), adValue, appOpenAd.a(), appOpenAd.getResponseInfo().a());
                break;
        }
    }
}
