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

import java.util.List;

/**
 * Room data-access implementation for the alarm_data table. Every write runs inside a try/finally
 * so the closing database call still runs if the statement throws.
 */
public final class AlarmDao_Impl implements AlarmDao {
    public final AppDatabase database;
    public final EntityInsertionAdapter<AlarmEntity> insertionAdapter;
    public final AlarmDao_Impl$2 deletionOrUpdateAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;

    public AlarmDao_Impl(AppDatabase database) {
        this.database = database;
        // Inserts use INSERT OR REPLACE, so an insert that conflicts on a unique key overwrites
        // the existing row instead of failing.
        this.insertionAdapter = new AlarmDao_Impl$1(database);
        // Updates match rows by alarmId. An entity whose id has no row changes nothing.
        this.deletionOrUpdateAdapter = new AlarmDao_Impl$2(database);
        // The clear-table and snooze-count statements are created but not kept
        new AlarmDao_Impl$3(database);
        this.deleteByIdStatement = new AlarmDao_Impl$4(database);
        new AlarmDao_Impl$5(database);
    }

    @Override
    public void insertAlarm(AlarmEntity entity) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.insert(entity);
            // Reached only when the insert did not throw. The finally block below runs either way.
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void updateAlarm(AlarmEntity entity) {
        this.database.b();
        this.database.c();
        try {
            // The compiled statement is taken from the adapter and always handed back in the inner
            // finally, even when execution fails.
            SupportSQLiteStatement statement = this.deletionOrUpdateAdapter.acquire();
            try {
                this.deletionOrUpdateAdapter.bind(statement, entity);
                statement.executeUpdateDelete();
            } finally {
                this.deletionOrUpdateAdapter.release(statement);
            }
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteAlarm(int n) {
        this.database.b();
        // The shared statement is acquired before the transaction and released in the outer
        // finally. That way it is returned even if the inner block throws.
        SupportSQLiteStatement sqLiteStatement = this.deleteByIdStatement.acquire();
        // Deleting an id that has no row affects nothing and raises no error.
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


    @Override
    public int getAlarmCount(int alarm_id) {
        int snoozeCount;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT snoozeCount FROM alarm_data WHERE alarmId = ?", 1);
        query.bindLong(1, alarm_id);
        this.database.b();
        Cursor r = DBUtil.query(this.database, query, false);
        try {
            // A missing alarm yields 0, so callers cannot tell "no such alarm" from "never
            // snoozed".
            snoozeCount = r.moveToFirst() ? r.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            r.close();
            query.release();
        }
        return snoozeCount;
    }

    @Override
    public LiveData<List<AlarmEntity>> observeAllAlarms() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data ORDER BY alarmId ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarm_data"}, false, new AlarmDao_Impl$6(this, query));
    }

    @Override
    public LiveData<List<AlarmEntity>> observeAlarms() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data ORDER BY alarmId ASC LIMIT 5", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarm_data"}, false, new AlarmDao_Impl$7(this, query));
    }

    @Override
    public  AlarmEntity getAlarmById(int alarm_id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_data WHERE alarmId = ? LIMIT 1", 1);
        query.bindLong(1, alarm_id);
        this.database.b();
        com.lorvirio.clock.alarmclock.alarms.AlarmEntity alarmEntity = null;
        Cursor r = DBUtil.query(this.database, query, false);
        try {
            // Column indexes are looked up by name, so the column order produced by SELECT * does
            // not matter.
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

            if (r.moveToFirst()) {
                // Flags are stored as integers: any nonzero value reads as true, 0 as false.
                alarmEntity = new com.lorvirio.clock.alarmclock.alarms.AlarmEntity(r.getInt(idIndex), r.getString(labelIndex), r.getInt(hourIndex), r.getInt(minuteIndex), (r.getInt(isAmIndex) != 0) ? true : false, r.getInt(volumeIndex), (r.getInt(startedIndex) != 0) ? true : false, r.getInt(vibrationIndex), (r.getInt(snoozeEnableIndex) != 0) ? true : false, r.getInt(snoozeMinuteIndex), r.getInt(snoozeLimitIndex), r.getInt(snoozeCountIndex), r.getString(ringtoneTitleIndex), r.getString(ringtonePathIndex), (r.getInt(recursiveIndex) != 0) ? true : false, (r.getInt(sundayIndex) != 0) ? true : false, (r.getInt(mondayIndex) != 0) ? true : false, (r.getInt(tuesdayIndex) != 0) ? true : false, (r.getInt(wednesdayIndex) != 0) ? true : false, (r.getInt(thursdayIndex) != 0) ? true : false, (r.getInt(fridayIndex) != 0) ? true : false, (r.getInt(saturdayIndex) != 0) ? true : false);
            }
            return alarmEntity;
        } finally {
            r.close();
            query.release();
        }
    }


}
