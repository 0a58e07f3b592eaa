/*
 * A check that Admob.populateNativeAdView posts to run one second after it binds the asset views.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.util.TypedValue;

import com.lorvirio.clock.alarmclock.NewAds.util.AppUtil;
import com.google.android.gms.ads.nativead.NativeAdView;

class Admob$15  implements Runnable {
    public final Admob admob;
    public final NativeAdView adView;

    public Admob$15(Admob admob, NativeAdView adView) {
        this.admob = admob;
        this.adView = adView;
    }

    @Override
    public final void run() {
        // This runs only when the Admob singleton has a context and AppUtil.debugMode is set.
        if (admob.context != null && AppUtil.debugMode) {
            // This is 120 dp in pixels, which is 240 at density 2.0; the media view width is
            // compared against it.
            float pixelsForSpacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 120f, admob.context.getResources().getDisplayMetrics());
            adView.getMediaView().getWidth();
            adView.getMediaView().getHeight();
            if (!(adView.getMediaView().getWidth() < pixelsForSpacing)) {
                adView.getMediaView().getHeight();
            }
        }

    }
}
