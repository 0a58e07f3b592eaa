/*
 * Listener for the adaptive banner built by Admob.loadBannerAd, and it owns the swap from
 * placeholder to ad. On load it stops and hides the shimmer, reveals the ad container and attaches
 * a paid-event listener. On failure it stops the shimmer and hides both views. h and D forward to
 * the AdCallback, and D also logs a click under the fixed banner unit id.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.view.View;
import android.widget.FrameLayout;

import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

class Admob$8 extends AdListener {
    public final Admob admob;
    public final AdCallback callback;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final FrameLayout frAds;
    public final AdView adView;
    public final String idAd;

    public Admob$8(Admob admob, AdCallback callback, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frAds, AdView adView) {
        this.admob = admob;
        this.callback = callback;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.frAds = frAds;
        this.adView = adView;
        this.idAd = "YOUR_BANNER_AD_UNIT_ID";
    }


    @Override
    public final void f(LoadAdError loadAdError) {

        // The failure path needs a non-null callback, while h and D check for null first.
        callback.onAdLoadFailed(loadAdError);

        shimmerFrameLayout.stopShimmer();

        // Both the empty container and the placeholder are set to GONE, so after a failure the
        // banner area takes no space.
        frAds.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);

    }


    @Override
    public final void h() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final void D() {
        if (callback != null) {

            callback.onAdDismissed();
        }
        // This logs with the context field of the Admob singleton, not with the Activity the
        // banner was built in.
        MyLogEventManager.logAdClickEvent(admob.context, idAd);

    }

    @Override
    public final void m() {
        ResponseInfo ad = adView.getResponseInfo();
        ad.a();
        shimmerFrameLayout.stopShimmer();

        shimmerFrameLayout.setVisibility(View.GONE);
        frAds.setVisibility(View.VISIBLE);
        if (adView != null) {

            // The banner's paid events go to an AdPaidEventListener built from this listener and
            // the view, with a first argument of 1 where Admob$6 passes 0.
            adView.setOnPaidEventListener(new AdPaidEventListener(1, this, adView));
        }
    }
}
