/*
 * Declares Room queries on the timers table: the newest row, a live list of all rows, a delete,
 * and UPDATE statements that overwrite state and times for one timerId. Some of those updates also
 * set the name or the added-minutes flag. An INSERT OR REPLACE writes a full row of times and
 * duration strings. Several annotated methods have bodies that pass their arguments unchanged and
 * in the same order to an unannotated declaration with the same parameters. Each Runnable class in
 * this package calls one of these methods from run, passing its constructor values straight
 * through.
 */
package com.lorvirio.clock.alarmclock.timers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TimerDao {

    /**
     * Ordering by timerId descending with limit 1 returns the row with the largest id, or null
     * when the table is empty.
     */
    @Query("SELECT * FROM timers ORDER BY timerId DESC limit 1")
    fun getLatestTimer(): TimerModel?

    @Query("SELECT * FROM timers")
    fun getNamesList(): ArrayList<String>

    /**
     * Insert timer timer.
     * add timer to timers db
     * @param timer the timer
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timer: TimerModel)

    /**
     * Deletes the timer with the given id.
     *
     * @param timerId the timer id
     */
    @Query("DELETE FROM timers WHERE timerId = :timerId")
    fun deleteTimer(timerId: Int)

    /**
     * Only rows with this timerId change, and if none match nothing happens. The name, the
     * duration strings, the default time and the added-minutes flag are left as stored.
     */
    @Query("UPDATE timers SET timerState= :timerState, timerStartTime= :timerStartTime, timerVisibleTime= :timerVisibleTime, " +
            "timerSetUpTime= :timerSetUpTime WHERE timerId= :timerId")
    fun updateTimerTimes(timerId: Int,
                         timerState: Int,
                         timerStartTime: Long,
                         timerVisibleTime: Long,
                         timerSetUpTime: Long) =
        updateTimerStartAndWhenToDefault(timerId, timerState, timerStartTime, timerVisibleTime, timerSetUpTime)

    /**
     * Receives the arguments of updateTimerTimes in the same order.
     */
    fun updateTimerStartAndWhenToDefault(timerId: Int, timerState: Int, timerStartTime: Long,
                                         timerVisibleTime: Long, timerSetUpTime: Long)

    @Query("UPDATE timers SET timerState= :timerState, timerStartTime= :timerStartTime, timerVisibleTime= :timerVisibleTime, " +
            "timerSetUpTime= :timerSetUpTime, isAddedMinutes= :increasedMin WHERE timerId= :timerId")
    /**
     * Works like updateTimerTimes, except that the same statement also sets isAddedMinutes from
     * increasedMin, so state, times and flag change together.
     */
    fun updateTimerState(timerId: Int,
                         timerState: Int,
                         timerStartTime: Long,
                         timerVisibleTime: Long,
                         timerSetUpTime: Long,
                         increasedMin:Boolean) =
        updateTimerStartAndWhenToDefaultAddedMin(timerId, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, increasedMin)

    /**
     * The last parameter is named isAddedMinutes where the caller's is increasedMin; only its
     * position links the two.
     */
    fun updateTimerStartAndWhenToDefaultAddedMin(timerId: Int, timerState: Int, timerStartTime: Long,
                                                 timerVisibleTime: Long, timerSetUpTime: Long,
                                                 isAddedMinutes: Boolean)

    /**
     * Runs as updateTime: the row with this timerId is updated in place and keeps its name.
     * mCurrentTimeMillis is stored as timerDefaultTime,
     * and hour, minute and second are kept as the given strings.
     */
    @Query("INSERT or REPLACE INTO timers(timerId, timerState, timerStartTime, timerVisibleTime, timerSetUpTime, " +
            "timerDefaultTime, timerHour, timerMinute, timerSecond, isAddedMinutes) " +
            "VALUES (:timerId, :timerState, :startTime, :visibleTime, :setUpTime, :mCurrentTimeMillis, :timerHour, :timerMinute, :timerSecond, :increasedMin)")
    /**
     * Ten columns are listed and timerName is not among them. mCurrentTimeMillis fills
     * timerDefaultTime and the three strings fill timerHour, timerMinute and timerSecond, so id 3
     * with strings 00, 05 and 30 stores exactly those values.
     */
    fun insertTimerWithTime(timerId: Int,
                            timerState: Int,
                            startTime: Long,
                            visibleTime: Long,
                            setUpTime: Long,
                            mCurrentTimeMillis: Long,
                            timerHour: String,
                            timerMinute: String,
                            timerSecond: String,
                            increasedMin: Boolean) =
        updateTime(timerId, timerState, startTime, visibleTime, setUpTime, mCurrentTimeMillis,
            timerHour, timerMinute, timerSecond, increasedMin)

    /**
     * The parameter names here follow the column names, while insertTimerWithTime uses startTime
     * and mCurrentTimeMillis, so arguments are linked by position only.
     */
    fun updateTime(timerId: Int, timerState: Int, timerStartTime: Long, timerVisibleTime: Long,
                   timerSetUpTime: Long, timerDefaultTime: Long, timerHour: String,
                   timerMinute: String, timerSecond: String, isAddedMinutes: Boolean)

    /**
     * Only timerName changes; state and times stay as stored.
     */
    @Query("UPDATE timers SET timerName= :timerName WHERE timerId= :timerId")
    fun updateName(
        timerId: Int,
        timerName: String
                        )
    @Query("UPDATE timers SET timerName= :timerName, timerState= :timerState, timerStartTime= :timerStartTime, timerVisibleTime= :timerVisibleTime, " +
            "timerSetUpTime= :timerSetUpTime WHERE timerId= :timerId")
    /**
     * Sets name, state and three times in one statement, rather than calling updateName followed
     * by updateTimerTimes.
     */
    fun updateTimerNameAndTime(timerId: Int,
                               timerName: String,
                               timerState: Int,
                               timerStartTime: Long,
                               timerVisibleTime: Long,
                               timerSetUpTime: Long) =
        timerUpdateNameState(timerId, timerName, timerState, timerStartTime, timerVisibleTime, timerSetUpTime)

    fun timerUpdateNameState(timerId: Int, timerName: String, timerState: Int, timerStartTime: Long,
                             timerVisibleTime: Long, timerSetUpTime: Long)

    /**
     * Observe timers live data, room tracking live data.
     * @return the live data
     */
    @Query("SELECT * FROM timers")
    fun observeTimers(): LiveData<List<TimerModel>> = getTimers()

    /**
     * Room's LiveData runs the query again when the table changes; TimerRepository keeps the
     * result as allTimers.
     */
    fun getTimers(): LiveData<List<TimerModel>>

}
