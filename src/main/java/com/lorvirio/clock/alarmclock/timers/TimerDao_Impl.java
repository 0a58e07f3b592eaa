package com.lorvirio.clock.alarmclock.timers;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import com.lorvirio.clock.alarmclock.alarms.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirio.clock.alarmclock.alarms.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the timer_data table. Each write method binds its arguments in the exact order of
 * the ? marks in its TimerDao_Impl$N query. WHERE comes last in every UPDATE, so timerId is always
 * bound last.
 */
public final class TimerDao_Impl implements TimerDao
{
    public final AppDatabase __db;
    public final EntityInsertionAdapter<TimerModel> __insertionAdapterOfTimerModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteTimer;
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;
    public final SharedSQLiteStatement __preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimer;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimerStartAndWhenToDefault;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin;
    
    /**
     * Each shared statement is created once per DAO and reused on every call. $1 handles inserts,
     * and $2 to $7 map to the update and delete methods below.
     */
    public TimerDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimerModel = new TimerDao_Impl$1(__db);
        this.__preparedStmtOfUpdateName = new TimerDao_Impl$2(__db);
        this.__preparedStmtOfUpdateTimerStartAndWhenToDefault = new TimerDao_Impl$3(__db);
        this.__preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin = new TimerDao_Impl$4(__db);
        this.__preparedStmtOfUpdateTimer = new TimerDao_Impl$5(__db);
        this.__preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused = new TimerDao_Impl$6(__db);
        this.__preparedStmtOfDeleteTimer = new TimerDao_Impl$7(__db);
    }
    
    @Override
    public void deleteTimer(final int timerId) {
        this.__db.b();
        // The statement is taken before the try, and the outer finally hands it back through
        // release() even if execution throws.
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteTimer.acquire();
        statement.bindLong(1, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                // n() is reached only when C() returns normally, while f() in the finally runs on
                // every path. Keep this order.
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfDeleteTimer.release(statement);
        }
    }
    
    @Override
    public TimerModel getLatestTimer() {
        // "Latest" means the highest timerId, not the newest time field. On an empty table the
        // method returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timer_data ORDER BY timerId DESC LIMIT 1", 0);
        this.__db.b();
        final Cursor cursor = DBUtil.query(this.__db, query, false);
        TimerModel timerModel;
        try {
            // Columns are looked up by name, so their position in SELECT * does not matter.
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
            if (cursor.moveToFirst()) {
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
                // isAddedMinutes is stored as an integer, and any nonzero value reads as true.
                final boolean isAddedMinutes = cursor.getInt(columnIsAddedMinutes) != 0;
                timerModel = new TimerModel(timerId, timerHour, timerMinute, timerSecond, timerName, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, timerDefaultTime, isAddedMinutes);
            }
            else {
                timerModel = null;
            }
        }
        finally {
            cursor.close();
            // The query is released only after the cursor is closed, on both the success and the
            // exception path.
            query.release();
        }
        return timerModel;
    }
    
    @Override
    public ArrayList<String> getNamesList() {
        // Every row's name is returned, duplicates included. With no ORDER BY, the order is
        // whatever SQLite yields.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT timerName FROM timer_data", 0);
        this.__db.b();
        final Cursor cursor = DBUtil.query(this.__db, query, false);
        final ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return list;
    }
    
    @Override
    public LiveData<List<TimerModel>> getTimers() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timer_data", 0);
        // The query is not released here. TimerDao_Impl$8 keeps it for repeated loads tied to the
        // timer_data table.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "timer_data" }, false, new TimerDao_Impl$8(this, query));
    }
    
    @Override
    public void insert(final TimerModel timerModel) {
        this.__db.b();
        this.__db.c();
        try {
            // Goes through TimerDao_Impl$1, so a timerId of 0 inserts a new row and any other id
            // can replace an existing one.
            this.__insertionAdapterOfTimerModel.insert(timerModel);
            this.__db.n();
        }
        finally {
            this.__db.f();
        }
    }
    
    @Override
    public void timerUpdateNameState(final int timerId, final String timerName, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused.acquire();
        statement.bindString(1, timerName);
        statement.bindLong(2, timerState);
        statement.bindLong(3, timerStartTime);
        statement.bindLong(4, timerVisibleTime);
        statement.bindLong(5, timerSetUpTime);
        statement.bindLong(6, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused.release(statement);
        }
    }
    
    @Override
    public void updateName(final int timerId, final String timerName) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateName.acquire();
        statement.bindString(1, timerName);
        statement.bindLong(2, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfUpdateName.release(statement);
        }
    }
    
    @Override
    public void updateTime(final int timerId, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime, final long timerDefaultTime, final String timerHour, final String timerMinute, final String timerSecond, final boolean isAddedMinutes) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateTimer.acquire();
        statement.bindLong(1, timerState);
        statement.bindLong(2, timerStartTime);
        statement.bindLong(3, timerVisibleTime);
        statement.bindLong(4, timerSetUpTime);
        statement.bindLong(5, timerDefaultTime);
        // The boolean is stored as 1 or 0 to match the read side.
        statement.bindLong(6, (long)(isAddedMinutes ? 1 : 0));
        statement.bindString(7, timerHour);
        statement.bindString(8, timerMinute);
        statement.bindString(9, timerSecond);
        // WHERE follows nine SET values, so timerId goes at index 10.
        statement.bindLong(10, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfUpdateTimer.release(statement);
        }
    }
    
    @Override
    public void updateTimerStartAndWhenToDefault(final int timerId, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateTimerStartAndWhenToDefault.acquire();
        statement.bindLong(1, timerState);
        statement.bindLong(2, timerStartTime);
        statement.bindLong(3, timerVisibleTime);
        statement.bindLong(4, timerSetUpTime);
        statement.bindLong(5, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfUpdateTimerStartAndWhenToDefault.release(statement);
        }
    }
    
    @Override
    public void updateTimerStartAndWhenToDefaultAddedMin(final int timerId, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime, final boolean isAddedMinutes) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin.acquire();
        statement.bindLong(1, timerState);
        statement.bindLong(2, timerStartTime);
        statement.bindLong(3, timerVisibleTime);
        statement.bindLong(4, timerSetUpTime);
        statement.bindLong(5, (long)(isAddedMinutes ? 1 : 0));
        statement.bindLong(6, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                this.__db.n();
            }
            finally {
                this.__db.f();
            }
        }
        finally {
            this.__preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin.release(statement);
        }
    }
}
