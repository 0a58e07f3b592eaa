/*
 * Room database for alarms, world clocks and timers. It is opened once per process through
 * getDatabase, and one four-thread pool serves it under three names.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorvirio.clock.alarmclock.timers.TimerDao
import com.lorvirio.clock.alarmclock.timers.TimerModel
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.lorvirio.clock.alarmclock.worldclock.ClockDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(
    entities =[AlarmEntity::class, ClockCountry::class, TimerModel::class], version = 1
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun alarmDao(): AlarmDao

    abstract fun clockDao(): ClockDao

    abstract fun timerDao(): TimerDao

    /**
     * The short names the hand-written DAO classes call for Room's assertNotMainThread,
     * beginTransaction, setTransactionSuccessful and endTransaction.
     */
    fun b() = assertNotMainThread()
    fun c() = beginTransaction()
    fun n() = setTransactionSuccessful()
    fun f() = endTransaction()

    companion object {
        @Volatile private var instance: AppDatabase? = null

        // executor, databaseWriteExecutor and databaseExecutor are one object, so work queued
        // under any of these names competes for the same four threads.
        @JvmField
        val executor: ExecutorService = Executors.newFixedThreadPool(4)

        /** The same pool, under the names other callers use. */
        @JvmField
        val databaseWriteExecutor: ExecutorService = executor
        @JvmField
        val databaseExecutor: ExecutorService = executor

        // Double-checked locking: the volatile read returns a built instance without locking. The
        // second check inside synchronized stops two first callers from building two databases.
        // The application context is passed so that no shorter-lived context is held.
        fun getDatabase(context: Context): AppDatabase {
            instance?.let {
                return it
            }
            return synchronized(AppDatabase::class) {
                instance?.let { return it }
                // A version change with no migration drops and recreates the tables, so stored
                // alarms, clocks and timers are lost.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "alarm_stores.db"
                )
                    .fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build()
                return instance!!
            }
        }


    }
}
