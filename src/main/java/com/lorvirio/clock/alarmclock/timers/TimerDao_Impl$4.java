package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by updateTimerStartAndWhenToDefaultAddedMin. isAddedMinutes binds at 5, timerId at
        // 6.
        return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?, isAddedMinutes = ?  WHERE timerId = ?";
    }

    public TimerDao_Impl$4(final RoomDatabase database) {
        super(database);
    }
}
