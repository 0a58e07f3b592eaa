/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no package
 * registry serves. It holds only the members this project calls, under the names the project calls
 * them (several are the SDK's shortened names). No ad ever fills and nothing is ever shown.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    /** -1 means unspecified. */
    public final int a;
    public final int b;
    public final List<String> testDeviceIds;

    public RequestConfiguration(List<String> testDeviceIds, int b) {
        this.a = -1;
        this.b = b;
        this.testDeviceIds = testDeviceIds;
    }

    public static final class Builder {
        /** The test device ids. */
        public final ArrayList<String> a = new ArrayList<>();
        public int b = -1;
    }
}
