/*
 * Room data-access layer for the alarm_data table: it inserts, updates, deletes and reads alarm
 * rows, mapping each one field by field to an AlarmEntity, with booleans kept as 1 or 0. Writes
 * reuse statements owned by the nested adapter and statement classes and run between the
 * database's c(), n() and f() calls, with b() called first. One-shot reads take a pooled
 * RoomSQLiteQuery, walk a cursor and release both. The two observe methods hand their query to a
 * callable that the invalidation tracker reruns whenever alarm_data changes, so that query stays
 * alive until the callable is finalized.
 */
package com.lorvirio.clock.alarmclock.alarms;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlarmDao_Impl implements AlarmDao {
    /**
     * Shared with the two loader callables, which reach it through their dao field to run their
     * queries.
     */
    public final AppDatabase database;
    /**
     * Supplies the INSERT OR REPLACE statement; only insertAlarm uses it.
     */
    public final EntityInsertionAdapter<AlarmEntity> insertionAdapter;
    /**
     * Bound and executed by hand in updateAlarm; it fills 23 parameters, the last being the id in
     * the WHERE clause.
     */
    public final UpdateAdapter deletionOrUpdateAdapter;
    /**
     * The only statement the constructor keeps; deleteAlarm acquires it, binds the id to its
     * single parameter and releases it.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * One instance of each write statement is made against the same database, so repeated calls
     * reuse a compiled statement instead of compiling the SQL each time.
     */
    public AlarmDao_Impl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database);
        this.deletionOrUpdateAdapter = new UpdateAdapter(database);
        // The clear-table and snooze-count statements are created but not kept
        new DeleteAllStatement(database);
        this.deleteByIdStatement = new DeleteByIdStatement(database);
        new UpdateSnoozeCountStatement(database);
    }

    /**
     * Writes one alarm through the shared insert statement; because the SQL says OR REPLACE,
     * saving an entity whose key already exists overwrites that row instead of failing.
     */
    @Override
    public void insertAlarm(AlarmEntity entity) {
        // b() comes first, before c() and the try; updateAlarm follows the same order.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.insert(entity);
            // Reached only if insert returned normally; if it throws, control skips to f() in the
            // finally, which runs in both cases.
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * Overwrites every column of the row whose alarmId equals entity.alarmId; if no such row
     * exists, the statement changes nothing and no error is raised here.
     */
    @Override
    public void updateAlarm(AlarmEntity entity) {
        this.database.b();
        this.database.c();
        try {
            // The shared statement is acquired by hand and given back in the inner finally, so a
            // failing execute still returns it before f() runs.
            SupportSQLiteStatement statement = this.deletionOrUpdateAdapter.acquire();
            try {
                this.deletionOrUpdateAdapter.bind(statement, entity);
                // The returned row count is not kept; it would be 1 when the alarm was found and 0
                // when no row had that id.
                statement.executeUpdateDelete();
            } finally {
                this.deletionOrUpdateAdapter.release(statement);
            }
            // As in insertAlarm, this line is reached only when binding and executing both
            // succeeded.
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * Removes the alarm whose alarmId equals n; an id with no row deletes nothing and raises no
     * error.
     */
    @Override
    public void deleteAlarm(int n) {
        this.database.b();
        // Unlike insert and update, the statement is acquired before c() is called, and its
        // release sits in the outer finally, so it is returned only after f() has run.
        SupportSQLiteStatement sqLiteStatement = this.deleteByIdStatement.acquire();
        sqLiteStatement.bindLong(1, n);
        try {
            this.database.c();
            try {
                sqLiteStatement.executeUpdateDelete();
                this.database.n();
            } finally {
                this.database.f();
            }
        } finally {
            this.deleteByIdStatement.release(sqLiteStatement);
        }
    }


    /**
     * Reads the snoozeCount column of one alarm, not a count of alarms: for alarmId 7 stored with
     * snoozeCount 2 it returns 2, and for an id with no row moveToFirst is false and it returns 0.
     */
    @Override
    public int getAlarmCount(int alarm_id) {
        int snoozeCount;
        // The second argument, 1, is the number of ? placeholders; the pooled query must be
        // released after use, which the finally does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT snoozeCount FROM alarm_data WHERE alarmId = ?", 1);
        query.bindLong(1, alarm_id);
        this.database.b();
        Cursor r = DBUtil.query(this.database, query, false);
        try {
            snoozeCount = r.moveToFirst() ? r.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query goes back to the pool; snoozeCount is already
            // copied into a local, so the return after the finally still has it.
            r.close();
            query.release();
        }
        return snoozeCount;
    }

    /**
     * Returns a LiveData that reruns LoadAllAlarmsCallable whenever alarm_data is invalidated,
     * giving every row sorted by ascending alarmId.
     */
    @Override
    public LiveData<List<AlarmEntity>> observeAllAlarms() {
        // This query is not released here: the callable runs it on every rerun and releases it
        // only in its finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data ORDER BY alarmId ASC", 0);
        // The table array names what to watch for changes; false is the inTransaction flag, so the
        // callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarm_data"}, false, new LoadAllAlarmsCallable(this, query));
    }

    /**
     * Same as observeAllAlarms, but LIMIT 5 keeps only the first five rows by ascending alarmId,
     * the five lowest ids: with ids 1, 2, 4, 9, 12 and 15 stored, the list holds 1, 2, 4, 9 and
     * 12.
     */
    @Override
    public LiveData<List<AlarmEntity>> observeAlarms() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data ORDER BY alarmId ASC LIMIT 5", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarm_data"}, false, new LoadRecentAlarmsCallable(this, query));
    }

    /**
     * Loads one alarm, or returns null when no row has that id; LIMIT 1 stops after the first
     * match.
     */
    @Override
    public  AlarmEntity getAlarmById(int alarm_id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data WHERE alarmId = ? LIMIT 1", 1);
        query.bindLong(1, alarm_id);
        this.database.b();
        com.lorvirio.clock.alarmclock.alarms.AlarmEntity alarmEntity = null;
        Cursor r = DBUtil.query(this.database, query, false);
        try {
            // Every column position is looked up once by name with CursorUtil.b before any row is
            // read, and each result is then passed to the cursor getter for that field.
            int idIndex = CursorUtil.b(r, "alarmId");
            int labelIndex = CursorUtil.b(r, "alarmLabel");
            int hourIndex = CursorUtil.b(r, "alarmHour");
            int minuteIndex = CursorUtil.b(r, "alarmMinute");
            int isAmIndex = CursorUtil.b(r, "isAm");
            int volumeIndex = CursorUtil.b(r, "alarmVolume");
            int startedIndex = CursorUtil.b(r, "isAlarmStarted");
            int vibrationIndex = CursorUtil.b(r, "vibrationType");
            int snoozeEnableIndex = CursorUtil.b(r, "isSnoozeEnable");
            int snoozeMinuteIndex = CursorUtil.b(r, "snoozeMinute");
            int snoozeLimitIndex = CursorUtil.b(r, "snoozeLimit");
            int snoozeCountIndex = CursorUtil.b(r, "snoozeCount");
            int ringtoneTitleIndex = CursorUtil.b(r, "ringtoneTitle");
            int ringtonePathIndex = CursorUtil.b(r, "ringtonePath");
            int recursiveIndex = CursorUtil.b(r, "isAlarmRecursive");
            int sundayIndex = CursorUtil.b(r, "isOnSunday");
            int mondayIndex = CursorUtil.b(r, "isOnMonday");
            int tuesdayIndex = CursorUtil.b(r, "isOnTuesday");
            int wednesdayIndex = CursorUtil.b(r, "isOnWednesday");
            int thursdayIndex = CursorUtil.b(r, "isOnThursday");
            int fridayIndex = CursorUtil.b(r, "isOnFriday");
            int saturdayIndex = CursorUtil.b(r, "isOnSaturday");

            // With no matching row, moveToFirst is false, alarmEntity stays null, and null is
            // returned after the finally closes the cursor and releases the query.
            if (r.moveToFirst()) {
                // Integer flag columns become booleans by testing != 0, so 1 or any other nonzero
                // value reads as true; the 22 values must follow AlarmEntity's constructor order
                // exactly.
                alarmEntity = new com.lorvirio.clock.alarmclock.alarms.AlarmEntity(r.getInt(idIndex), r.getString(labelIndex), r.getInt(hourIndex), r.getInt(minuteIndex), (r.getInt(isAmIndex) != 0) ? true : false, r.getInt(volumeIndex), (r.getInt(startedIndex) != 0) ? true : false, r.getInt(vibrationIndex), (r.getInt(snoozeEnableIndex) != 0) ? true : false, r.getInt(snoozeMinuteIndex), r.getInt(snoozeLimitIndex), r.getInt(snoozeCountIndex), r.getString(ringtoneTitleIndex), r.getString(ringtonePathIndex), (r.getInt(recursiveIndex) != 0) ? true : false, (r.getInt(sundayIndex) != 0) ? true : false, (r.getInt(mondayIndex) != 0) ? true : false, (r.getInt(tuesdayIndex) != 0) ? true : false, (r.getInt(wednesdayIndex) != 0) ? true : false, (r.getInt(thursdayIndex) != 0) ? true : false, (r.getInt(fridayIndex) != 0) ? true : false, (r.getInt(saturdayIndex) != 0) ? true : false);
            }
            return alarmEntity;
        } finally {
            r.close();
            query.release();
        }
    }

    /**
     * Supplies the insert SQL and the binder that EntityInsertionAdapter.insert applies to its
     * shared statement.
     */
    static class InsertionAdapter extends EntityInsertionAdapter<AlarmEntity> {
        @Override
        public String createQuery() {
            // OR REPLACE makes SQLite delete any existing row that would clash on a unique or
            // primary key column and then store this one, so the same alarm can be saved twice
            // without an error.
            return "INSERT OR REPLACE INTO `alarm_data` (`alarmId`,`alarmLabel`,`alarmHour`,`alarmMinute`,`isAm`,`alarmVolume`,`isAlarmStarted`,`vibrationType`,`isSnoozeEnable`,`snoozeMinute`,`snoozeLimit`,`snoozeCount`,`ringtoneTitle`,`ringtonePath`,`isAlarmRecursive`,`isOnSunday`,`isOnMonday`,`isOnTuesday`,`isOnWednesday`,`isOnThursday`,`isOnFriday`,`isOnSaturday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, AlarmEntity entity) {
            supportSQLiteStatement.bindLong(1, entity.alarmId);
            supportSQLiteStatement.bindString(2, entity.alarmLabel);
            supportSQLiteStatement.bindLong(3, entity.alarmHour);
            supportSQLiteStatement.bindLong(4, entity.alarmMinute);
            // Booleans are stored as 1 for true and 0 for false, which the readers turn back into
            // booleans with != 0.
            supportSQLiteStatement.bindLong(5, (long) (entity.isAm ? 1 : 0));
            supportSQLiteStatement.bindLong(6, entity.alarmVolume);
            supportSQLiteStatement.bindLong(7, (long) (entity.isAlarmStarted ? 1 : 0));
            supportSQLiteStatement.bindLong(8, entity.vibrationType);
            supportSQLiteStatement.bindLong(9, (long) (entity.isSnoozeEnable ? 1 : 0));
            supportSQLiteStatement.bindLong(10, entity.snoozeMinute);
            supportSQLiteStatement.bindLong(11, entity.snoozeLimit);
            supportSQLiteStatement.bindLong(12, entity.snoozeCount);
            supportSQLiteStatement.bindString(13, entity.ringtoneTitle);
            supportSQLiteStatement.bindString(14, entity.ringtonePath);
            supportSQLiteStatement.bindLong(15, (long) (entity.isAlarmRecursive ? 1 : 0));
            supportSQLiteStatement.bindLong(16, (long) (entity.isOnSunday ? 1 : 0));
            supportSQLiteStatement.bindLong(17, (long) (entity.isOnMonday ? 1 : 0));
            supportSQLiteStatement.bindLong(18, (long) (entity.isOnTuesday ? 1 : 0));
            supportSQLiteStatement.bindLong(19, (long) (entity.isOnWednesday ? 1 : 0));
            supportSQLiteStatement.bindLong(20, (long) (entity.isOnThursday ? 1 : 0));
            supportSQLiteStatement.bindLong(21, (long) (entity.isOnFriday ? 1 : 0));
            supportSQLiteStatement.bindLong(22, (long) (entity.isOnSaturday ? 1 : 0));
        }

        public InsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * Supplies the UPDATE SQL and its binder; updateAlarm acquires, binds, executes and releases
     * the statement itself.
     */
    static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<AlarmEntity> {
        @Override
        public String createQuery() {
            // OR ABORT makes a constraint violation stop just this statement, undo its changes and
            // raise an error, rather than replacing other rows.
            return "UPDATE OR ABORT `alarm_data` SET `alarmId` = ?,`alarmLabel` = ?,`alarmHour` = ?,`alarmMinute` = ?,`isAm` = ?,`alarmVolume` = ?,`isAlarmStarted` = ?,`vibrationType` = ?,`isSnoozeEnable` = ?,`snoozeMinute` = ?,`snoozeLimit` = ?,`snoozeCount` = ?,`ringtoneTitle` = ?,`ringtonePath` = ?,`isAlarmRecursive` = ?,`isOnSunday` = ?,`isOnMonday` = ?,`isOnTuesday` = ?,`isOnWednesday` = ?,`isOnThursday` = ?,`isOnFriday` = ?,`isOnSaturday` = ? WHERE `alarmId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, AlarmEntity entity) {
            // Parameters 1 to 22 set the columns in the same order as the insert binder.
            supportSQLiteStatement.bindLong(1, entity.alarmId);
            supportSQLiteStatement.bindString(2, entity.alarmLabel);
            supportSQLiteStatement.bindLong(3, entity.alarmHour);
            supportSQLiteStatement.bindLong(4, entity.alarmMinute);
            supportSQLiteStatement.bindLong(5, (long) (entity.isAm ? 1 : 0));
            supportSQLiteStatement.bindLong(6, entity.alarmVolume);
            supportSQLiteStatement.bindLong(7, (long) (entity.isAlarmStarted ? 1 : 0));
            supportSQLiteStatement.bindLong(8, entity.vibrationType);
            supportSQLiteStatement.bindLong(9, (long) (entity.isSnoozeEnable ? 1 : 0));
            supportSQLiteStatement.bindLong(10, entity.snoozeMinute);
            supportSQLiteStatement.bindLong(11, entity.snoozeLimit);
            supportSQLiteStatement.bindLong(12, entity.snoozeCount);
            supportSQLiteStatement.bindString(13, entity.ringtoneTitle);
            supportSQLiteStatement.bindString(14, entity.ringtonePath);
            supportSQLiteStatement.bindLong(15, (long) (entity.isAlarmRecursive ? 1 : 0));
            supportSQLiteStatement.bindLong(16, (long) (entity.isOnSunday ? 1 : 0));
            supportSQLiteStatement.bindLong(17, (long) (entity.isOnMonday ? 1 : 0));
            supportSQLiteStatement.bindLong(18, (long) (entity.isOnTuesday ? 1 : 0));
            supportSQLiteStatement.bindLong(19, (long) (entity.isOnWednesday ? 1 : 0));
            supportSQLiteStatement.bindLong(20, (long) (entity.isOnThursday ? 1 : 0));
            supportSQLiteStatement.bindLong(21, (long) (entity.isOnFriday ? 1 : 0));
            supportSQLiteStatement.bindLong(22, (long) (entity.isOnSaturday ? 1 : 0));
            // The 23rd placeholder is the WHERE key; because SET also writes alarmId from the same
            // field, the row's id never changes through this update.
            supportSQLiteStatement.bindLong(23, entity.alarmId);
        }

        public UpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * Its SQL has no WHERE clause, so executing it would remove every row of alarm_data.
     */
    static class DeleteAllStatement extends SharedSQLiteStatement {
        @Override
        public String createQuery() {
            return "DELETE FROM alarm_data";
        }

        public DeleteAllStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * One ? placeholder, bound to the alarm id by deleteAlarm.
     */
    static class DeleteByIdStatement extends SharedSQLiteStatement {
        @Override
        public String createQuery() {
            return "DELETE FROM alarm_data WHERE alarmId = ?";
        }

        public DeleteByIdStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Two placeholders: the first is the new snoozeCount, the second the alarmId of the row to
     * change.
     */
    static class UpdateSnoozeCountStatement extends SharedSQLiteStatement {
        @Override
        public String createQuery() {
            return "UPDATE alarm_data SET snoozeCount = ? WHERE alarmId = ?";
        }

        public UpdateSnoozeCountStatement(RoomDatabase database) {
            super(database);
        }
    }

    /**
     * Loader that the LiveData from observeAllAlarms reruns on each change of alarm_data; it holds
     * the DAO for its database and the query to run, which it owns until finalize.
     */
    static class LoadAllAlarmsCallable implements Callable<List<AlarmEntity>> {
        public final AlarmDao_Impl dao;
        public final RoomSQLiteQuery query;
        public LoadAllAlarmsCallable(AlarmDao_Impl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<AlarmEntity> call() {
            // Declared here but assigned on every row by the if/else blocks below, so no value
            // carries over from one row to the next.
            boolean isSnoozeEnable;
            boolean isAlarmRecursive;
            boolean isOnSunday;
            boolean isOnMonday;
            boolean isOnTuesday;
            boolean isOnWednesday;
            boolean isOnThursday;
            boolean isOnFriday;
            boolean isOnSaturday;
            // The same query object runs again on each call without rebinding, since it has no
            // placeholders.
            Cursor r = DBUtil.query(dao.database, query, false);
            try {
                int idIndex = CursorUtil.b(r, "alarmId");
                int labelIndex = CursorUtil.b(r, "alarmLabel");
                int hourIndex = CursorUtil.b(r, "alarmHour");
                int minuteIndex = CursorUtil.b(r, "alarmMinute");
                int isAmIndex = CursorUtil.b(r, "isAm");
                int volumeIndex = CursorUtil.b(r, "alarmVolume");
                int startedIndex = CursorUtil.b(r, "isAlarmStarted");
                int vibrationIndex = CursorUtil.b(r, "vibrationType");
                int snoozeEnableIndex = CursorUtil.b(r, "isSnoozeEnable");
                int snoozeMinuteIndex = CursorUtil.b(r, "snoozeMinute");
                int snoozeLimitIndex = CursorUtil.b(r, "snoozeLimit");
                int snoozeCountIndex = CursorUtil.b(r, "snoozeCount");
                int ringtoneTitleIndex = CursorUtil.b(r, "ringtoneTitle");
                int ringtonePathIndex = CursorUtil.b(r, "ringtonePath");
                int recursiveIndex = CursorUtil.b(r, "isAlarmRecursive");
                int sundayIndex = CursorUtil.b(r, "isOnSunday");
                int mondayIndex = CursorUtil.b(r, "isOnMonday");
                int tuesdayIndex = CursorUtil.b(r, "isOnTuesday");
                int wednesdayIndex = CursorUtil.b(r, "isOnWednesday");
                int thursdayIndex = CursorUtil.b(r, "isOnThursday");
                int fridayIndex = CursorUtil.b(r, "isOnFriday");
                int saturdayIndex = CursorUtil.b(r, "isOnSaturday");
                // Sized to the row count up front; an empty table gives an empty list, never null.
                ArrayList<AlarmEntity> alarms = new ArrayList<>(r.getCount());
                // A fresh cursor sits before its first row, so the first moveToNext lands on row
                // 0, and the loop ends after the last row.
                while (r.moveToNext()) {
                    int alarmId = r.getInt(idIndex);
                    String alarmLabel = r.getString(labelIndex);
                    int alarmHour = r.getInt(hourIndex);
                    int alarmMinute = r.getInt(minuteIndex);
                    boolean isAm = r.getInt(isAmIndex) != 0;
                    int alarmVolume = r.getInt(volumeIndex);
                    boolean isAlarmStarted = r.getInt(startedIndex) != 0;
                    int vibrationType = r.getInt(vibrationIndex);
                    // Each if/else sets its flag exactly as != 0 would: nonzero is true, zero is
                    // false.
                    if (r.getInt(snoozeEnableIndex) != 0) {
                        isSnoozeEnable = true;
                    } else {
                        isSnoozeEnable = false;
                    }
                    int snoozeMinute = r.getInt(snoozeMinuteIndex);
                    int snoozeLimit = r.getInt(snoozeLimitIndex);
                    int snoozeCount = r.getInt(snoozeCountIndex);
                    String ringtoneTitle = r.getString(ringtoneTitleIndex);
                    String ringtonePath = r.getString(ringtonePathIndex);
                    if (r.getInt(recursiveIndex) != 0) {
                        isAlarmRecursive = true;
                    } else {
                        isAlarmRecursive = false;
                    }
                    if (r.getInt(sundayIndex) != 0) {
                        isOnSunday = true;
                    } else {
                        isOnSunday = false;
                    }
                    if (r.getInt(mondayIndex) != 0) {
                        isOnMonday = true;
                    } else {
                        isOnMonday = false;
                    }
                    if (r.getInt(tuesdayIndex) != 0) {
                        isOnTuesday = true;
                    } else {
                        isOnTuesday = false;
                    }
                    if (r.getInt(wednesdayIndex) != 0) {
                        isOnWednesday = true;
                    } else {
                        isOnWednesday = false;
                    }
                    if (r.getInt(thursdayIndex) != 0) {
                        isOnThursday = true;
                    } else {
                        isOnThursday = false;
                    }
                    if (r.getInt(fridayIndex) != 0) {
                        isOnFriday = true;
                    } else {
                        isOnFriday = false;
                    }
                    if (r.getInt(saturdayIndex) != 0) {
                        isOnSaturday = true;
                    } else {
                        isOnSaturday = false;
                    }
                    // Arguments follow AlarmEntity's constructor order, the same 22 fields in the
                    // same order as the insert binder.
                    alarms.add(new AlarmEntity(alarmId, alarmLabel, alarmHour, alarmMinute, isAm, alarmVolume, isAlarmStarted, vibrationType, isSnoozeEnable, snoozeMinute, snoozeLimit, snoozeCount, ringtoneTitle, ringtonePath, isAlarmRecursive, isOnSunday, isOnMonday, isOnTuesday, isOnWednesday, isOnThursday, isOnFriday, isOnSaturday));
                }
                return alarms;
            } finally {
                // Only the cursor is closed; the query must stay open because the LiveData calls
                // this method again on the next change.
                r.close();
            }
        }

        /**
         * Returns the query to Room's pool when this callable is no longer reachable and the
         * garbage collector finalizes it; when that happens is not fixed.
         */
        @Override
        public final void finalize() {
            query.release();
        }
    }

    /**
     * Same loader as LoadAllAlarmsCallable, used by observeAlarms; the only difference is the
     * query it is handed, which keeps at most five rows.
     */
    static class LoadRecentAlarmsCallable implements Callable<List<AlarmEntity>> {
        public final AlarmDao_Impl dao;
        public final RoomSQLiteQuery query;
        public LoadRecentAlarmsCallable(AlarmDao_Impl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<AlarmEntity> call() {
            boolean isSnoozeEnable;
            boolean isAlarmRecursive;
            boolean isOnSunday;
            boolean isOnMonday;
            boolean isOnTuesday;
            boolean isOnWednesday;
            boolean isOnThursday;
            boolean isOnFriday;
            boolean isOnSaturday;
            // Runs the LIMIT 5 query, so the list holds between zero and five alarms.
            Cursor r = DBUtil.query(dao.database, query, false);
            try {
                int idIndex = CursorUtil.b(r, "alarmId");
                int labelIndex = CursorUtil.b(r, "alarmLabel");
                int hourIndex = CursorUtil.b(r, "alarmHour");
                int minuteIndex = CursorUtil.b(r, "alarmMinute");
                int isAmIndex = CursorUtil.b(r, "isAm");
                int volumeIndex = CursorUtil.b(r, "alarmVolume");
                int startedIndex = CursorUtil.b(r, "isAlarmStarted");
                int vibrationIndex = CursorUtil.b(r, "vibrationType");
                int snoozeEnableIndex = CursorUtil.b(r, "isSnoozeEnable");
                int snoozeMinuteIndex = CursorUtil.b(r, "snoozeMinute");
                int snoozeLimitIndex = CursorUtil.b(r, "snoozeLimit");
                int snoozeCountIndex = CursorUtil.b(r, "snoozeCount");
                int ringtoneTitleIndex = CursorUtil.b(r, "ringtoneTitle");
                int ringtonePathIndex = CursorUtil.b(r, "ringtonePath");
                int recursiveIndex = CursorUtil.b(r, "isAlarmRecursive");
                int sundayIndex = CursorUtil.b(r, "isOnSunday");
                int mondayIndex = CursorUtil.b(r, "isOnMonday");
                int tuesdayIndex = CursorUtil.b(r, "isOnTuesday");
                int wednesdayIndex = CursorUtil.b(r, "isOnWednesday");
                int thursdayIndex = CursorUtil.b(r, "isOnThursday");
                int fridayIndex = CursorUtil.b(r, "isOnFriday");
                int saturdayIndex = CursorUtil.b(r, "isOnSaturday");
                // Pre-sized to the cursor's row count, which this query caps at five.
                ArrayList<AlarmEntity> alarms = new ArrayList<>(r.getCount());
                // Rows arrive in ascending alarmId order, as the query's ORDER BY sets.
                while (r.moveToNext()) {
                    int alarmId = r.getInt(idIndex);
                    String alarmLabel = r.getString(labelIndex);
                    int alarmHour = r.getInt(hourIndex);
                    int alarmMinute = r.getInt(minuteIndex);
                    boolean isAm = r.getInt(isAmIndex) != 0;
                    int alarmVolume = r.getInt(volumeIndex);
                    boolean isAlarmStarted = r.getInt(startedIndex) != 0;
                    int vibrationType = r.getInt(vibrationIndex);
                    if (r.getInt(snoozeEnableIndex) != 0) {
                        isSnoozeEnable = true;
                    } else {
                        isSnoozeEnable = false;
                    }
                    int snoozeMinute = r.getInt(snoozeMinuteIndex);
                    int snoozeLimit = r.getInt(snoozeLimitIndex);
                    int snoozeCount = r.getInt(snoozeCountIndex);
                    String ringtoneTitle = r.getString(ringtoneTitleIndex);
                    String ringtonePath = r.getString(ringtonePathIndex);
                    if (r.getInt(recursiveIndex) != 0) {
                        isAlarmRecursive = true;
                    } else {
                        isAlarmRecursive = false;
                    }
                    if (r.getInt(sundayIndex) != 0) {
                        isOnSunday = true;
                    } else {
                        isOnSunday = false;
                    }
                    if (r.getInt(mondayIndex) != 0) {
                        isOnMonday = true;
                    } else {
                        isOnMonday = false;
                    }
                    if (r.getInt(tuesdayIndex) != 0) {
                        isOnTuesday = true;
                    } else {
                        isOnTuesday = false;
                    }
                    if (r.getInt(wednesdayIndex) != 0) {
                        isOnWednesday = true;
                    } else {
                        isOnWednesday = false;
                    }
                    if (r.getInt(thursdayIndex) != 0) {
                        isOnThursday = true;
                    } else {
                        isOnThursday = false;
                    }
                    if (r.getInt(fridayIndex) != 0) {
                        isOnFriday = true;
                    } else {
                        isOnFriday = false;
                    }
                    if (r.getInt(saturdayIndex) != 0) {
                        isOnSaturday = true;
                    } else {
                        isOnSaturday = false;
                    }
                    // Uses the same 22-argument order as AlarmEntity's constructor and the other
                    // readers.
                    alarms.add(new AlarmEntity(alarmId, alarmLabel, alarmHour, alarmMinute, isAm, alarmVolume, isAlarmStarted, vibrationType, isSnoozeEnable, snoozeMinute, snoozeLimit, snoozeCount, ringtoneTitle, ringtonePath, isAlarmRecursive, isOnSunday, isOnMonday, isOnTuesday, isOnWednesday, isOnThursday, isOnFriday, isOnSaturday));
                }
                return alarms;
            } finally {
                // The cursor is closed on each call; the query outlives it and is released only in
                // finalize.
                r.close();
            }
        }

        /**
         * Returns the pooled query once the garbage collector finalizes this callable.
         */
        @Override
        public final void finalize() {
            query.release();
        }
    }
}
