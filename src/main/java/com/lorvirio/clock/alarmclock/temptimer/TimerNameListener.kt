/*
 * Applies a name chosen in a list dialog to one timer. The name is written to the timer row on the
 * database write executor. Then, without waiting for that write, the list refresh is posted and
 * the fragment's title dialog is closed if it is showing. Position picks are ignored.
 */
package com.lorvirio.clock.alarmclock.temptimer

import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener

class TimerNameListener(
    private val fragment: TimerFragment,
    private val holder: TimerChildHolder
) : ListDialogListener {
    override fun onValueSelected(value: String) {

        val controller = fragment.timerController
        val timerId = holder.model.timerId
        val timerName = value!!
        val repository = controller.repository
        // The rename is written on the database executor
        AppDatabase.databaseWriteExecutor.execute {
            repository.timerDao.updateName(timerId, timerName)
        }
        fragment.refreshTimerList()
        if (fragment.titleDialog.isShowing) fragment.titleDialog.dismiss()
    }

    override fun onPositionSelected(position: Int) {}
}
