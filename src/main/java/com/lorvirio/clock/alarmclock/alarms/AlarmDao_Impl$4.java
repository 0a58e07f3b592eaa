package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the single row whose alarmId is bound at placeholder 1.
 */
class AlarmDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM alarm_data WHERE alarmId = ?";
    }

    public AlarmDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
