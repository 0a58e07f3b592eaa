/*
 * A view model that gives the UI world-clock data: it builds one ClockRepository and passes on its
 * clocks LiveData, which holds every country_data row.
 */
package com.lorvirio.clock.alarmclock.worldclock

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class ClockController(application: Application) : AndroidViewModel(application) {
    val repository: ClockRepository
    val clockRepository: ClockRepository get() = repository
    val clocks: LiveData<List<ClockCountry>>

    init {
        repository = ClockRepository(application)
        clocks = repository.clocks
    }
}
