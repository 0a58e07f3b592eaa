package com.lorvirio.clock.alarmclock.alarms;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query body for observeAllAlarms. It runs again each time alarm_data changes, so it must return a
 * fresh list on every call.
 */
class AlarmDao_Impl$6 implements Callable<List<AlarmEntity>> {
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery query;
    public AlarmDao_Impl$6(AlarmDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Reads every row into a new list. An empty table gives an empty list, never null.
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
        // Only the cursor is closed after each run. The query stays alive for re-runs and is
        // released in finalize.
        Cursor r = DBUtil.query(dao.database, query, false);
        try {
            // Indexes are found by column name once per run, so the column order of SELECT * does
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
            // The list is pre-sized to the row count, e.g. capacity 8 for eight alarms.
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
                // Flag columns hold integers; any nonzero value, such as 2, reads as true.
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
                // Arguments are positional and must follow the AlarmEntity constructor's parameter
                // order. Swapping two of the adjacent day flags would still compile but store the
                // wrong days.
                alarms.add(new AlarmEntity(alarmId, alarmLabel, alarmHour, alarmMinute, isAm, alarmVolume, isAlarmStarted, vibrationType, isSnoozeEnable, snoozeMinute, snoozeLimit, snoozeCount, ringtoneTitle, ringtonePath, isAlarmRecursive, isOnSunday, isOnMonday, isOnTuesday, isOnWednesday, isOnThursday, isOnFriday, isOnSaturday));
            }
            return alarms;
        } finally {
            r.close();
        }
    }

    /**
     * Releases the query only when this callable is collected, because call may be invoked many
     * times before then.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
