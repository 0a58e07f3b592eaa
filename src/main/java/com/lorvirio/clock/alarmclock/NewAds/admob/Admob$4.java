/*
 * A full-screen content callback whose b and e hooks toggle AppOpenManager's suspended flag, false
 * in b and true in e. d is empty, and a and c set nothing.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class Admob$4 extends FullScreenContentCallback {


    @Override
    public final void b() {
        AppOpenManager.getInstance().suspended = false;
        throw null;
    }

    @Override
    public final void c(AdError adError) {
        throw null;
    }

    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {
        AppOpenManager.getInstance().suspended = true;
        throw null;
    }
}
