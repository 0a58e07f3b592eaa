/*
 * A stateless Runnable, with no fields or constructor, whose run completes abruptly.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

class Admob$1  implements Runnable {


    @Override
    public final void run() {
        throw null;
    }
}
