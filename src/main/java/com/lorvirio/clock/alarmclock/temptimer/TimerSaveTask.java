/*
 * Queues a database write of one timer's state. run() copies the model's id, state, start time and
 * default time, takes the repository from the controller, and hands a TimerUpdateTask to
 * AppDatabase.databaseWriteExecutor, passing the default time twice and false last.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import com.lorvirio.clock.alarmclock.alarms.AppDatabase;
import com.lorvirio.clock.alarmclock.timers.TimerController;
import com.lorvirio.clock.alarmclock.timers.TimerModel;
import com.lorvirio.clock.alarmclock.timers.TimerRepository;
import com.lorvirio.clock.alarmclock.timers.TimerUpdateTask;

public final class TimerSaveTask implements Runnable
{
    /**
     * Picks the switch branch in run(); 0 and every other value queue the same update.
     */
    public final int action;
    public final TimerController controller;
    public final TimerModel model;

    public TimerSaveTask(final TimerController controller, final TimerModel model, final int action) {
        this.action = action;
        this.controller = controller;
        this.model = model;
    }

    @Override
    public final void run() {
        // Both actions store the timer's state with its visible and set-up times reset to the default time
        switch (this.action) {
            default: {
                final TimerManager manager = TimerManager.instance;
                final TimerController controller = this.controller;
                final TimerModel model = this.model;
                // Primitive values are copied here, so changes made to the model after these reads
                // do not reach the queued update.
                final int timerId = model.timerId;
                final int timerState = model.timerState;
                final long timerStartTime = model.timerStartTime;
                final long startTime = model.timerDefaultTime;
                final TimerRepository repository = controller.repository;
                // The write happens later on the executor's thread, so the row may not be updated
                // yet when run() returns.
                AppDatabase.databaseWriteExecutor.execute(new TimerUpdateTask(repository, timerId, timerState, timerStartTime, startTime, startTime, false));
                // Needed because default sits above case 0: without it, control falls through and
                // the same update is queued twice.
                return;
            }
            case 0: {
                final TimerManager manager2 = TimerManager.instance;
                final TimerController controller2 = this.controller;
                final TimerModel model2 = this.model;
                final int timerId2 = model2.timerId;
                final int timerState2 = model2.timerState;
                final long timerStartTime2 = model2.timerStartTime;
                final long startTime2 = model2.timerDefaultTime;
                final TimerRepository repository2 = controller2.repository;
                AppDatabase.databaseWriteExecutor.execute(new TimerUpdateTask(repository2, timerId2, timerState2, timerStartTime2, startTime2, startTime2, false));
            }
        }
    }
}
