package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by updateName. The name binds at 1 and timerId at 2.
        return "UPDATE timer_data SET timerName = ? WHERE timerId = ?";
    }

    public TimerDao_Impl$2(final RoomDatabase database) {
        super(database);
    }
}
