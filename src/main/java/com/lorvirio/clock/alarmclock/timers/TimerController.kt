package com.lorvirio.clock.alarmclock.timers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lorvirio.clock.alarmclock.alarms.AppDatabase

/**
 * Timers controller,
 *
 *
 * repository
 *
 *
 * there can be multiple timers
 *
 * @property repository the repository
 * @property timers the timers
 * @constructor
 *
 * @param application the application
 */
class TimerController
/**
 * Instantiates a new Timer view model.
 *
 * @param application The application that this view model is attached to. It's safe for this view
 * model to keep a reference to the application because it has the same lifetime
 * as the app.
 */
    (application: Application) : AndroidViewModel(application) {

    // Each view model builds its own repository. timers is the Room LiveData, which emits again
    // whenever the timers table changes.
    @JvmField
    val repository: TimerRepository = TimerRepository(application)
    val timers: LiveData<List<TimerModel>> = repository.allTimers
    /** The same list under the name TimerManager reads. */
    @JvmField
    val allTimers: LiveData<List<TimerModel>> = timers

    fun insertTimer(
        timerId: Int,
        timerState: Int,
        startTime: Long,
        visibleTime: Long,
        setUpTime: Long
    ) {
        // Despite the name, this only updates state and times of an existing row, off the main
        // thread. An unknown timerId changes nothing.
        val executor = AppDatabase.executor
        executor.execute(TimerTimesUpdater(repository,
                timerId, timerState, startTime, visibleTime, setUpTime))
    }
}
