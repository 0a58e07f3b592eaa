/*
 * A full-screen dialog, themed with DialogFullScreen, whose content is the prepare_loading_ads
 * layout, set when the dialog is created.
 */
package com.lorvirio.clock.alarmclock.NewAds.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvirio.clock.alarmclock.R;

public class PrepareLoadingAdsDialog extends Dialog {
    public PrepareLoadingAdsDialog(Context context) {
        super(context, R.style.DialogFullScreen);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_loading_ads);
    }
}
