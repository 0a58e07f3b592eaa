/*
 * Base for holders that tie a `TimerModel` to its row view and look up `tv_timer_text` once at
 * construction; the view must contain that id or `timerText` is null.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.view.View;
import android.widget.TextView;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.timers.TimerModel;

public abstract class TimerParentHolder {
    public final View view;
    public final TextView timerText;

    public final TimerModel model;

    public TimerParentHolder(TimerModel model, View view) {
        this.model = model;
        this.view = view;
        this.timerText = view.findViewById(R.id.tv_timer_text);
    }
}
