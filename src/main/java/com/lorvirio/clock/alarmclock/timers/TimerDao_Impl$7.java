package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$7 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by deleteTimer. An id matching no row deletes nothing.
        return "DELETE FROM timer_data WHERE timerId = ?";
    }

    public TimerDao_Impl$7(final RoomDatabase database) {
        super(database);
    }
}
