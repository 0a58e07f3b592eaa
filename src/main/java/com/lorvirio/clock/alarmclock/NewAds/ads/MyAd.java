/*
 * Wraps the Admob helper in one process-wide object that loads and shows native, banner and
 * interstitial ads and reports outcomes to a MyAdCallback. Two static slots in AdUtils, nativeAd
 * and nativeAdSecondary, serve as caches: the preload methods fill them through
 * PrimaryNativePreload and SecondaryNativePreload, and the show methods render a cached ad or
 * start a fresh load whose callback renders it on arrival. Every native path ends in
 * populateNativeAd, which inflates the ad layout and swaps it into the container. Interstitials
 * travel in an ApInterstitialAd wrapper that a load callback fills and the show callback empties.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.admob.Admob;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApInterstitialAd;
import com.lorvirio.clock.alarmclock.NewAds.ads.wrapper.ApNativeAd;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class MyAd {

    public volatile static MyAd INSTANCE;

    /**
     * Synchronized on the class, so two threads racing on the first call cannot both construct an
     * instance; every later call returns the same object.
     */
    public static synchronized MyAd getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MyAd();
        }
        return INSTANCE;
    }

    /**
     * Loads into the shared AdUtils.nativeAd slot only while it is empty; PrimaryNativePreload stores the
     * result or clears the slot again on failure.
     */
    public void preloadExitNative(Context context) {
        // The slot stays null while a preload is still in flight, so a second call before the
        // first finishes starts another load; whichever success arrives last is the one left in
        // the slot.
        if (AdUtils.nativeAd == null) {
            Admob.getInstance().loadNativeAd(context, new PrimaryNativePreload());
        }
    }

    /**
     * Same as preloadExitNative but for AdUtils.nativeAdSecondary, filled or cleared by SecondaryNativePreload.
     */
    public void preloadNative(Context context) {
        if (AdUtils.nativeAdSecondary == null) {
            Admob.getInstance().loadSecondNativeAd(context, new SecondaryNativePreload());
        }
    }

    /**
     * Hides the shimmer on both paths. When the wrapper holds no Admob ad, the container is left
     * as it was and nothing is inflated. Otherwise the layout is inflated with no parent, and its
     * root must be a NativeAdView or the cast fails; the view is then filled and replaces whatever
     * the container held.
     */
    public static void populateNativeAd(Activity activity, ApNativeAd nativeAd, FrameLayout frAdContainer, RelativeLayout shimmerLayout) {
        if (nativeAd.admobNativeAd == null) {
            shimmerLayout.setVisibility(View.GONE);
            return;
        }

        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(nativeAd.nativeViewId, (ViewGroup) null);

        shimmerLayout.setVisibility(View.GONE);
        frAdContainer.setVisibility(View.VISIBLE);

        Admob.getInstance().populateNativeAdView(nativeAd.admobNativeAd, adView);
        // Clearing old children first keeps a single ad view in the container across repeated
        // calls, for example when showPostCallNative renders the same cached ad again.
        frAdContainer.removeAllViews();
        frAdContainer.addView(adView);
    }

    public void loadAdWithCallback(Activity activity, MyAdCallback myAdCallback) {
        // A banner load failure reaches the caller as onAdClosed, through BannerCallback.
        Admob.getInstance().loadBannerAd(activity, new BannerCallback(myAdCallback));
    }

    /**
     * layoutAdsId must name a layout whose root is a NativeAdView, because populateNativeAd casts
     * the inflated view to that type.
     */
    public final void loadNativeAd(Activity activity, String nativeId, int layoutAdsId, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        // Loads with the given nativeId and renders through NativeLoadCallback; the loaded ad is not cached
        // in AdUtils.
        Admob.getInstance().loadVideoNativeAd(activity, nativeId, new NativeLoadCallback(layoutAdsId, activity, frAdContainer, shimmerLayout, this, listener));
    }

    /**
     * Shows the cached AdUtils.nativeAd if present; otherwise loads one and PostCallNativeCallback renders it on
     * arrival. Showing does not clear the cache, so later calls reuse the same ad.
     */
    public final void showPostCallNative(Activity activity, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        Objects.toString(AdUtils.nativeAd);
        NativeAd nativeAd = AdUtils.nativeAd;
        // An empty slot means no preload has succeeded or the last one failed. The load callback
        // renders directly and never stores into AdUtils.nativeAd, so the next call with an empty
        // slot loads again.
        if (nativeAd == null) {
            Admob.getInstance().loadNativeAd(activity, new PostCallNativeCallback(activity, frAdContainer, shimmerLayout, this, listener));
            return;
        }
        // 2131492919 is the layout resource of the native ad view
        ApNativeAd apNativeAd = new ApNativeAd(2131492919, nativeAd);
        populateNativeAd(activity, apNativeAd, frAdContainer, shimmerLayout);
    }

    /**
     * Same flow as showPostCallNative but uses AdUtils.nativeAdSecondary and ExitNativeCallback.
     */
    public final void showExitNative(Activity activity, FrameLayout frAdContainer, RelativeLayout shimmerLayout, MyAdCallback listener) {
        Objects.toString(AdUtils.nativeAdSecondary);
        NativeAd nativeAdSecondary = AdUtils.nativeAdSecondary;
        // An ad loaded here is rendered but not stored in AdUtils.nativeAdSecondary; on load
        // failure the listener gets onAdClosed and the shimmer stays visible.
        if (nativeAdSecondary == null) {
            Admob.getInstance().loadSecondNativeAd(activity, new ExitNativeCallback(activity, frAdContainer, shimmerLayout, this, listener));
            return;
        }
        ApNativeAd apNativeAd = new ApNativeAd(2131492919, nativeAdSecondary);
        populateNativeAd(activity, apNativeAd, frAdContainer, shimmerLayout);
    }

    /**
     * Returns at once with an empty wrapper; InterstitialLoadCallback sets interstitialAd only after a successful
     * load, so callers must not assume it is ready.
     */
    public ApInterstitialAd loadInterstitial(Context context) {
        ApInterstitialAd apInterstitialAd = new ApInterstitialAd();
        // The callback captures this same wrapper instance, which is how a load that finishes
        // later becomes visible to the caller holding the returned reference.
        Admob.getInstance().loadInterstitial(context, "ca-app-pub-0000000000000000/0000000000", new InterstitialLoadCallback(apInterstitialAd));
        return apInterstitialAd;
    }

    public void showInterstitial(Context context, ApInterstitialAd mInterstitialAd, MyAdCallback callback) {
        // A null wrapper, one whose load has not finished or failed, or one emptied after an
        // earlier show, is reported as onAdFailedToLoad and nothing is shown.
        if (mInterstitialAd == null || mInterstitialAd.interstitialAd == null) {
            callback.onAdFailedToLoad();
            return;
        }
        // The show callback holds the wrapper so it can empty it once the ad has shown or failed
        // to show. A later showInterstitial with that wrapper then fails fast until
        // loadInterstitial supplies a new one.
        InterstitialShowCallback showCallback = new InterstitialShowCallback(callback, context, mInterstitialAd);
        Admob.getInstance().showInterstitialAd(context, showCallback, mInterstitialAd.interstitialAd);
    }

    /**
     * The main screen's ad slot: a native ad rendered into frAdContainer with the free-size
     * layout, with no shimmer of its own; load failure goes out as onAdClosed.
     */
    public final void showNativeAd(Activity activity, FrameLayout frAdContainer, MyAdCallback listener) {
        // populateNativeAd needs a shimmer view to hide, and this detached RelativeLayout
        // satisfies that without changing anything on screen.
        loadNativeAd(activity, "ca-app-pub-0000000000000000/1111111111", 2131492919, frAdContainer, new RelativeLayout(activity), listener);
    }

    static class BannerCallback extends AdCallback {

        /**
         * Must not be null, because each overridden event dereferences it.
         */
        public final MyAdCallback callback;

        public BannerCallback(MyAdCallback myAdCallback) {
            this.callback = myAdCallback;
        }

        @Override
        public final void onAdDismissed() {
            this.callback.getClass();
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            this.callback.onAdClosed();
        }

        @Override
        public final void onAdClicked() {
            this.callback.getClass();
        }
    }

    static class ShowEventsPlaceholder extends AdCallback {
        @Override
        public final void onAdDismissed() {
        }

        @Override
        public final void onAdShown() {
            throw null;
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            throw null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            throw null;
        }

        @Override
        public final void onAdShowing() {
            throw null;
        }
    }

    static class ShowFailurePlaceholder extends AdCallback {
        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            throw null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            throw null;
        }

        @Override
        public final void onAdShowing() {
            throw null;
        }
    }

    static class InterstitialLoadPlaceholder extends AdCallback {
        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            throw null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            throw null;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            throw null;
        }
    }

    /**
     * Fills the wrapper on success. Load and show failures are ignored, so after a failed load
     * interstitialAd stays null and a later showInterstitial reports onAdFailedToLoad.
     */
    static class InterstitialLoadCallback extends AdCallback {

        public final ApInterstitialAd apInterstitialAd;

        public InterstitialLoadCallback(ApInterstitialAd apInterstitialAd) {
            this.apInterstitialAd = apInterstitialAd;
        }

        @Override
        public final void onAdLoadFailed(LoadAdError i) {
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            boolean adsEnabled = AdUtils.adsEnabled;
            // This is the only place a wrapper from loadInterstitial gets its ad. The write
            // happens whenever the load returns, possibly after the caller has already tried and
            // failed to show.
            this.apInterstitialAd.setInterstitialAd(interstitialAd);
        }
    }

    /**
     * Relays full-screen events for one show of one wrapper's ad to the caller's MyAdCallback,
     * then empties or refills that wrapper.
     */
    static class InterstitialShowCallback extends AdCallback {

        public final MyAdCallback callback;

        public final Context context;

        public final ApInterstitialAd ad;

        /**
         * Set to false in the only constructor, so onAdShown and onAdShowFailed always take the
         * branch that clears the wrapper.
         */
        public final boolean reloadOnFail;

        public InterstitialShowCallback(MyAdCallback callback, Context context, ApInterstitialAd ad) {
            this.callback = callback;
            this.reloadOnFail = false;
            this.context = context;
            this.ad = ad;
        }

        @Override
        public final void onAdDismissed() {
            callback.getClass();
        }

        /**
         * Clearing as soon as the ad shows means a consumed InterstitialAd is not handed to
         * showInterstitial again through this wrapper.
         */
        @Override
        public final void onAdShown() {
            callback.getClass();
            if (reloadOnFail) {
                // The reload reads its ad unit from the ad still held in the wrapper, so it must
                // run before any clearing; ReloadAfterShown then refills that same wrapper.
                Admob.getInstance().loadInterstitial(context, ad.interstitialAd.getAdUnitId(), new ReloadAfterShown(this));
            } else {
                ad.setInterstitialAd(null);
            }
        }

        /**
         * The caller hears onAdFailedToShow before the wrapper is touched, so the failed ad is
         * still in the wrapper at that moment.
         */
        @Override
        public final void onAdShowFailed(AdError adError) {
            callback.onAdFailedToShow();
            if (reloadOnFail) {
                Admob.getInstance().loadInterstitial(context, ad.interstitialAd.getAdUnitId(), new ReloadAfterShowFailed(this));
            } else {
                ad.setInterstitialAd(null);
            }
        }

        @Override
        public final void onAdImpression() {
            callback.getClass();
        }

        @Override
        public final void onAdShowing() {
            callback.onAdFailedToLoad();
        }

        /**
         * Refills the parent show callback's wrapper with a replacement ad. A failed reload
         * empties the wrapper and reports onAdClosed.
         */
        static class ReloadAfterShown extends AdCallback {

            public final InterstitialShowCallback showCallback;

            public ReloadAfterShown(InterstitialShowCallback showCallback) {
                this.showCallback = showCallback;
            }

            @Override
            public final void onAdLoadFailed(LoadAdError loadAdError) {
                // Emptying before notifying means a listener that reacts to onAdClosed sees no
                // stale ad in the wrapper.
                this.showCallback.ad.setInterstitialAd(null);
                this.showCallback.callback.onAdClosed();
            }

            @Override
            public final void onAdShowFailed(AdError adError) {
                this.showCallback.callback.onAdFailedToShow();
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                this.showCallback.ad.setInterstitialAd(interstitialAd);
                this.showCallback.callback.getClass();
            }
        }

        /**
         * Reload callback used after a failed show. Unlike ReloadAfterShown, a load failure leaves the wrapper
         * untouched.
         */
        static class ReloadAfterShowFailed extends AdCallback {

            public final InterstitialShowCallback showCallback;

            public ReloadAfterShowFailed(InterstitialShowCallback showCallback) {
                this.showCallback = showCallback;
            }

            @Override
            public final void onAdLoadFailed(LoadAdError loadAdError) {
                // The wrapper keeps the ad that failed to show, because the reload path in
                // onAdShowFailed skips clearing.
                this.showCallback.callback.onAdClosed();
            }

            @Override
            public final void onAdShowFailed(AdError adError) {
                this.showCallback.callback.onAdFailedToShow();
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                this.showCallback.ad.setInterstitialAd(interstitialAd);
                this.showCallback.callback.getClass();
            }
        }
    }

    static class InterstitialShowPlaceholder extends AdCallback {
        @Override
        public final void onAdDismissed() {
        }

        @Override
        public final void onAdShown() {
            throw null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            throw null;
        }

        @Override
        public final void onAdImpression() {
        }

        @Override
        public final void onAdShowing() {
            throw null;
        }

        static class ReloadAfterShown extends AdCallback {
            @Override
            public final void onAdLoadFailed(LoadAdError loadAdError) {
                throw null;
            }

            @Override
            public final void onAdShowFailed(AdError adError) {
                throw null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                throw null;
            }
        }

        static class ReloadAfterShowFailed extends AdCallback {
            @Override
            public final void onAdLoadFailed(LoadAdError loadAdError) {
                throw null;
            }

            @Override
            public final void onAdShowFailed(AdError adError) {
                throw null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                throw null;
            }
        }
    }

    static class NativeLoadPlaceholder extends AdCallback {
        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            throw null;
        }
    }

    static class SecondNativeLoadPlaceholder extends AdCallback {
        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            throw null;
        }
    }

    /**
     * Owns preload writes to AdUtils.nativeAd. Success stores the ad, and a failure to load or
     * show empties the slot so that preloadExitNative will try again.
     */
    static class PrimaryNativePreload extends AdCallback {
        @Override
        public final void onAdDismissed() {
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            AdUtils.nativeAd = null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            AdUtils.nativeAd = null;
        }

        @Override
        public final void onAdClicked() {
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            AdUtils.nativeAd = nativeAd;
        }

        public PrimaryNativePreload() {
        }
    }

    /**
     * Renders an on-demand primary native ad. Unlike PrimaryNativePreload it never stores a loaded
     * ad; it only clears the slot when the load fails.
     */
    static class PostCallNativeCallback extends AdCallback {

        public final MyAd adManager;

        public final Activity activity;

        public final int layoutAdsId;

        public final FrameLayout container;

        public final RelativeLayout shimmer;

        public final MyAdCallback listener;

        public PostCallNativeCallback(Activity activity, FrameLayout container, RelativeLayout shimmer, MyAd adManager, MyAdCallback listener) {
            this.adManager = adManager;
            this.activity = activity;
            // Fixed to the same layout showPostCallNative uses for cached ads, so both paths
            // render alike.
            this.layoutAdsId = 2131492919;
            this.container = container;
            this.shimmer = shimmer;
            this.listener = listener;
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            // The slot was null when this load began. If a preload filled it in the meantime, this
            // failure drops that ad, and the next showPostCallNative loads again.
            this.listener.onAdClosed();
            AdUtils.nativeAd = null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            this.listener.onAdFailedToShow();
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            ApNativeAd apNativeAd = new ApNativeAd(this.layoutAdsId, nativeAd);
            this.adManager.getClass();
            MyAd.populateNativeAd(this.activity, apNativeAd, this.container, this.shimmer);
        }
    }

    /**
     * Owns preload writes to AdUtils.nativeAdSecondary. Success stores the ad and any failure
     * empties the slot, which lets preloadNative retry.
     */
    static class SecondaryNativePreload extends AdCallback {
        @Override
        public final void onAdDismissed() {
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            AdUtils.nativeAdSecondary = null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            AdUtils.nativeAdSecondary = null;
        }

        @Override
        public final void onAdClicked() {
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            AdUtils.nativeAdSecondary = nativeAd;
        }

        public SecondaryNativePreload() {
        }
    }

    /**
     * Works like PostCallNativeCallback but for the secondary slot. It renders without storing and
     * clears AdUtils.nativeAdSecondary only on load failure.
     */
    static class ExitNativeCallback extends AdCallback {

        public final MyAd adManager;

        public final Activity activity;

        public final int layoutAdsId;

        public final FrameLayout container;

        public final RelativeLayout shimmer;

        public final MyAdCallback listener;

        public ExitNativeCallback(Activity activity, FrameLayout container, RelativeLayout shimmer, MyAd adManager, MyAdCallback listener) {
            this.adManager = adManager;
            this.activity = activity;
            this.layoutAdsId = 2131492919;
            this.container = container;
            this.shimmer = shimmer;
            this.listener = listener;
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            // As with the primary path, a secondary ad stored by a concurrent preload is discarded
            // here on failure.
            this.listener.onAdClosed();
            AdUtils.nativeAdSecondary = null;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            this.listener.onAdFailedToShow();
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            ApNativeAd apNativeAd = new ApNativeAd(this.layoutAdsId, nativeAd);
            this.adManager.getClass();
            MyAd.populateNativeAd(this.activity, apNativeAd, this.container, this.shimmer);
        }
    }

    /**
     * Renders an ad requested by loadNativeAd into the caller's layout and placeholder. It touches
     * no AdUtils slot, so each loadNativeAd or showNativeAd call performs a fresh load.
     */
    static class NativeLoadCallback extends AdCallback {

        public final Activity activity;

        public final FrameLayout container;

        public final MyAd adManager;

        public final MyAdCallback callback;

        /**
         * Hidden by populateNativeAd once an ad arrives; left unchanged on load failure.
         */
        public final RelativeLayout placeholder;

        public final int layoutId;

        public NativeLoadCallback(int layoutId, Activity activity, FrameLayout container, RelativeLayout placeholder, MyAd adManager, MyAdCallback callback) {
            this.adManager = adManager;
            this.callback = callback;
            this.layoutId = layoutId;
            this.activity = activity;
            this.container = container;
            this.placeholder = placeholder;
        }

        @Override
        public final void onAdDismissed() {
            callback.getClass();
        }

        @Override
        public final void onAdLoadFailed(LoadAdError loadAdError) {
            // Reported as onAdClosed, the same as on the banner and post-call paths. The
            // placeholder stays as it is because populateNativeAd is never reached.
            callback.onAdClosed();
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            callback.onAdFailedToShow();
        }

        @Override
        public final void onAdClicked() {
            callback.getClass();
        }

        @Override
        public final void onNativeAdLoaded(NativeAd admobNativeAd) {
            callback.getClass();
            ApNativeAd nativeAd = new ApNativeAd(layoutId, admobNativeAd);
            adManager.getClass();
            MyAd.populateNativeAd(activity, nativeAd, container, placeholder);
        }
    }
}
