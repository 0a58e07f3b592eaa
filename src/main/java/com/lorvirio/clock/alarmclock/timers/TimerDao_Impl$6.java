package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$6 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by timerUpdateNameState. The name binds first at 1, timerId last at 6.
        return "UPDATE timer_data SET timerName =?, timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?   WHERE timerId = ?";
    }

    public TimerDao_Impl$6(final RoomDatabase database) {
        super(database);
    }
}
