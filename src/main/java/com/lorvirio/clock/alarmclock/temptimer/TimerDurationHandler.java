/*
 * Turns the hour, minute and second strings into milliseconds and, 500 ms later, posts a
 * `TimerStartRunnable` carrying the fragment, the holder, that total and the original strings.
 * Example: "0", "1", "30" gives 90,000 ms. Each string must parse as an integer.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.os.Handler;

import com.lorvirio.clock.alarmclock.interfaces.TimerDurationListener;

public final class TimerDurationHandler implements TimerDurationListener {
    public final TimerFragment fragment;
    public final TimerChildHolder holder;

    public TimerDurationHandler(TimerFragment fragment, TimerChildHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onTimerDurationSet(String hours, String minutes, String seconds) {
        TimerFragment timerFragment = this.fragment;
        long millis = ((Integer.parseInt(hours) * 3600L) + (Integer.parseInt(minutes) * 60L) + Integer.parseInt(seconds)) * 1000L;
        new Handler().postDelayed(new TimerStartRunnable(timerFragment, this.holder, millis, hours, minutes, seconds), 500);
    }
}
