package com.lorvirio.clock.alarmclock.temptimer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * Chronometer base of TimerTextView; setCountDown comes from Chronometer. The text is set by the
 * timer tick, so the chronometer itself is never started.
 */
public class TimerChronTextView extends Chronometer {
    public TimerChronTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
