package com.lorvirio.clock.alarmclock.NewAds.Event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lorvirio.clock.alarmclock.NewAds.util.AppUtil;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's own ad revenue and click logging. Paid events add to AppUtil.totalRevenue, which is
 * kept in dd_ad_pref under the key the application reads back at start.
 */
public class MyLogEventManager {

    /**
     * Adds the paid value (reported in micros, e.g. 2,500 micros = 0.0025) to the running total,
     * saves it, and logs the event with the ad unit and the network that served the ad.
     */
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adSource) {
        float revenue = adValue.getValueMicros() / 1000000f;
        AppUtil.totalRevenue = AppUtil.totalRevenue + revenue;
        if (context != null) {
            context.getSharedPreferences("dd_ad_pref", 0).edit()
                    .putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", AppUtil.totalRevenue).apply();
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("value", revenue);
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putString("ad_unit_name", adUnitId);
        bundle.putString("ad_source", adSource);
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle);
    }

    /** The app-open ad's paid event, logged the same way. */
    public static void logPaidAdEvent(Context context, AdValue adValue, String adUnitId, String adSource) {
        logPaidEvent(context, adValue, adUnitId, adSource);
    }

    public static void logAdClickEvent(Context context, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", bundle);
    }

    /** A click on an app-open ad; adUnitId may be null. */
    public static void logAdEvent(Activity activity, String adUnitId) {
        logAdClickEvent(activity, adUnitId);
    }
}
