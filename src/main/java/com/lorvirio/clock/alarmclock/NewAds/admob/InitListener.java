package com.lorvirio.clock.alarmclock.NewAds.admob;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener passed to zzex.e().g in AdTask case 1. It declares no members of its own.
 */
public final class InitListener implements OnInitializationCompleteListener {
}
