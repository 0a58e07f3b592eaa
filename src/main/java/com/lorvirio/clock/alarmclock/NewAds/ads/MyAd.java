package com.lorvirio.clock.alarmclock.NewAds.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorvirio.clock.alarmclock.NewAds.admob.Admob;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApInterstitialAd;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApNativeAd;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class MyAd {

    public volatile static MyAd INSTANCE;

    /**
     * Created lazily on first call; synchronized so concurrent first calls still get one shared
     * instance.
     */
    public static synchronized MyAd getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MyAd();
        }
        return INSTANCE;
    }

    /**
     * Loads into the shared AdUtils.nativeAd slot only while it is empty; MyAd$10 stores the
     * result or clears the slot again on failure.
     */
    public void preloadExitNative(Context context) {
        if (AdUtils.nativeAd == null) {
            Admob.getInstance().loadNativeAd(context, new MyAd$10());
        }
    }

    /**
     * Same as preloadExitNative but for AdUtils.nativeAdSecondary, filled or cleared by MyAd$12.
     */
    public void preloadNative(Context context) {
        if (AdUtils.nativeAdSecondary == null) {
            Admob.getInstance().loadSecondNativeAd(context, new MyAd$12());
        }
    }

    /**
     * With no loaded ad, only the shimmer is hidden and the container keeps its current visibility
     * and children.
     */
    public static void populateNativeAd(Activity activity, ApNativeAd nativeAd, FrameLayout frAdContainer, RelativeLayout shimmerLayout) {
        if (nativeAd.admobNativeAd == null) {
            shimmerLayout.setVisibility(View.GONE);
            return;
        }

        // Inflated with a null parent, so layout attributes on the layout's root are not applied
        // until addView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(nativeAd.nativeViewId, (ViewGroup) null);

        shimmerLayout.setVisibility(View.GONE);
        frAdContainer.setVisibility(View.VISIBLE);

        Admob.getInstance().populateNativeAdView(nativeAd.admobNativeAd, adView);
        // Clearing first means repeated calls replace the previous ad view instead of stacking
        // views.
        frAdContainer.removeAllViews();
        frAdContainer.addView(adView);
    }

    public void loadAdWithCallback(Activity activity, MyAdCallback myAdCallback) {
        // A banner load failure reaches the caller as onAdClosed, through MyAd$1.
        Admob.getInstance().loadBannerAd(activity, new MyAd$1(myAdCallback));
    }

    public final void loadNativeAd(Activity activity, String nativeId, int layoutAdsId, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        // Loads with the given nativeId and renders through MyAd$14; the loaded ad is not cached
        // in AdUtils.
        Admob.getInstance().loadVideoNativeAd(activity, nativeId, new MyAd$14(layoutAdsId, activity, frAdContainer, shimmerLayout, this, listener));
    }

    /**
     * Shows the cached AdUtils.nativeAd if present; otherwise loads one and MyAd$11 renders it on
     * arrival. Showing does not clear the cache, so later calls reuse the same ad.
     */
    public final void showPostCallNative(Activity activity, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        Objects.toString(AdUtils.nativeAd);
        NativeAd nativeAd = AdUtils.nativeAd;
        if (nativeAd == null) {
            Admob.getInstance().loadNativeAd(activity, new MyAd$11(activity, frAdContainer, shimmerLayout, this, listener));
            return;
        }
        // 2131492919 is the layout resource of the native ad view
        ApNativeAd apNativeAd = new ApNativeAd(2131492919, nativeAd);
        populateNativeAd(activity, apNativeAd, frAdContainer, shimmerLayout);
    }

    /**
     * Same flow as showPostCallNative but uses AdUtils.nativeAdSecondary and MyAd$13.
     */
    public final void showExitNative(Activity activity, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        Objects.toString(AdUtils.nativeAdSecondary);
        NativeAd nativeAdSecondary = AdUtils.nativeAdSecondary;
        if (nativeAdSecondary == null) {
            Admob.getInstance().loadSecondNativeAd(activity, new MyAd$13(activity, frAdContainer, shimmerLayout, this, listener));
            return;
        }
        ApNativeAd apNativeAd = new ApNativeAd(2131492919, nativeAdSecondary);
        populateNativeAd(activity, apNativeAd, frAdContainer, shimmerLayout);
    }

    /**
     * Returns at once with an empty wrapper; MyAd$5 sets interstitialAd only after a successful
     * load, so callers must not assume it is ready.
     */
    public ApInterstitialAd loadInterstitial(Context context) {
        ApInterstitialAd apInterstitialAd = new ApInterstitialAd();
        Admob.getInstance().loadInterstitial(context, "ca-app-pub-0000000000000000/0000000000", new MyAd$5(apInterstitialAd));
        return apInterstitialAd;
    }

    public void showInterstitial(Context context, ApInterstitialAd mInterstitialAd, MyAdCallback callback) {
        // An unloaded wrapper is reported as onAdFailedToLoad and nothing is shown.
        if (mInterstitialAd == null || mInterstitialAd.interstitialAd == null) {
            callback.onAdFailedToLoad();
            return;
        }
        MyAd$6 showCallback = new MyAd$6(callback, context, mInterstitialAd);
        Admob.getInstance().showInterstitialAd(context, showCallback, mInterstitialAd.interstitialAd);
    }

    /**
     * The main screen's ad slot: a native ad rendered into frAdContainer with the free-size
     * layout, with no shimmer of its own; load failure goes out as onAdClosed.
     */
    public final void showNativeAd(Activity activity, FrameLayout frAdContainer, MyAdCallback listener) {
        loadNativeAd(activity, "ca-app-pub-0000000000000000/1111111111", 2131492919, frAdContainer, new RelativeLayout(activity), listener);
    }
}
