/*
 * A Runnable that first asks AppOpenManager whether an ad is available, passing true.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

class Admob$5 implements Runnable {

    @Override
    public final void run() {
        if (AppOpenManager.getInstance().isAdAvailable(true)) {
            throw null;
        }
        throw null;

    }
}
