/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which no package
 * registry serves. It holds only the member this project calls.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
