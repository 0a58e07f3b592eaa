/*
 * A singleton helper for Google Mobile Ads that requests interstitial, banner and native ads and
 * binds native assets to a NativeAdView. Each load wires up one of the Admob$N listeners. These
 * report back through the caller's AdCallback and keep cached native ads in static AdUtils fields,
 * which the load methods check before they request again. An interstitial is displayed through
 * onInterstitialLoaded, which keeps a daily preference window and a per-unit count, may show a
 * PrepareLoadingAdsDialog and then hands the ad to ShowAdTask after 800 ms. While the ad is on
 * screen, Admob$7 reads this object's flags and dialog.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvirio.clock.alarmclock.MyApplication;
import com.lorvirio.clock.alarmclock.NewAds.Dialog.PrepareLoadingAdsDialog;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.lorvirio.clock.alarmclock.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Admob {
    /**
     * Created lazily by getInstance; the listener classes reach the dialog, context and flags
     * through the Admob reference they are given.
     */
    public static Admob instance;
    /**
     * Only one dialog is kept: onInterstitialLoaded dismisses any dialog that is showing before it
     * replaces it, and Admob$7 dismisses it when the ad shows or fails to show.
     */
    public PrepareLoadingAdsDialog dialog;

    /**
     * Read by Admob$8 for click logging and by Admob$15, which does nothing while it is null; no
     * method here assigns it.
     */
    public Context context;
    /**
     * When true, Admob$7 sets AppOpenManager.skipNextResume as the interstitial is dismissed.
     */
    public boolean fromAppOpen;
    /**
     * When true, Admob$7 skips onAdShowing in both its show path and its show-failure path.
     */
    public boolean skipLoading;
    /** Set by MyApplication once the ad layer is set up. */
    public boolean isInitialized;
    public boolean isLoading;


    /**
     * A fresh default request with no extras; each load method builds its own.
     */
    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Builds a banner size from the screen width in dp. The height follows the standard banner
     * aspect tiers and is clamped to at least 50 and at most the smaller of 90 and 15% of the
     * zzf.e value.
     */
    public static AdSize getAdaptiveBannerSize(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = 0;


        adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp with truncation, so 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);


        AdSize adSize = AdSize.i;
        int screenWidth = zzf.e(activity);
        // A result of -1 from zzf.e selects the AdSize.k constant and skips the height
        // calculation.
        if (screenWidth == -1) {
            adSize = AdSize.k;
        } else {


            int maxHeight = Math.min(90, Math.round(screenWidth * 0.15f));
            int height = 0;
            // The tiers by width: above 655 scales 728x90, 633 to 655 gives 81, 527 to 632 scales
            // 468x60, 433 to 526 gives 68, and 432 or below scales 320x50. For 392 dp this gives
            // round(61.25) = 61.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728f * 90);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468f * 60);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320f * 50);
            }
            // The height is clamped to the cap, then raised to 50. If zzf.e returns 400, the cap
            // is min(90, 60) = 60, so 61 becomes 60; a very narrow width still gets 50.
            height = Math.min(maxHeight, height);
            height = Math.max(height, 50);
            adSize = new AdSize(adWidth, height);

        }
        adSize.d = true;
        return adSize;

    }

    /**
     * A lazy singleton whose flags are set to false only when the instance is first created, not
     * on later calls.
     */
    public static Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
            instance.fromAppOpen = false;
            instance.skipLoading = false;
        }
        return instance;
    }

    /**
     * This only loads the ad. The result reaches adCallback.onAdLoaded through Admob$6, and
     * showing it takes a separate call to showInterstitialAd or onInterstitialLoaded.
     */
    public static void loadInterstitial(final Context context, String idAd, AdCallback adCallback) {
        InterstitialAd.load(context, idAd, createAdRequest(), new Admob$6(adCallback, context));
    }


    /**
     * Decides whether and how a loaded interstitial is shown. Every path that does not post
     * ShowAdTask ends in adCallback.onAdShowing, so the caller can go on, and adCallback must
     * therefore be non-null.
     */
    public final void onInterstitialLoaded(Context context,
                                           AdCallback adCallback, InterstitialAd mInterstitialAd) {

        // This is set to 3 on every call, so after the increment below the count is 4, and the
        // dialog branch is entered whenever the per-unit count allows it.
        AdUtils.adLoadLimit = 3;

        // IS_FIRST_OPEN defaults to false, so the first call on a device starts the 24-hour window
        // instead of checking it.
        boolean fOpen = context.getSharedPreferences("setting.pref",
                Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false);
        if (!fOpen) {
            context.getSharedPreferences("setting_admod.pref",
                    Context.MODE_PRIVATE).edit()
                    .putLong("KEY_FIRST_TIME",
                            System.currentTimeMillis()).apply();
            context.getSharedPreferences("setting.pref",
                    Context.MODE_PRIVATE).edit()
                    .putBoolean("IS_FIRST_OPEN", true).apply();
        } else {
            // A missing KEY_FIRST_TIME defaults to now, which gives an elapsed time near 0 and no
            // reset.
            long firstTime = context.getSharedPreferences(
                    "setting_admod.pref",
                    Context.MODE_PRIVATE).getLong(
                    "KEY_FIRST_TIME",
                    System.currentTimeMillis());
            // Milliseconds elapsed since the window began, where 86,400,000 is one day. A window
            // started at T and checked at T plus 25 hours (90,000,000 ms) clears the file.
            long timeResetAdLoadLimit = System.currentTimeMillis() - firstTime;
            // 1d
            if (timeResetAdLoadLimit >= 24 * 60 * 60 * 1000L) {
                // Clearing setting_admod.pref wipes every per-unit count stored under an ad id,
                // along with KEY_FIRST_TIME. KEY_FIRST_TIME is written again right after, which
                // starts a new window.
                context.getSharedPreferences(
                        "setting_admod.pref", Context.MODE_PRIVATE)
                        .edit().clear().apply();

                context.getSharedPreferences(
                        "setting_admod.pref", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("KEY_FIRST_TIME",
                                System.currentTimeMillis())
                        .apply();
            }
        }

        // The preference window is updated even when there is no ad; the caller is then released
        // through onAdShowing at once.
        if (mInterstitialAd == null) {
            adCallback.onAdShowing();
            return;
        }

        // Attached before ShowAdTask is posted, so Admob$7 handles this ad's full-screen events.
        mInterstitialAd.setFullScreenContentCallback(new Admob$7(context, adCallback, this, mInterstitialAd));


        String idAd = mInterstitialAd.a();

        // The count is stored under the string from mInterstitialAd.a() and defaults to 0. At 100
        // or more the ad is not shown, and the caller goes on through onAdShowing.
        int limitAd = context.getSharedPreferences(
                "setting_admod.pref",
                Context.MODE_PRIVATE).getInt(
                idAd, 0);
        if (limitAd < 100) {
            AdUtils.adLoadLimit = AdUtils.adLoadLimit + 1;
        } else {

            adCallback.onAdShowing();
            return;
        }

        if (AdUtils.adLoadLimit > 3) {
            // Shows only at RESUMED or above. Otherwise the caller goes on through onAdShowing, with
            // no dialog.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                // The outer try covers creating the dialog. If it throws, dialog is reset to null
                // and ShowAdTask is still posted, so the ad can show without a dialog.
                try {
                    // Dismissing the previous dialog first keeps at most one loading dialog on
                    // screen.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }


                    dialog = new PrepareLoadingAdsDialog(context);

                    // The dialog is not cancelable, so the user cannot back out during the 800 ms
                    // before ShowAdTask runs.
                    dialog.setCancelable(false);
                    // onAdImpression is reported before show. If show throws, the caller is
                    // released through onAdShowing and no ShowAdTask is posted.
                    try {
                        adCallback.onAdImpression();
                        dialog.show();
                    } catch (Exception e) {
                        adCallback.onAdShowing();
                        return;
                    }

                } catch (Exception ex) {
                    dialog = null;
                    ex.getMessage();
                }

                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one. ShowAdTask receives the context, the callback, this
                // instance and the ad.
                new Handler().postDelayed(new ShowAdTask(context, adCallback, Admob.this, mInterstitialAd), 800);
            } else {
                adCallback.onAdShowing();
            }
        } else {
            // A dialog left over from an earlier call is dismissed before the caller is released.
            if (dialog != null) {
                dialog.dismiss();
            }
            adCallback.onAdShowing();

        }


    }

    /**
     * Shows an interstitial loaded earlier, under the same rules as onInterstitialLoaded.
     */
    public final void showInterstitialAd(Context context, AdCallback adCallback, InterstitialAd interstitialAd) {
        onInterstitialLoaded(context, adCallback, interstitialAd);
    }

    /**
     * Requests the primary native ad only when AdUtils.nativeAd is empty; while an ad is cached,
     * the call returns without touching adCallback.
     */
    public final void loadNativeAd(final Context ctx, AdCallback adCallback) {
        if (AdUtils.nativeAd == null) {
            final String idAd = "YOUR_NATIVE_AD_UNIT_ID";
            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();

            AdLoader.Builder adLoader = new AdLoader.Builder(ctx, idAd);
            adLoader.forNativeAd(new Admob$12(ctx, adCallback, this));
            adLoader.withAdListener(new Admob$11(ctx, adCallback));
            adLoader.withNativeAdOptions(adOptions);
            AdLoader unifiedAdLoader = adLoader.a();
            unifiedAdLoader.loadAd(createAdRequest());

            // The analytics event is logged after the request starts, and only when a request was
            // made.
            Bundle bundle = new Bundle();
            bundle.putString("ad_format", "Native");
            bundle.putString("ad_unit_name", idAd);
            MyApplication.contextAnalytics.logEvent("PostCall_native_load_request", bundle);


        }
    }

    /**
     * Needs an Activity whose layout has fah_ad_container and shimmer_container_banner; the
     * shimmer placeholder runs until Admob$8 swaps it out.
     */
    public final void loadBannerAd(Activity activity, AdCallback adCallback) {
        final FrameLayout frAds = activity.findViewById(R.id.fah_ad_container);


        ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_container_banner);

        // The shimmer is started before the try, so if building the banner throws, it stays
        // visible and running.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        try {



            final String idAd = "YOUR_BANNER_AD_UNIT_ID";
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(idAd);
            // The view is added to the container before it is sized and loaded, and the
            // container's visibility is left to Admob$8.
            frAds.addView(adView);


            AdSize adSize = getAdaptiveBannerSize(activity);


            // Despite its name, this value is in pixels: adSize.b times the system density,
            // rounded by adding 0.5. For example, 60 at density 2.75 gives 165.5, which is stored
            // as 165.
            int heightInDp = (int) (adSize.b * Resources.getSystem().getDisplayMetrics().density + 0.5f);

            // Sizes the placeholder to match the banner's height.
            shimmerFrameLayout.getLayoutParams().height = heightInDp;


            adView.setAdSize(adSize);

            // Renders the banner on a software layer instead of with hardware acceleration.
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            adView.setAdListener(new Admob$8(this, adCallback, shimmerFrameLayout, frAds, adView));


            final AdRequest adRequest = createAdRequest();

            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * The same caching rule as loadNativeAd, but for AdUtils.nativeAdSecondary: Admob$14 fills it
     * and Admob$13 clears it. No analytics event is logged.
     */
    public final void loadSecondNativeAd(final Context ctx, AdCallback adCallback) {
        if (AdUtils.nativeAdSecondary == null) {

            final String idAd = "YOUR_SECOND_NATIVE_AD_UNIT_ID";

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .build();

            AdLoader.Builder adLoader = new AdLoader.Builder(ctx, idAd);
            adLoader.forNativeAd(new Admob$14(ctx, adCallback, this));
            adLoader.withAdListener(new Admob$13(ctx, adCallback, this));
            adLoader.withNativeAdOptions(adOptions);
            AdLoader unifiedAdLoader = adLoader.a();
            unifiedAdLoader.loadAd(createAdRequest());

        }
    }


    /**
     * There is no cache check: each call makes a new request for the given unit id, and Admob$10
     * does not store the result.
     */
    public final void loadVideoNativeAd(final Context ctx, final String idAd, AdCallback adCallback) {

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder builder = new AdLoader.Builder(ctx, idAd);

        builder.forNativeAd(new Admob$10(ctx, adCallback, this, idAd));

        builder.withAdListener(new Admob$9(ctx, adCallback, this, idAd));

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader_video = builder.a();
        adLoader_video.loadAd(createAdRequest());
    }


    /**
     * Binds each asset of nativeAd to its view inside adView, then registers the ad; the view ids
     * must exist in adView's layout.
     */
    public final void populateNativeAdView(NativeAd nativeAd,
                                           NativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        if (adView.getMediaView() != null) {
            // Posted only when the layout has an ad_media view; Admob$15 runs one second later.
            adView.getMediaView().postDelayed(new Admob$15(this, adView), 1000);


        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // Each asset is set in its own try block, so a missing view or a view of the wrong type
        // skips only that asset.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            if (nativeAd.b() == null) {
                // A missing text asset hides its view with INVISIBLE, which keeps its space in the
                // layout, while a missing icon below uses GONE.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {

            if (nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.c());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {

            if (nativeAd.e() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.e().b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {

            if (nativeAd.f() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(
                        nativeAd.f());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {

            if (nativeAd.h() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.h().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView())
                        .setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        // The ad is registered last, after every asset view has been set on adView.
        adView.setNativeAd(nativeAd);
    }

}
