/*
 * Lists the device's ringtones off the main thread and publishes them through LiveData.
 * loadRingtones starts on the IO dispatcher, in a scope that lives only as long as this view
 * model. It turns each row of the RingtoneManager cursor into a RingtoneModel and posts the
 * finished list to ringtones. onCleared cancels any load still running.
 */
package com.lorvirio.clock.alarmclock.viewmodels

import android.app.Application
import android.database.Cursor
import android.media.RingtoneManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    val ringtones = MutableLiveData<ArrayList<RingtoneModel>>()

    /** Lives as long as this view model: cancelled in onCleared. */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        viewModelScope.cancel()
    }


    fun loadRingtones() {
        viewModelScope.launch(Dispatchers.IO) {
            val ringList = ArrayList<RingtoneModel>()
            val context = getApplication<Application>().applicationContext
            val ringtoneMgr = RingtoneManager(context)
            // Restricts the cursor to ringtones, so notification and alarm sounds are left out.
            ringtoneMgr.setType(RingtoneManager.TYPE_RINGTONE)
            var cursor: Cursor? = null
            try {
                cursor = ringtoneMgr.cursor
                // moveToFirst returns false for an empty cursor, so an empty list is posted.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                        // The path is the row's collection URI, a slash and the row id; for
                        // example, a base ending in /media with id 12 gives /media/12.
                        val ringtonePath = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                        ringList.add(RingtoneModel(ringtonePath, title))
                    } while (cursor.moveToNext())
                }
            } catch (ignored: Exception) {
                // Whatever was read before the failure is still published
            } finally {
                // Runs on every path, including after an exception.
                cursor?.close()
            }
            // Posted, because a LiveData value may only be set on the main thread.
            ringtones.postValue(ringList)

        }
    }
}
