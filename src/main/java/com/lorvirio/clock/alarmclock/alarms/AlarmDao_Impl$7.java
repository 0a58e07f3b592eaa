package com.lorvirio.clock.alarmclock.alarms;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query body for observeAlarms. The query carries LIMIT 5, so each run yields at most five alarms,
 * lowest ids first.
 */
class AlarmDao_Impl$7 implements Callable<List<AlarmEntity>> {
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery query;
    public AlarmDao_Impl$7(AlarmDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Builds a new list on every invalidation of alarm_data. No rows gives an empty list, not
     * null.
     */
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
        // The cursor is closed in the finally below. The query itself is kept for later runs.
        Cursor r = DBUtil.query(dao.database, query, false);
        try {
            // Lookups by name keep these indexes correct however SELECT * orders the columns.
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
            // The capacity matches the row count, which the limit caps at 5.
            ArrayList<AlarmEntity> alarms = new ArrayList<>(r.getCount());
            while (r.moveToNext()) {
                int alarmId = r.getInt(idIndex);
                String alarmLabel = r.getString(labelIndex);
                int alarmHour = r.getInt(hourIndex);
                int alarmMinute = r.getInt(minuteIndex);
                boolean isAm = r.getInt(isAmIndex) != 0;
                int alarmVolume = r.getInt(volumeIndex);
                boolean isAlarmStarted = r.getInt(startedIndex) != 0;
                int vibrationType = r.getInt(vibrationIndex);
                // Each flag is true for any nonzero stored value and false only for 0.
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
                // Constructor arguments are positional: any change to AlarmEntity's parameter
                // order must be mirrored here and in the other two readers.
                alarms.add(new AlarmEntity(alarmId, alarmLabel, alarmHour, alarmMinute, isAm, alarmVolume, isAlarmStarted, vibrationType, isSnoozeEnable, snoozeMinute, snoozeLimit, snoozeCount, ringtoneTitle, ringtonePath, isAlarmRecursive, isOnSunday, isOnMonday, isOnTuesday, isOnWednesday, isOnThursday, isOnFriday, isOnSaturday));
            }
            return alarms;
        } finally {
            r.close();
        }
    }

    /**
     * Runs once when the callable is garbage-collected and returns the query object. Releasing it
     * inside call would break later re-runs.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
