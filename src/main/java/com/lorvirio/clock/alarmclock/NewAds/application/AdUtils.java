/*
 * Static ad state shared across the app: an enabled flag, a unit id, one shared interstitial
 * wrapper, a load limit of 3, flags for initialized, loading and showing, and two cached native
 * ads that start null.
 */
package com.lorvirio.clock.alarmclock.NewAds.application;

import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApInterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdUtils {

     public static boolean adsEnabled;
     public static String adUnitId;
     public static ApInterstitialAd interstitialAdWrapper = new ApInterstitialAd();
     public static int adLoadLimit = 3;
     public static boolean adInitialized;
     public static boolean adLoading = false;

     public static boolean adShowing;
     public static NativeAd nativeAd = null;
     public static NativeAd nativeAdSecondary = null;
}
