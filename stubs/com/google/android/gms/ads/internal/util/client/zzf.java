/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.util.DisplayMetrics;

public final class zzf {
    private zzf() {
    }

    /** The screen height in dp, or -1 when it cannot be read. */
    public static int e(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.density == 0f) {
            return -1;
        }
        return (int) (metrics.heightPixels / metrics.density);
    }
}
