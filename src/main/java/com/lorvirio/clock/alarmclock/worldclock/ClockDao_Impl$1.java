package com.lorvirio.clock.alarmclock.worldclock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ClockDao_Impl$1 extends EntityInsertionAdapter<ClockCountry> {
    @Override
    public final String createQuery() {
        // OR REPLACE makes inserting an existing clockId overwrite that row instead of failing.
        String str = "INSERT OR REPLACE INTO `country_data` (`clockId`,`clockTime`,`countryName`,`continentsName`,`zoneName`,`isAdded`) VALUES (?,?,?,?,?,?)";
        return str;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClockCountry obj) {
        ClockCountry obj2 = (ClockCountry) obj;
        // Positions 1 to 6 follow the column list in the INSERT text. isAdded is written as 1 or
        // 0.
        supportSQLiteStatement.bindLong(1, obj2.clockId);
        String str = obj2.clockTime;
        supportSQLiteStatement.bindString(2, str);
        str = obj2.countryName;
        supportSQLiteStatement.bindString(3, str);
        str = obj2.continentsName;
        supportSQLiteStatement.bindString(4, str);
        str = obj2.zoneName;
        supportSQLiteStatement.bindString(5, str);
        supportSQLiteStatement.bindLong(6, (long) (obj2.isAdded ? 1 : 0));
    }

    public ClockDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
