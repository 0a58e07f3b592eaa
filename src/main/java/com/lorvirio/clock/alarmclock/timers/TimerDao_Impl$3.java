package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by updateTimerStartAndWhenToDefault. The four SET values bind at 1 to 4, timerId at
        // 5.
        return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?   WHERE timerId = ?";
    }

    public TimerDao_Impl$3(final RoomDatabase database) {
        super(database);
    }
}
