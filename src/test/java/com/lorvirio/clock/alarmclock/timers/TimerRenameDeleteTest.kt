/*
 * Checks the row's edit and delete buttons against the database. Renaming goes through TitleDialog
 * and must show the new name on the row. Deleting goes through a confirm dialog and must also drop
 * the timer's scheduled alarm. A second test shows that the edit button refuses while the timer
 * runs. Each step waits for the stored state before acting, because database writes land off the
 * main thread.
 */
package com.lorvirio.clock.alarmclock.timers

import android.widget.EditText
import android.widget.TextView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.dialogs.TitleDialog
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TimerRenameDeleteTest {
    @Before
    fun setUp() = TimerScreens.fresh()

    @Test
    fun renameStoresTheNameAndDeleteRemovesTheRow() {
        TimerScreens.storeTimer(60)
        TimerScreens.openTimerTab()

        TimerScreens.rowView(R.id.timerEdit).performClick()
        val titleDialog = ShadowDialog.getLatestDialog() as TitleDialog
        titleDialog.findViewById<EditText>(R.id.nameText).setText("Tea")
        // Clicking the dialog's header title text is what saves the name here, and the dialog must
        // then close.
        titleDialog.findViewById<TextView>(R.id.dialogHeaderTitleText).performClick()
        TimerScreens.waitFor("the name stored") { TimerScreens.stored().timerName == "Tea" }
        assertFalse(titleDialog.isShowing)
        TimerScreens.waitFor("the name shown") {
            TimerScreens.row().itemView.findViewById<TextView>(R.id.tv_timer_text).text.toString() == "Tea"
        }

        // Deleting a running timer removes its row and cancels its alarm.
        TimerScreens.rowView(R.id.timerIcon).performClick()
        TimerScreens.waitFor("running") { TimerScreens.stored().timerState == 1 }
        assertEquals(1, TimerScreens.scheduledAlarms().size)
        // With state = 1, rowView waits until the row's model has caught up with the running state
        // before the delete click.
        TimerScreens.rowView(R.id.timerDelete, state = 1).performClick()
        val deleteDialog = ShadowDialog.getLatestDialog()
        // In the delete dialog, editNameView is the confirm control: one click removes the stored
        // timer and cancels its alarm.
        deleteDialog.findViewById<TextView>(R.id.editNameView).performClick()
        TimerScreens.waitFor("the row deleted") { TimerScreens.storedTimers().isEmpty() }
        assertTrue(TimerScreens.scheduledAlarms().isEmpty())
        assertFalse(deleteDialog.isShowing)
        TimerScreens.waitFor("no rows") { TimerFragment.timerList.isEmpty() }
    }

    @Test
    fun aRunningTimerCannotBeRenamed() {
        TimerScreens.storeTimer(60)
        val f = TimerScreens.openTimerTab()
        TimerScreens.rowView(R.id.timerIcon).performClick()
        TimerScreens.waitFor("running") { TimerScreens.stored().timerState == 1 }
        val dialogBefore = ShadowDialog.getLatestDialog()

        TimerScreens.rowView(R.id.timerEdit, state = 1).performClick()
        assertEquals(f.getString(R.string.is_running_timer_edit), ShadowToast.getTextOfLatestToast())
        // The latest dialog is still the same object as before the click, which proves no
        // TitleDialog opened; the toast is the only feedback.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)
    }
}
