package com.lorvirio.clock.alarmclock;

import android.content.Context;

/**
 * Starts the ad mediation networks; MyApplication runs it on its own thread. No mediation
 * network's SDK is served to this build, so there is nothing to start.
 */
public final class MediationInitializer {
    private MediationInitializer() {
    }

    public static void initialize(Context context) {
    }
}
