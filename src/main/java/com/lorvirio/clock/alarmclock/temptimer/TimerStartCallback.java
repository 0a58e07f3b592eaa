/*
 * Starts the holder's timer through `TimerManager.startTimer` whenever its `Handler` delivers a
 * message. It ignores the message contents, takes the application from the fragment's activity and
 * the context from the image view. It returns false, which under the `Handler.Callback` contract
 * lets the `Handler`'s own `handleMessage` run as well. The fragment must still be attached, or
 * `requireActivity` throws.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.lorvirio.clock.alarmclock.timers.TimerModel;

public final class TimerStartCallback implements Handler.Callback {
    public final TimerFragment fragment;
    public final View view;
    public final TimerChildHolder holder;

    public TimerStartCallback(TimerFragment timerFragment, ImageView view, TimerChildHolder holder) {
        this.fragment = timerFragment;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final boolean handleMessage(Message message) {
        TimerFragment timerFragment = this.fragment;
        TimerManager instance = TimerManager.instance;

        Application application = timerFragment.requireActivity().getApplication();
        Context context = this.view.getContext();
        TimerModel timerModel = this.holder.model;
        instance.startTimer(application, context, timerModel);
        return false;
    }
}
