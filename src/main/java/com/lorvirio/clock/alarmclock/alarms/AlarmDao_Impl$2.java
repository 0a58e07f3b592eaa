package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter for AlarmEntity. OR ABORT makes a constraint failure abort the statement rather
 * than skip the row.
 */
class AlarmDao_Impl$2 extends EntityDeletionOrUpdateAdapter<AlarmEntity> {
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `alarm_data` SET `alarmId` = ?,`alarmLabel` = ?,`alarmHour` = ?,`alarmMinute` = ?,`isAm` = ?,`alarmVolume` = ?,`isAlarmStarted` = ?,`vibrationType` = ?,`isSnoozeEnable` = ?,`snoozeMinute` = ?,`snoozeLimit` = ?,`snoozeCount` = ?,`ringtoneTitle` = ?,`ringtonePath` = ?,`isAlarmRecursive` = ?,`isOnSunday` = ?,`isOnMonday` = ?,`isOnTuesday` = ?,`isOnWednesday` = ?,`isOnThursday` = ?,`isOnFriday` = ?,`isOnSaturday` = ? WHERE `alarmId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AlarmEntity entity) {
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
        // alarmId is bound twice, so an entity with id 4 updates row 4 and writes 4 back. An
        // alarm's id cannot be changed through this statement.
        supportSQLiteStatement.bindLong(23, entity.alarmId);
    }

    public AlarmDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
