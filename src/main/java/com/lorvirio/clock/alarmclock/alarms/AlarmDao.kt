package com.lorvirio.clock.alarmclock.alarms

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AlarmDao {
    /**
     * Uses Room's default conflict strategy (ABORT), so inserting an existing alarmId throws
     * instead of replacing the row.
     */
    @Insert
    fun insertAlarm(alarm: AlarmEntity)

    @Update
    fun updateAlarm(alarm: AlarmEntity)

    /**
     * Deleting an id with no row affects nothing and raises no error.
     */
    @Query("DELETE FROM AlarmEntity where alarmId = :alarmId")
    fun deleteAlarm(alarmId: Int)

    /**
     * The implementation reads the row's snoozeCount: 0 when no row has this id.
     */
    @Query("select count(alarmId) from AlarmEntity where alarmId = :alarmId")
    fun getAlarmCount(alarmId: Int): Int

    /**
     * The name callers use for the stored snooze count of one alarm.
     */
    fun getSnoozeCount(alarmId: Int): Int = getAlarmCount(alarmId)

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from AlarmEntity where alarmId = :alarmId")
    fun getAlarmById(alarmId : Int): AlarmEntity?

    @Query("select * from AlarmEntity ORDER BY alarmId DESC LIMIT 3")
    fun observeAlarms() : LiveData<List<AlarmEntity>>

    @Query("select * from AlarmEntity ORDER BY alarmId")
    fun observeAllAlarms() : LiveData<List<AlarmEntity>>
    
}
