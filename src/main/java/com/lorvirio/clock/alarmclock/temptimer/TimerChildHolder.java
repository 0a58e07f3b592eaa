package com.lorvirio.clock.alarmclock.temptimer;

import android.view.View;
import android.widget.ImageView;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.timers.TimerModel;

import java.util.Locale;

/**
 * One timer row of TimerFragment: the model and the row view. Index i of TimerFragment.timerList
 * is the row whose icons carry the tag i.
 */
public final class TimerChildHolder extends TimerParentHolder {
    public final View itemView;

    public TimerChildHolder(TimerModel model, View view) {
        super(model, view);
        this.itemView = view;
    }

    public TimerModel getTimerModel() {
        return model;
    }

    /**
     * Shows the name (or the default title) and sets the start/pause icon and the reset icon for
     * the model's state: 1 shows pause, 4 shows stop, any other state shows start; reset shows
     * only in states 1, 2 and 4.
     */
    public void refreshDisplay() {
        if (timerText != null) {
            timerText.setText(model.timerName.isEmpty()
                    ? view.getContext().getString(R.string.timer) : model.timerName);
        }
        int state = model.timerState;
        ImageView icon = view.findViewById(R.id.timerIcon);
        icon.setImageResource(state == 1 ? R.drawable.ic_timer_pause
                : state == 4 ? R.drawable.ic_timer_stop : R.drawable.ic_timer_start);
        boolean resettable = state == 1 || state == 2 || state == 4;
        view.findViewById(R.id.timerCancel).setVisibility(resettable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called when the timer took a new state. A running timer's text is kept up by the fragment's
     * tick; any other state shows the time the model has left, rounded up to whole seconds.
     */
    public void updateProgress(int state) {
        if (state != 1) {
            long totalSeconds = (model.timerVisibleTime + 999) / 1000;
            TimerTextView text = view.findViewById(R.id.timer_message);
            text.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60));
        }
        refreshDisplay();
    }
}
