package com.lorvirio.clock.alarmclock.NewAds.admob;

/**
 * run() always throws a NullPointerException, because throw null does.
 */
class AppOpenManager$1 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
