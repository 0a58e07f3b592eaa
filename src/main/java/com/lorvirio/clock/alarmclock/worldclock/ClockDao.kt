/*
 * Room access to country_data. It offers two observable queries ordered by clockId, one for all
 * rows and one for rows whose isAdded is set, plus insert and an update that sets isAdded by id.
 */
package com.lorvirio.clock.alarmclock.worldclock

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ClockDao {
    @get:Query("SELECT * from country_data order by clockId ")
    val allClocks: LiveData<List<ClockCountry>>

    @get:Query("SELECT * from country_data where isAdded =1 order by clockId")
    val addedClocks: LiveData<List<ClockCountry>>

    /**
     * The added clocks, under the name the world-clock screen calls.
     */
    fun getClocks(): LiveData<List<ClockCountry>> = addedClocks

    @Insert
    fun insert(clock: ClockCountry?)

    /**
     * An id that matches no row changes nothing.
     */
    @Query("UPDATE country_data SET isAdded = :aFlag where clockId=:id")
    fun updateAdded(id: Int, aFlag: Boolean)
}
