package com.lorvirio.clock.alarmclock.worldclock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ClockDao_Impl$1 extends EntityInsertionAdapter<ClockCountry> {
    @Override
    public final String b() {
        // OR REPLACE makes inserting an existing clockId overwrite that row instead of failing.
        String str = "INSERT OR REPLACE INTO `country_data` (`clockId`,`clockTime`,`countryName`,`continentsName`,`zoneName`,`isAdded`) VALUES (?,?,?,?,?,?)";
        return str;
    }

    @Override
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ClockCountry obj2 = (ClockCountry) obj;
        // Positions 1 to 6 follow the column list in the INSERT text. isAdded is written as 1 or
        // 0.
        supportSQLiteStatement.a0(1, obj2.clockId);
        String str = obj2.clockTime;
        supportSQLiteStatement.w(2, str);
        str = obj2.countryName;
        supportSQLiteStatement.w(3, str);
        str = obj2.continentsName;
        supportSQLiteStatement.w(4, str);
        str = obj2.zoneName;
        supportSQLiteStatement.w(5, str);
        supportSQLiteStatement.a0(6, (long) (obj2.isAdded ? 1 : 0));
    }

    public ClockDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
