package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears every row in alarm_data; the table itself stays.
 */
class AlarmDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM alarm_data";
    }

    public AlarmDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
