package com.lorvirio.clock.alarmclock.NewAds.ads.nativeAds;

import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback;

/**
 * Declares no members of its own; behaviour comes from MyAdCallback.
 */
class NativeAdView$1 extends MyAdCallback {
}
