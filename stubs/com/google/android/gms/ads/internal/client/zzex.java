/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

/** The MobileAds singleton. */
public final class zzex {
    private static final zzex INSTANCE = new zzex();

    /** Lock for g. */
    public final Object e = new Object();
    /** The ads service; never bound here. */
    public zzcz f;
    /** The current request configuration. */
    public RequestConfiguration g = new RequestConfiguration(new ArrayList<>(), -1);

    public static zzex e() {
        return INSTANCE;
    }
}
