package com.lorvirio.clock.alarmclock.activities

import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import com.lorvirio.clock.alarmclock.timers.TimerController
import com.lorvirio.clock.alarmclock.timers.TimerUpdateTask

/**
 * The "+1 min" of TimerFireActivity, posted after the ringing screen closes: the rung timer gets
 * millis as its duration (state 5), is started again through DispatchRunnable's restart, and is
 * stored with isAddedMinutes set, so TimerManager.stopTimer later puts its own duration back.
 */
class TimerExtendRunnable(
    private val activity: TimerFireActivity,
    private val millis: Long
) : Runnable {
    override fun run() {
        val model = activity.timerModel ?: return
        val controller = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            .create(TimerController::class.java)
        model.changeState(5, millis)
        DispatchRunnable(TimerManager.instance, model, controller, activity.applicationContext, 2).run()
        AppDatabase.executor.execute(
            TimerUpdateTask(
                controller.repository, model.timerId, model.timerState, model.timerStartTime,
                model.timerVisibleTime, model.timerSetUpTime, true
            )
        )
    }
}
