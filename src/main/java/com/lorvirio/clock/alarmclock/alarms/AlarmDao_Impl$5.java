package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Placeholder 1 is the new snooze count, placeholder 2 the alarm id.
 */
class AlarmDao_Impl$5 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE alarm_data SET snoozeCount = ? WHERE alarmId = ?";
    }

    public AlarmDao_Impl$5(RoomDatabase database) {
        super(database);
    }
}
