/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Never instantiated: no native ad ever loads. a: advertiser, b: body, c: call to action,
 * d: headline, e: icon, f: price, g: response info, h: star rating.
 */
public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract String f();

    public abstract ResponseInfo g();

    public abstract Double h();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract static class Image {
        /** The drawable. */
        public Drawable b;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
