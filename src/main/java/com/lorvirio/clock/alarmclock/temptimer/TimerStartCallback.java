package com.lorvirio.clock.alarmclock.temptimer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.lorvirio.clock.alarmclock.timers.TimerModel;

import java.util.ArrayList;

/**
 * Starts the row's timer when its message arrives.
 */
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
        ArrayList arrayList = TimerFragment.timerList;
        TimerFragment timerFragment = this.fragment;
        timerFragment.getClass();
        TimerManager instance = TimerManager.instance;

        Application application = timerFragment.requireActivity().getApplication();
        Context context = this.view.getContext();
        TimerModel timerModel = this.holder.model;
        if (timerModel == null) {
            timerModel = null;
        }
        instance.startTimer(application, context, timerModel);
        return false;
    }
}
