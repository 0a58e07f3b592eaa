package com.lorvirio.clock.alarmclock.alarms;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for AlarmEntity. On a uniqueness conflict the old row is removed and this one
 * written.
 */
class AlarmDao_Impl$1 extends EntityInsertionAdapter<AlarmEntity> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `alarm_data` (`alarmId`,`alarmLabel`,`alarmHour`,`alarmMinute`,`isAm`,`alarmVolume`,`isAlarmStarted`,`vibrationType`,`isSnoozeEnable`,`snoozeMinute`,`snoozeLimit`,`snoozeCount`,`ringtoneTitle`,`ringtonePath`,`isAlarmRecursive`,`isOnSunday`,`isOnMonday`,`isOnTuesday`,`isOnWednesday`,`isOnThursday`,`isOnFriday`,`isOnSaturday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AlarmEntity entity) {
        supportSQLiteStatement.bindLong(1, entity.alarmId);
        supportSQLiteStatement.bindString(2, entity.alarmLabel);
        supportSQLiteStatement.bindLong(3, entity.alarmHour);
        supportSQLiteStatement.bindLong(4, entity.alarmMinute);
        // Booleans are stored as 1 or 0. The readers in this package treat any nonzero value as
        // true.
        supportSQLiteStatement.bindLong(5, (long) (entity.isAm ? 1 : 0));
        supportSQLiteStatement.bindLong(6, entity.alarmVolume);
        supportSQLiteStatement.bindLong(7, (long) (entity.isAlarmStarted ? 1 : 0));
        supportSQLiteStatement.bindLong(8, entity.vibrationType);
        supportSQLiteStatement.bindLong(9, (long) (entity.isSnoozeEnable ? 1 : 0));
        supportSQLiteStatement.bindLong(10, entity.snoozeMinute);
        supportSQLiteStatement.bindLong(11, entity.snoozeLimit);
        supportSQLiteStatement.bindLong(12, entity.snoozeCount);
        // Ringtone title and path sit at placeholders 13 and 14, between snoozeCount and
        // isAlarmRecursive.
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

    public AlarmDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
