package com.lorvirio.clock.alarmclock.temptimer;

/**
 * Flag that TimerManager sets before it sends TimerService a reset or pause: 1 when the stop came
 * from the ringing screen (the chronometer was active), 0 otherwise.
 */
public final class TimerChronService {
    public static int chronometerState;

    private TimerChronService() {
    }
}
