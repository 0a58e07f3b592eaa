package com.lorvirio.clock.alarmclock.timers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.lorvirio.clock.alarmclock.alarms.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Loads all stored timers for the LiveData returned by getTimers()
class TimerDao_Impl$8 implements Callable<List<TimerModel>>
{
    public final TimerDao_Impl dao;
    public final RoomSQLiteQuery query;
    
    public TimerDao_Impl$8(final TimerDao_Impl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    /**
     * Unlike getLatestTimer, call() never releases the query, so it stays usable if call() runs
     * again. Release happens only here.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
    
    @Override
    public final List<TimerModel> call() {
        // Reads through the owning DAO's database, so every load sees the current table contents.
        final Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        final ArrayList<TimerModel> list;
        try {
            // Column indexes are resolved once per call, before the row loop, and by name rather
            // than position.
            final int columnTimerId = CursorUtil.b(cursor, "timerId");
            final int columnTimerHour = CursorUtil.b(cursor, "timerHour");
            final int columnTimerMinute = CursorUtil.b(cursor, "timerMinute");
            final int columnTimerSecond = CursorUtil.b(cursor, "timerSecond");
            final int columnTimerName = CursorUtil.b(cursor, "timerName");
            final int columnTimerState = CursorUtil.b(cursor, "timerState");
            final int columnTimerStartTime = CursorUtil.b(cursor, "timerStartTime");
            final int columnTimerVisibleTime = CursorUtil.b(cursor, "timerVisibleTime");
            final int columnTimerSetUpTime = CursorUtil.b(cursor, "timerSetUpTime");
            final int columnTimerDefaultTime = CursorUtil.b(cursor, "timerDefaultTime");
            final int columnIsAddedMinutes = CursorUtil.b(cursor, "isAddedMinutes");
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int timerId = cursor.getInt(columnTimerId);
                final String timerHour = cursor.getString(columnTimerHour);
                final String timerMinute = cursor.getString(columnTimerMinute);
                final String timerSecond = cursor.getString(columnTimerSecond);
                final String timerName = cursor.getString(columnTimerName);
                final int timerState = cursor.getInt(columnTimerState);
                final long timerStartTime = cursor.getLong(columnTimerStartTime);
                final long timerVisibleTime = cursor.getLong(columnTimerVisibleTime);
                final long timerSetUpTime = cursor.getLong(columnTimerSetUpTime);
                final long timerDefaultTime = cursor.getLong(columnTimerDefaultTime);
                // Any nonzero integer reads as true, matching the 1/0 written on insert and
                // update.
                final boolean isAddedMinutes = cursor.getInt(columnIsAddedMinutes) != 0;
                list.add(new TimerModel(timerId, timerHour, timerMinute, timerSecond, timerName, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, timerDefaultTime, isAddedMinutes));
            }
        }
        finally {
            // The cursor is closed even if reading a row throws. The query stays open for the next
            // call.
            cursor.close();
        }
        return list;
    }
}
