/*
 * A `TimerChronTextView` switched to countdown mode at construction. The three-argument
 * constructor passes only the context and attributes up, so its third argument is ignored.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.content.Context;
import android.util.AttributeSet;

public class TimerTextView extends TimerChronTextView {
    public TimerTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        setCountDown(true);
    }

    public TimerTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
