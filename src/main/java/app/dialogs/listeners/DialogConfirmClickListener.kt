/*
 * Confirms two kinds of dialog, chosen by viewType, with the three untyped objects cast to the
 * types that branch expects. Type 0 checks the title field and either shows a toast or passes the
 * text to the listener. Any other type deletes the timer whose index is stored in the clicked
 * view's tag. It removes the timer from the database, from TimerManager's list, stops it if
 * needed, refreshes the fragment and closes the dialog.
 */
package app.dialogs.listeners

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.databinding.DialogTitleBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener
import com.lorvirio.clock.alarmclock.temptimer.TimerChildHolder
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import com.lorvirio.clock.alarmclock.timers.TimerController

// dialog confirm; viewType: 0 title dialog, otherwise timer delete
class DialogConfirmClickListener(
    val viewType: Int,
    val object1: Any,
    val object2: Any,
    val object3: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                val binding = object1 as DialogTitleBinding
                val context = object2 as Context
                val listener = object3 as ListDialogListener
                val titleInput = binding.titleInput

                // The check only catches an empty field, so a title of spaces alone is accepted
                // and passed on.
                if (titleInput.text.isEmpty()) {
                    context.showToast(context.getStringRes(R.string.please_enter_title))
                } else {
                    listener.onValueSelected(titleInput.text.toString())
                }
            }
            else -> {
                val fragment = object1 as TimerFragment
                val clickedView = object2 as View
                val dialog = object3 as Dialog
                fragment.apply {
                    logEventWithValue("TimerFragment", "onDeleteTimer")
                    // The tag must hold an Int index into timerList; a null tag skips the deletion
                    // but the dialog still closes below.
                    val tag = clickedView.tag
                    if (tag != null) {
                        val position = tag as Int
                        // This bounds check guards against a stale index, for example if the list
                        // shrank after the tag was set.
                        if (position >= 0 && position < TimerFragment.timerList.size) {
                            val timerHolder = TimerFragment.timerList[position] as TimerChildHolder
                            val timerManager = TimerManager.instance
                            val application = requireActivity().application
                            val timerId = timerHolder.model.timerId
                            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                            // A new ViewModelStore is made on each click, so this builds a fresh
                            // TimerController each time and only its repository is used.
                            val repository = ViewModelProvider(ViewModelStore(), factory)
                                .get(TimerController::class.java).repository
                            // The database delete runs on the executor, so the in-memory removal
                            // and refresh below don't wait for it.
                            AppDatabase.databaseExecutor.execute { repository.deleteById(timerId) }
                            // Only the first model with a matching id is removed. Breaking right
                            // after the remove stops the loop before the iterator can detect the
                            // change to the list.
                            for (model in timerManager.timerModels) {
                                if (model.timerId == timerId) {
                                    timerManager.timerModels.remove(model)
                                    break
                                }
                            }
                            val timerModel = timerHolder.model
                            val state = timerModel.timerState
                            // only timers in these states have something to stop
                            if (state == 1 || state == 2 || state == 4) {
                                TimerManager.instance.cancelTimer(clickedView.context, timerModel.timerId, false)
                            }
                            // The refresh comes after the manager's list has changed, so the
                            // deleted timer no longer appears.
                            refreshTimerList()
                        }
                    }
                    // This check avoids dismissing a dialog that is already closed.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
