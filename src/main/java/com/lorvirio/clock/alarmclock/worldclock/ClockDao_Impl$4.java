package com.lorvirio.clock.alarmclock.worldclock;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.lorvirio.clock.alarmclock.alarms.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns every row of the country_data query into a ClockCountry. An empty table yields an empty
 * list.
 */
class ClockDao_Impl$4 implements Callable<List<ClockCountry>> {
    public final ClockDao_Impl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<ClockCountry> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            int i;
            // Columns are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter here.
            int columnIndexOrThrow = CursorUtil.b(cursor, "clockId");
            int columnIndexOrThrow2 = CursorUtil.b(cursor, "clockTime");
            int columnIndexOrThrow3 = CursorUtil.b(cursor, "countryName");
            int columnIndexOrThrow4 = CursorUtil.b(cursor, "continentsName");
            int columnIndexOrThrow5 = CursorUtil.b(cursor, "zoneName");
            int columnIndexOrThrow6 = CursorUtil.b(cursor, "isAdded");
            List<ClockCountry> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                i = cursor.getInt(columnIndexOrThrow);
                String string = cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.getString(columnIndexOrThrow3);
                String string3 = cursor.getString(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                // Any nonzero stored value counts as true.
                boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                arrayList.add(new ClockCountry(i, string, string2, string3, string4, z));
            }
            return arrayList;
        } finally {
            // The cursor is closed on every path, including when reading a row throws.
            cursor.close();
        }
    }

    public ClockDao_Impl$4(ClockDao_Impl clockDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = clockDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // i() runs here rather than in call(), because the same statement is used again on every
        // call().
        this.statement.release();
    }
}
