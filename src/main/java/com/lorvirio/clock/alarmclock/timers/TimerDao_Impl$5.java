package com.lorvirio.clock.alarmclock.timers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDao_Impl$5 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Used by updateTime. Hour, minute and second follow the flag at 7 to 9, and timerId binds
        // at 10.
        return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?, timerDefaultTime = ?, isAddedMinutes = ?,timerHour =?,timerMinute=?,timerSecond=? WHERE timerId = ?";
    }

    public TimerDao_Impl$5(final RoomDatabase database) {
        super(database);
    }
}
