package com.lorvirio.clock.alarmclock.timers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter for timer_data. The bind indexes below follow the column list in createQuery.
 */
class TimerDao_Impl$1 extends EntityInsertionAdapter<TimerModel> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) makes a timerId of 0 insert as NULL. OR REPLACE overwrites a row that
        // conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `timer_data` (`timerId`,`timerHour`,`timerMinute`,`timerSecond`,`timerName`,`timerState`,`timerStartTime`,`timerVisibleTime`,`timerSetUpTime`,`timerDefaultTime`,`isAddedMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final TimerModel timerModel) {
        // Index 1 is the timerId that nullif tests against 0.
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
        // Stored as 1 or 0. Readers treat any nonzero value as true.
        supportSQLiteStatement.bindLong(11, (long)(timerModel.isAddedMinutes ? 1 : 0));
    }

    public TimerDao_Impl$1(final RoomDatabase database) {
        super(database);
    }
}
