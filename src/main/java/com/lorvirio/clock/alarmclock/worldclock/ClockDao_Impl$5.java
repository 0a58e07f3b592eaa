package com.lorvirio.clock.alarmclock.worldclock;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.lorvirio.clock.alarmclock.alarms.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same row mapping as ClockDao_Impl$4, applied to the query that selects only rows with isAdded =
 * 1.
 */
class ClockDao_Impl$5 implements Callable<List<ClockCountry>> {
    public final ClockDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ClockDao_Impl$5(ClockDao_Impl clockDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = clockDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ClockCountry> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            int i;
            // Column positions are resolved by name before reading any row, so they do not depend
            // on the SELECT order.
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
                // A stored 0 maps to false and anything else maps to true.
                boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                arrayList.add(new ClockCountry(i, string, string2, string3, string4, z));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the cursor even when building a ClockCountry throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement outlives each call() because call() may run many times, so i() waits for
        // finalization.
        this.statement.release();
    }
}
