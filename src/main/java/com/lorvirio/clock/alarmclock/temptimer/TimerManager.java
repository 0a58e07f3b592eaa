/*
 * Holds one process-wide timer registry. It keeps the list of `TimerModel`s in step with
 * `TimerController.allTimers`, state listeners, an optional `AlarmManager` and short countdowns by
 * timer id. Start, pause and stop follow the same order: change the model's state (1, 2 or 3),
 * notify every listener, persist through `insertTimer`, then arm or disarm the expiry
 * `PendingIntent` and message `TimerService`. Each expiry `PendingIntent` uses the timer id as its
 * request code, which lets `cancelTimer` and `pauseTimer` find the one `startTimer` created.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lorvirio.clock.alarmclock.MyApplication;
import com.lorvirio.clock.alarmclock.timers.TimerController;
import com.lorvirio.clock.alarmclock.timers.TimerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

public class TimerManager {
    /**
     * Built eagerly when the class loads; the constructor reads `MyApplication.instance`, so that
     * must already be set.
     */
    public static final TimerManager instance = new TimerManager();
    /**
     * Called synchronously, in insertion order, on each start (1), pause (2) and stop (3), before
     * the change is written to the database.
     */
    public final ArrayList<TimerListener.TimerStateListener> listeners;
    /**
     * Replaced wholesale by the `allTimers` observer, and refilled in place by
     * `TimerListObserver`; `findTimerModel` searches whichever list is current.
     */
    public List<TimerModel> timerModels;
    /**
     * Not assigned in this class; while it is null, long timers get no alarm and the cancel paths
     * skip alarm cancellation.
     */
    public AlarmManager alarmManager;
    /**
     * The sub-five-second countdowns by timer id; a cancel or pause stops only that timer's one.
     */
    public final HashMap<Integer, CountDownTimer> countDownTimers = new HashMap<>();

    public TimerManager() {
        new LiveData<List<TimerModel>>() {
        };
        timerModels = new ArrayList<>();
        ViewModelProvider.AndroidViewModelFactory factory =
                ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(MyApplication.instance);
        // A new `ViewModelStore` yields a new `TimerController` each time, so these calls do not
        // share a ViewModel instance with any screen.
        TimerController timerVM =
                new ViewModelProvider(new ViewModelStore(), factory).get(TimerController.class);
        // `observeForever` has no lifecycle owner and is not removed here, so the singleton keeps
        // tracking `allTimers` for the life of the process.
        timerVM
                .allTimers
                .observeForever(
                        new Observer() {
                            @Override
                            public final void onChanged(Object obj) {
                                List models = (List) obj;
                                timerModels = models;
                            }
                        });
        listeners = new ArrayList<>();
    }

    public static TimerManager getInstance() {
        return instance;
    }

    /**
     * Marks the timer stopped, notifies, persists and then cancels its scheduled work. A null
     * model does nothing.
     */
    public final void stopTimer(
            Application application,
            Context context,
            TimerModel timerModel,
            boolean isChronometerActive) {
        ViewModelProvider.AndroidViewModelFactory factory =
                ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
        TimerController timerVM =
                new ViewModelProvider(new ViewModelStore(), factory).get(TimerController.class);
        if (timerModel != null) {
            // The saved fields are read after `changeState`, so the database row holds the new
            // state.
            timerModel.changeState(3, 0L);
            int timerId = timerModel.timerId;
            for (TimerListener.TimerStateListener listener : listeners)
                listener.onTimerStateChanged(timerId, 3);
            timerVM.insertTimer(
                    timerId,
                    timerModel.timerState,
                    timerModel.timerStartTime,
                    timerModel.timerVisibleTime,
                    timerModel.timerSetUpTime);
            // For timers with added minutes, a `TimerSaveTask` runs 500 ms later with this
            // controller and model.
            if (timerModel.isAddedMinutes) {
                Handler handler = new Handler();
                handler.postDelayed(
                        new TimerSaveTask(timerVM, timerModel, 0),
                        500L);
            }
            cancelTimer(context, timerId, isChronometerActive);
        }
    }

    /**
     * Disarms one timer. If its expiry `PendingIntent` still exists, the alarm and countdown are
     * cancelled and `TimerService` is told to reset. Otherwise only a leftover expiry notification
     * is removed.
     */
    public final void cancelTimer(Context context, int timerId, boolean isChronometerActive) {
        Intent intent = TimerService.createExpiredIntent(context, timerId);
        // `FLAG_NO_CREATE` only looks up an existing `PendingIntent`, so non-null means
        // `startTimer` or `pauseTimer` created one for this id and it has not been cancelled.
        PendingIntent pendingIntent =
                PendingIntent.getService(context, timerId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        if (pendingIntent != null) {
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            CountDownTimer countdown = countDownTimers.remove(timerId);
            if (countdown != null) {
                countdown.cancel();
            }
            // Cancelling the `PendingIntent` makes later `FLAG_NO_CREATE` lookups return null, so
            // a second cancel for the same id takes the notification branch.
            pendingIntent.cancel();
            // The chronometer state is set from the caller's flag: 1 when a chronometer is active,
            // otherwise 0.
            if (isChronometerActive) {
                TimerChronService.chronometerState = 1;
            } else {
                TimerChronService.chronometerState = 0;
            }
            Intent stopIntent = new Intent(context, TimerService.class);
            stopIntent.setAction("RESET_TIMER_ACTIONS");
            stopIntent.putExtra("timer_intent_id", timerId);
            // API 26 and later go through `ContextCompat.startForegroundService`; older versions
            // use `startService`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                androidx.core.content.ContextCompat.startForegroundService(context, stopIntent);
            } else {
                context.startService(stopIntent);
            }
            return;
        }
        // With no live expiry intent, the method looks for this timer's stop-button intent. If one
        // exists, it cancels the notification whose id is the `TimerService` Kotlin class hash
        // plus `timerId`.
        Intent stopIntent = new Intent(context, TimerService.class);
        stopIntent.setAction("TIMER_EXPIRED_STOP_BUTTON_ACTION");
        stopIntent.putExtra("INTENT_EXTRA_ACTION_ID", timerId);
        PendingIntent pendingIntent2 =
                PendingIntent.getService(context, timerId, stopIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        if (pendingIntent2 != null) {
            Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService != null) {
                NotificationManager notificationManager = (NotificationManager) systemService;
                int hashCode = Reflection.getOrCreateKotlinClass(TimerService.class).hashCode() + timerId;
                notificationManager.cancel(hashCode);
            }
        }
    }

    /**
     * Linear search returning the first model with this id, or null when none matches or the list
     * is empty.
     */
    public final TimerModel findTimerModel(int timerId) {
        for (TimerModel timerModel : this.timerModels) {
            if (timerModel.timerId == timerId) {
                return timerModel;
            }
        }
        return null;
    }

    /**
     * Marks the timer paused (state 2), notifies and persists, then disarms the alarm and
     * countdown and sends `PAUSE_TIMER_ACTIONS` to `TimerService`. Unlike `stopTimer`,
     * `timerModel` must not be null.
     */
    public final void pauseTimer(
            Application application, Context context, TimerModel timerModel) {
        ViewModelProvider.AndroidViewModelFactory factory =
                ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
        TimerController timerVM =
                new ViewModelProvider(new ViewModelStore(), factory).get(TimerController.class);
        timerModel.changeState(2, 0L);
        for (TimerListener.TimerStateListener listener : this.listeners) {
            int timerId = timerModel.timerId;
            listener.onTimerStateChanged(timerId, 2);
        }
        timerVM.insertTimer(
                timerModel.timerId,
                timerModel.timerState,
                timerModel.timerStartTime,
                timerModel.timerVisibleTime,
                timerModel.timerSetUpTime);
        Intent intent = TimerService.createExpiredIntent(context, timerModel.timerId);
        // `FLAG_UPDATE_CURRENT` creates the `PendingIntent` if it is missing, so this normally
        // finds one. Unlike in `cancelTimer`, the `PendingIntent` itself is not cancelled here.
        PendingIntent pendingIntent =
                PendingIntent.getService(context, timerModel.timerId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (pendingIntent != null) {
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            CountDownTimer countdown = countDownTimers.remove(timerModel.timerId);
            if (countdown != null) {
                countdown.cancel();
            }
        }
        // The chronometer state always goes to 0 on pause, whatever it was.
        TimerChronService.chronometerState = 0;
        Intent serviceIntent = new Intent(context, TimerService.class);
        serviceIntent.setAction("PAUSE_TIMER_ACTIONS");
        serviceIntent.putExtra("timer_intent_id", timerModel.timerId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.core.content.ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Arms expiry for a running timer. Under 5,000 ms visible time, a `CountDownTimer` with 1 s
     * ticks sends the `PendingIntent` when it finishes. Otherwise an exact alarm is set. Example:
     * 3,000 ms uses the countdown, while 90,000 ms sets an alarm at now + 90,000.
     */
    public final void scheduleAlarm(TimerModel timerModel, PendingIntent pendingIntent) {
        // Timers shorter than five seconds run on a CountDownTimer instead of the alarm manager
        if (timerModel.timerVisibleTime < TimeUnit.SECONDS.toMillis(5))
            countDownTimers.put(timerModel.timerId, new CountDownTimer(timerModel.timerVisibleTime, TimeUnit.SECONDS.toMillis(1))
            {
                @Override
                public final void onTick(long l) {
                }

                @Override
                public final void onFinish() {
                    try {
                        // If the `PendingIntent` was cancelled meanwhile, `send` throws and the
                        // exception is rethrown unchecked.
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new RuntimeException(e);
                    }
                }
            }.start());
        else {
            if (alarmManager != null) {
                long time = timerModel.timerVisibleTime;
                time = time == 0L ? timerModel.timerSetUpTime : timerModel.timerVisibleTime;
                // `ELAPSED_REALTIME_WAKEUP` counts from boot, including sleep, and wakes the
                // device. `setExactAndAllowWhileIdle` allows the alarm to fire in idle mode.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + time,
                        pendingIntent);
            }
        }
    }

    /**
     * Marks the timer running (state 1), notifies and persists, then arms expiry and starts
     * `TimerService` for this id.
     */
    public final void startTimer(
            Application application, Context context, TimerModel timerModel) {
        ViewModelProvider.AndroidViewModelFactory factory =
                ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
        TimerController timerVM =
                new ViewModelProvider(new ViewModelStore(), factory).get(TimerController.class);
        // A zero visible time is rejected before any state change, listener call or database
        // write.
        if (timerModel.timerVisibleTime == 0L) {
            return;
        }
        timerModel.changeState(1, 0L);
        for (TimerListener.TimerStateListener listener : this.listeners) {
            int id = timerModel.timerId;
            listener.onTimerStateChanged(id, 1);
        }
        timerVM.insertTimer(
                timerModel.timerId,
                timerModel.timerState,
                timerModel.timerStartTime,
                timerModel.timerVisibleTime,
                timerModel.timerSetUpTime);
        Intent intent = TimerService.createExpiredIntent(context, timerModel.timerId);
        PendingIntent pendingIntent =
                PendingIntent.getService(context, timerModel.timerId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        scheduleAlarm(timerModel, pendingIntent);
        // `TimerService` is started only after the alarm or countdown is armed.
        TimerService.startTimer(context, timerModel.timerId);
    }
}
