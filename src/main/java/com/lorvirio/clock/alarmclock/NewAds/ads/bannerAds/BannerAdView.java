/*
 * A RelativeLayout that inflates the banner item layout straight into itself when created from
 * XML, and does nothing beyond that.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.bannerAds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.clock.alarmclock.R;

public class BannerAdView extends RelativeLayout {
    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        View.inflate(getContext(), R.layout.login_admanager_banner_item, this);
    }
}
