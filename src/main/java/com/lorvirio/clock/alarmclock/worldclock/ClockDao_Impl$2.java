package com.lorvirio.clock.alarmclock.worldclock;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ClockDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ClockCountry> {
    @Override
    public final String createQuery() {
        // Binds seven values: the six columns, then clockId again for the WHERE clause. OR ABORT
        // fails the statement on a constraint conflict.
        String str = "UPDATE OR ABORT `country_data` SET `clockId` = ?,`clockTime` = ?,`countryName` = ?,`continentsName` = ?,`zoneName` = ?,`isAdded` = ? WHERE `clockId` = ?";
        return str;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClockCountry obj) {
        throw null;
    }

    public ClockDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
