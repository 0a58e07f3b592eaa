/*
 * A stateless Runnable, with no fields, whose run method ends by throwing.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

class Admob$2  implements Runnable {



    @Override
    public final void run() {
        throw null;
    }
}
