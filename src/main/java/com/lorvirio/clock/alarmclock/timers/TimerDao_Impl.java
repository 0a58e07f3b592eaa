/*
 * Reads and writes rows of the timer_data table through Room. Reads open a Cursor, look up each
 * column's index by name and build TimerModel objects from it. Update and delete methods acquire a
 * shared prepared statement, bind the arguments, run it after __db.c(), call __db.n() on success
 * and __db.f() in a finally, then release the statement. getTimers() returns LiveData that reruns
 * LoadTimersCallable whenever the invalidation tracker reports a change to timer_data. Each public
 * method except getTimers() calls __db.b() before touching the database.
 */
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
import java.util.concurrent.Callable;

/**
 * Room DAO for the timer_data table. Each write method binds its arguments in the exact order of
 * the ? marks in its statement class's query. WHERE comes last in every UPDATE, so timerId is always
 * bound last.
 */
public final class TimerDao_Impl implements TimerDao
{
    /**
     * Shared by every statement, the insertion adapter, each DBUtil.query call and the
     * LoadTimersCallable built in getTimers(). The b, c, n and f calls on it frame each operation.
     */
    public final AppDatabase __db;
    /**
     * Creates new rows or overwrites existing ones; insert() drives it.
     */
    public final EntityInsertionAdapter<TimerModel> __insertionAdapterOfTimerModel;
    /**
     * Each statement field holds one nested class, and the field name need not match its query.
     * This one holds DeleteTimerStatement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteTimer;
    /**
     * Holds UpdateNameStatement for updateName().
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;
    /**
     * Holds UpdateNameStateStatement and backs timerUpdateNameState(), which sets the name, the
     * state and three times.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused;
    /**
     * Holds UpdateTimeStatement and backs updateTime(), the widest update.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimer;
    /**
     * Holds UpdateStateTimesStatement, which leaves isAddedMinutes unchanged.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimerStartAndWhenToDefault;
    /**
     * Holds UpdateStateTimesAddedMinStatement: the same columns as the field above, plus
     * isAddedMinutes.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin;
    
    /**
     * Each shared statement is created once per DAO and reused on every call. InsertionAdapter handles inserts,
     * and the statement classes map to the update and delete methods below.
     */
    public TimerDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimerModel = new InsertionAdapter(__db);
        this.__preparedStmtOfUpdateName = new UpdateNameStatement(__db);
        this.__preparedStmtOfUpdateTimerStartAndWhenToDefault = new UpdateStateTimesStatement(__db);
        this.__preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin = new UpdateStateTimesAddedMinStatement(__db);
        this.__preparedStmtOfUpdateTimer = new UpdateTimeStatement(__db);
        this.__preparedStmtOfUpdateNameTimerStartAndWhenMoveToFocused = new UpdateNameStateStatement(__db);
        this.__preparedStmtOfDeleteTimer = new DeleteTimerStatement(__db);
    }
    
    @Override
    public void deleteTimer(final int timerId) {
        this.__db.b();
        // acquire() hands out the shared statement, and release() in the outer finally returns it.
        // Without that release, each later call would compile a new statement instead of reusing
        // the cached one.
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteTimer.acquire();
        // A timerId with no row deletes nothing and raises no error.
        statement.bindLong(1, timerId);
        try {
            this.__db.c();
            try {
                statement.executeUpdateDelete();
                // n() is reached only when executeUpdateDelete() returns normally, while f() in the
                // finally runs on every path. Keep this order.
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
        // The largest timerId counts as the latest. LIMIT 1 keeps at most one row, so
        // moveToFirst() below is the only read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timer_data ORDER BY timerId DESC LIMIT 1", 0);
        this.__db.b();
        final Cursor cursor = DBUtil.query(this.__db, query, false);
        TimerModel timerModel;
        try {
            // The results of CursorUtil.b serve as column indexes for the getters below, so reads
            // go by column name rather than by position in SELECT *.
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
            // On an empty table moveToFirst() returns false and null is returned, so callers must
            // handle null.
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
                // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
                final boolean isAddedMinutes = cursor.getInt(columnIsAddedMinutes) != 0;
                timerModel = new TimerModel(timerId, timerHour, timerMinute, timerSecond, timerName, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, timerDefaultTime, isAddedMinutes);
            }
            else {
                timerModel = null;
            }
        }
        finally {
            // Both run on every path, including when a getter throws, so the cursor and the pooled
            // query are never left open.
            cursor.close();
            query.release();
        }
        return timerModel;
    }
    
    @Override
    public ArrayList<String> getNamesList() {
        // Only one column is selected, so the name is read at index 0 without a lookup. With no
        // ORDER BY, the list order is whatever SQLite returns, and duplicate names stay
        // duplicated.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT timerName FROM timer_data", 0);
        this.__db.b();
        final Cursor cursor = DBUtil.query(this.__db, query, false);
        final ArrayList<String> list;
        try {
            // Sized from the row count; an empty table yields an empty list, not null.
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
        // false is createLiveData's inTransaction flag, so each reload runs LoadTimersCallable
        // outside a transaction.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timer_data", 0);
        // The query is not released here. LoadTimersCallable keeps it for repeated loads tied to the
        // timer_data table.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "timer_data" }, false, new LoadTimersCallable(this, query));
    }
    
    @Override
    public void insert(final TimerModel timerModel) {
        // No statement is acquired here because the adapter holds its own, and c() follows b()
        // directly.
        this.__db.b();
        this.__db.c();
        try {
            // Goes through InsertionAdapter, so a timerId of 0 inserts a new row and any other id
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
        // Android's bindString throws IllegalArgumentException on null, so timerName must not be
        // null. The same holds for every bindString in this class, including the adapter's.
        statement.bindString(1, timerName);
        statement.bindLong(2, timerState);
        statement.bindLong(3, timerStartTime);
        statement.bindLong(4, timerVisibleTime);
        statement.bindLong(5, timerSetUpTime);
        // The five SET values come first, so timerId is 6. timerDefaultTime, the hour, minute and
        // second strings and isAddedMinutes keep their stored values.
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
    
    /**
     * Changes only timerName; a timerId with no row updates zero rows without error.
     */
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
    
    /**
     * Rewrites every column except timerId and timerName, binding nine SET values and then timerId
     * at 10.
     */
    @Override
    public void updateTime(final int timerId, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime, final long timerDefaultTime, final String timerHour, final String timerMinute, final String timerSecond, final boolean isAddedMinutes) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateTimer.acquire();
        statement.bindLong(1, timerState);
        statement.bindLong(2, timerStartTime);
        statement.bindLong(3, timerVisibleTime);
        statement.bindLong(4, timerSetUpTime);
        statement.bindLong(5, timerDefaultTime);
        // Stored as 1 or 0, matching the != 0 test used when rows are read back.
        statement.bindLong(6, (long)(isAddedMinutes ? 1 : 0));
        // Hour, minute and second come after the numeric columns in UpdateTimeStatement, so here
        // they bind at 7 to 9, not at 2 to 4 as in InsertionAdapter.
        statement.bindString(7, timerHour);
        statement.bindString(8, timerMinute);
        statement.bindString(9, timerSecond);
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
    
    /**
     * Writes the state and three times and leaves isAddedMinutes, timerDefaultTime, the name and
     * the time strings as stored; timerId binds at 5.
     */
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
    
    /**
     * Same as updateTimerStartAndWhenToDefault plus isAddedMinutes at 5, which moves timerId to 6.
     */
    @Override
    public void updateTimerStartAndWhenToDefaultAddedMin(final int timerId, final int timerState, final long timerStartTime, final long timerVisibleTime, final long timerSetUpTime, final boolean isAddedMinutes) {
        this.__db.b();
        final SupportSQLiteStatement statement = this.__preparedStmtOfUpdateTimerStartAndWhenToDefaultAddedMin.acquire();
        statement.bindLong(1, timerState);
        statement.bindLong(2, timerStartTime);
        statement.bindLong(3, timerVisibleTime);
        statement.bindLong(4, timerSetUpTime);
        // The flag is stored as 1 or 0, as in updateTime().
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

    /**
     * EntityInsertionAdapter takes the statement from createQuery() and calls bind() with the
     * model for each insert.
     */
    static class InsertionAdapter extends EntityInsertionAdapter<TimerModel> {
        @Override
        public final String createQuery() {
            // nullif(?, 0) gives NULL for an id of 0 and leaves any other id unchanged. OR REPLACE
            // removes any row that would clash on a unique key before the new row is written.
            return "INSERT OR REPLACE INTO `timer_data` (`timerId`,`timerHour`,`timerMinute`,`timerSecond`,`timerName`,`timerState`,`timerStartTime`,`timerVisibleTime`,`timerSetUpTime`,`timerDefaultTime`,`isAddedMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
        }
    
        @Override
        public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final TimerModel timerModel) {
            // Indexes 1 to 11 must follow the column list above: id, the three time strings, the
            // name, then the numeric fields and the flag.
            supportSQLiteStatement.bindLong(1, timerModel.timerId);
            supportSQLiteStatement.bindString(2, timerModel.timerHour);
            supportSQLiteStatement.bindString(3, timerModel.timerMinute);
            supportSQLiteStatement.bindString(4, timerModel.timerSecond);
            supportSQLiteStatement.bindString(5, timerModel.timerName);
            supportSQLiteStatement.bindLong(6, timerModel.timerState);
            supportSQLiteStatement.bindLong(7, timerModel.timerStartTime);
            supportSQLiteStatement.bindLong(8, timerModel.timerVisibleTime);
            supportSQLiteStatement.bindLong(9, timerModel.timerSetUpTime);
            supportSQLiteStatement.bindLong(10, timerModel.timerDefaultTime);
            supportSQLiteStatement.bindLong(11, (long)(timerModel.isAddedMinutes ? 1 : 0));
        }

        public InsertionAdapter(final RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Each nested statement class only supplies SQL; the DAO method that uses it binds the ? marks
     * in order.
     */
    static class UpdateNameStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "UPDATE timer_data SET timerName = ? WHERE timerId = ?";
        }

        public UpdateNameStatement(final RoomDatabase database) {
            super(database);
        }
    }

    static class UpdateStateTimesStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Five ? marks: four SET values, then timerId. Extra spaces in the SQL do not affect
            // SQLite.
            return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?   WHERE timerId = ?";
        }

        public UpdateStateTimesStatement(final RoomDatabase database) {
            super(database);
        }
    }

    static class UpdateStateTimesAddedMinStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Six ? marks, with isAddedMinutes fifth.
            return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?, isAddedMinutes = ?  WHERE timerId = ?";
        }

        public UpdateStateTimesAddedMinStatement(final RoomDatabase database) {
            super(database);
        }
    }

    static class UpdateTimeStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Ten ? marks. The string columns come last before timerId, so an argument bound out
            // of order would write one column's value into another.
            return "UPDATE timer_data SET timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?, timerDefaultTime = ?, isAddedMinutes = ?,timerHour =?,timerMinute=?,timerSecond=? WHERE timerId = ?";
        }

        public UpdateTimeStatement(final RoomDatabase database) {
            super(database);
        }
    }

    static class UpdateNameStateStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // Six ? marks, timerName first.
            return "UPDATE timer_data SET timerName =?, timerState = ?, timerStartTime = ?,timerVisibleTime = ?,timerSetUpTime = ?   WHERE timerId = ?";
        }

        public UpdateNameStateStatement(final RoomDatabase database) {
            super(database);
        }
    }

    static class DeleteTimerStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            // One ? mark, the timerId.
            return "DELETE FROM timer_data WHERE timerId = ?";
        }

        public DeleteTimerStatement(final RoomDatabase database) {
            super(database);
        }
    }

    // Loads all stored timers for the LiveData returned by getTimers()
    static class LoadTimersCallable implements Callable<List<TimerModel>>
    {
        /**
         * call() reads only its __db.
         */
        public final TimerDao_Impl dao;
        public final RoomSQLiteQuery query;
    
        public LoadTimersCallable(final TimerDao_Impl dao, final RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }
    
        /**
         * The query goes back to RoomSQLiteQuery's pool only when the garbage collector finalizes
         * this callable, so it stays usable for as long as the LiveData keeps the callable.
         */
        @Override
        public final void finalize() {
            this.query.release();
        }
    
        @Override
        public final List<TimerModel> call() {
            // Runs on each reload of the LiveData. Unlike the DAO's own queries, it calls no
            // __db.b() first.
            final Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
            final ArrayList<TimerModel> list;
            try {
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
                // A new list each call; an empty table delivers an empty list, not null.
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
                    final boolean isAddedMinutes = cursor.getInt(columnIsAddedMinutes) != 0;
                    // Built in the same argument order as getLatestTimer's model, so a change to
                    // TimerModel's constructor must be made in both places.
                    list.add(new TimerModel(timerId, timerHour, timerMinute, timerSecond, timerName, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, timerDefaultTime, isAddedMinutes));
                }
            }
            finally {
                // Only the cursor is closed; the query must stay open for the next reload.
                cursor.close();
            }
            return list;
        }
    }
}
