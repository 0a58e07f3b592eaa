/*
 * On each new timer list, empties `TimerManager`'s current `timerModels` list in place and refills
 * it from the emitted list, then asks the fragment to redraw. Anything holding that list object
 * sees the new contents.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TimerListObserver implements Observer {
    public final TimerFragment fragment;

    public TimerListObserver(TimerFragment timerFragment) {
        this.fragment = timerFragment;
    }

    @Override
    public final void onChanged(Object list) {
        List list2 = (List) list;
        TimerFragment timerFragment = this.fragment;
        TimerManager instance = TimerManager.instance;
        instance.timerModels.clear();
        instance.timerModels.addAll(list2);
        timerFragment.refreshTimerList();
    }
}
