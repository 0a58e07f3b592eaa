/*
 * Hosts a native ad: the constructor reads two resource ids from the ThemeAttrs attributes, keeps
 * the first as the custom native ad layout and inflates the second, when set, as a loading view.
 * An empty FrameLayout is added before the loading view, so the loading view is drawn above it.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.nativeAds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback;
import com.lorvirio.clock.alarmclock.R;

public class NativeAdView extends RelativeLayout {

    public final FrameLayout adContainer;
    public int layoutCustomNativeAd = 0;
    public RelativeLayout loadingLayout;

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeAttrs, 0, 0);
        // Index 0 of the ThemeAttrs styleable; 0 means no custom layout was given in XML.
        this.layoutCustomNativeAd = typedArray.getResourceId(0, 0);

        final int loadingRes = typedArray.getResourceId(1, 0);
        if (loadingRes != 0) {
            // Inflated with no parent, so the root layout params in its XML are not applied before
            // it is added below.
            loadingLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(loadingRes, null);
        }

        this.adContainer = new FrameLayout(getContext());
        this.addView(adContainer);
        if (this.loadingLayout != null)
            this.addView(loadingLayout);
    }

    public void setLayoutCustomNativeAd(int layoutCustomNativeAd) {
        this.layoutCustomNativeAd = layoutCustomNativeAd;
    }

    public void setLayoutLoading(int layoutLoadingId) {
        // Each call inflates and adds a new loading view in place of the earlier one.
        this.removeView(loadingLayout);
        this.loadingLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layoutLoadingId, null);
        this.addView(loadingLayout);
    }

    /**
     * Overrides nothing, so it behaves exactly as MyAdCallback.
     */
    static class EmptyCallback extends MyAdCallback {
    }
}
