/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/** The SDK's NativeAd implementation; never instantiated. j: setOnPaidEventListener. */
public abstract class zzbsp extends NativeAd {
    public abstract void j(OnPaidEventListener listener);
}
