package com.lorvirio.clock.alarmclock.timers

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The type Timer model.
 * Database (sqlite) table
 *
 * @property timerId the timer id
 * @property timerHour the timer hour selected
 * @property timerMinute the timer minute selected
 * @property timerSecond the timer second selected
 * @property timerName the name of the timer
 * @property timerState the state of timer
 * @property timerStartTime the time when timer started
 * @property timerVisibleTime time visible to the user
 * @property timerSetUpTime the total time for the timer
 * @property timerDefaultTime the default time selected for this timer
 * @property isAddedMinutes the boolean flag for extra minutes
 */

@Entity(tableName = "timer_data")
data class TimerModel(@PrimaryKey(autoGenerate = true)
                      @ColumnInfo(name = "timerId")
                      @JvmField
                      val timerId: Int,
                      @ColumnInfo(name = "timerHour")
                      @JvmField
                      val timerHour: String,
                      @ColumnInfo(name = "timerMinute")
                      @JvmField
                      val timerMinute: String,
                      @ColumnInfo(name = "timerSecond")
                      @JvmField
                      val timerSecond: String,
                      @ColumnInfo(name = "timerName")
                      @JvmField
                      val timerName: String,
                      @ColumnInfo(name = "timerState")
                      @JvmField
                      var timerState: Int,
                      @ColumnInfo(name = "timerStartTime")
                      @JvmField
                      var timerStartTime: Long,
                      @ColumnInfo(name = "timerVisibleTime")
                      @JvmField
                      var timerVisibleTime: Long,
                      @ColumnInfo(name = "timerSetUpTime")
                      @JvmField
                      var timerSetUpTime: Long,
                      @ColumnInfo(name = "timerDefaultTime")
                      @JvmField
                      val timerDefaultTime: Long,
                      @ColumnInfo(name = "isAddedMinutes")
                      @JvmField
                      val isAddedMinutes:Boolean
): Parcelable {
    /**
     * Sets the new state and updates the start, visible and set-up times for it.
     *
     * @param newState the new state
     * @param currentTimeMillis the new time, used for state 5
     */
    fun changeState(newState: Int, currentTimeMillis: Long){
        // The state is stored for every value, but times change only for 1, 3, 4 and 5; any other
        // state keeps its times.
        this.timerState =newState

        when (newState) {
            1 ->{
                //if started first time, start now; otherwise continue from the remaining time
                val elapsedRealtime = SystemClock.elapsedRealtime()
                var newStart = elapsedRealtime
                if( timerStartTime !=0L){
                    // On resume, the start is moved back by the time already used. Example: set-up
                    // 60000, visible 45000, now 100000 gives start 85000, so 15000 ms count as
                    // elapsed.
                    newStart=elapsedRealtime-(timerSetUpTime - timerVisibleTime)
                }
                this.timerStartTime=newStart
            }
            3 -> {
                // Resets to the full set-up time, and a zero start makes the next state 1 begin
                // from now.
                this.timerVisibleTime=timerSetUpTime
                this.timerStartTime = 0
            }
            4 ->{
                // Clears both, leaving nothing remaining.
                this.timerVisibleTime=0
                this.timerStartTime=0
            }
            5 -> {
                // currentTimeMillis becomes both the total and the remaining time. The zero start
                // makes the next state 1 begin fresh.
                this.timerVisibleTime =currentTimeMillis
                this.timerSetUpTime =currentTimeMillis
                this.timerStartTime =0
            }
        }
    }

    /**
     * Write to parcel.
     *
     * @param dest the dest
     * @param flags the flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly.
        dest.writeInt(timerId)
        dest.writeString(timerHour)
        dest.writeString(timerMinute)
        dest.writeString(timerSecond)
        dest.writeString(timerName)
        dest.writeInt(timerState)
        dest.writeLong(timerStartTime)
        dest.writeLong(timerVisibleTime)
        dest.writeLong(timerSetUpTime)
        dest.writeLong(timerDefaultTime)
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte((if (isAddedMinutes) 1 else 0).toByte())
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    /**
     * The type Creator.
     *
     */
    companion object CREATOR : Parcelable.Creator<TimerModel> {
        /**
         * Create from parcel timer model.
         *
         * @param parcel the parcel
         * @return the timer model
         */
        override fun createFromParcel(parcel: Parcel): TimerModel {
            return TimerModel(
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readByte() != 0.toByte()
            )
        }

        /**
         * New array array of nulls.
         *
         * @param size the size
         * @return the array
         */
        override fun newArray(size: Int): Array<TimerModel?> {
            return arrayOfNulls(size)
        }
    }
}
