package com.lorvirio.clock.alarmclock.worldclock;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClockDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The first ? is isAdded as 0 or 1 and the second is clockId. updateAdded binds them in
        // that order.
        return "UPDATE country_data SET isAdded = ? WHERE clockId = ?";
    }

    public ClockDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
