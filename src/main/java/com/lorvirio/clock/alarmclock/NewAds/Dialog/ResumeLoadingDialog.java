/*
 * A dialog that shows the resume_loading_ads layout under a theme the caller passes in;
 * AppOpenManager creates it with DialogFullScreen just before it shows an app-open ad.
 */
package com.lorvirio.clock.alarmclock.NewAds.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvirio.clock.alarmclock.R;

public class ResumeLoadingDialog extends Dialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_loading_ads);
    }

    public ResumeLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
