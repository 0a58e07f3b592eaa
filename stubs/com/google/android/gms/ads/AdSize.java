/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The 320x50 banner. */
    public static final AdSize i = new AdSize(320, 50);
    /** The invalid size. */
    public static final AdSize k = new AdSize(0, 0);

    public final int a;
    public final int b;
    /** Set for an inline adaptive size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
