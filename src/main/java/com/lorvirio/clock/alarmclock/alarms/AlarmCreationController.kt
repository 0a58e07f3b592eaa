/*
 * A view model that holds one AlarmDaoRepository built from the application and exposes it under
 * two names.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class AlarmCreationController(application: Application) :
    AndroidViewModel(application) {

    val repository = AlarmDaoRepository(application)
    val alarmDaoRepository get() = repository
}
