/*
 * Robolectric tests of saving from the set-alarm screen, opened from the main screen the same way
 * the app opens it. setUp waits for the two seeded alarms, and each test opens the screen, sets
 * the pickers and saves with the header's back icon. The tests cover a new alarm being stored and
 * scheduled, a duplicate time being refused, an edit changing its row, and a system back that
 * saves nothing.
 */
package com.lorvirio.clock.alarmclock.alarms

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetAlarmTest {
    /**
     * The main screen, kept so each test can open the set-alarm screen from it and read its list.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AlarmScreens.freshStart()
        main = AlarmScreens.mainScreen()
        AlarmScreens.rowsShown(AlarmScreens.alarmList(main), 2)
    }

    /** Opens the set-alarm screen the way the main screen does and waits for its alarm list. */
    private fun openFromMain(open: () -> Unit): SetAlarmActivity {
        // The open action only records an intent, which the following lines replay into a built
        // SetAlarmActivity.
        open()
        val intent = AlarmScreens.nextStarted(main)
        val screen = Robolectric.buildActivity(SetAlarmActivity::class.java, intent).setup().get()
        // The screen loads the stored alarms asynchronously, so the test waits until it holds both
        // seeded ones.
        AlarmScreens.waitFor("the stored alarms") { screen.existingAlarms.size == 2 }
        return screen
    }

    /**
     * Opens the screen through the main screen's add button.
     */
    private fun addScreen() = openFromMain { main.findViewById<android.view.View>(R.id.menuAddImage).performClick() }

    /**
     * The header's back icon saves. A system back press leaves without saving, as the last test
     * shows.
     */
    private fun save(screen: SetAlarmActivity) = screen.setAlarmBinding.header.backIcon.performClick()

    @Test
    fun aNewAlarmIsInsertedScheduledAndTheScreenCloses() {
        val screen = addScreen()
        screen.setAlarmBinding.hourPicker.value = 7
        screen.setAlarmBinding.minutePicker.value = 30
        // AM/PM picker value 2 is stored as isAm false, so 7:30 here is PM. Value 1 gives AM, as
        // in the next test.
        screen.setAlarmBinding.amPmPicker.value = 2
        screen.setAlarmBinding.labelInput.setText("Gym")
        save(screen)

        assertTrue(screen.isFinishing)
        assertEquals(1, AlarmScreens.scheduledAlarms().size)
        AlarmScreens.waitFor("the new row") { AlarmScreens.storedAlarms().size == 3 }
        val saved = AlarmScreens.storedAlarms().single { it.alarmLabel == "Gym" }
        assertEquals(listOf(7, 30, 0), listOf(saved.alarmHour, saved.alarmMinute, if (saved.isAm) 1 else 0))
        // No day was picked, so the alarm is stored as not repeating.
        assertFalse(saved.isAlarmRecursive)
        assertTrue(saved.isAlarmStarted)
    }

    @Test
    fun anAlarmAtTheTimeOfAStoredOneIsRefused() {
        val screen = addScreen()
        screen.setAlarmBinding.hourPicker.value = 8
        screen.setAlarmBinding.minutePicker.value = 0
        // 8:00 AM is the seeded weekday alarm's time. The save is refused with a toast, and the
        // screen stays open.
        screen.setAlarmBinding.amPmPicker.value = 1
        save(screen)

        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(R.string.duplicate_alarm), ShadowToast.getTextOfLatestToast())
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())
        assertEquals(2, AlarmScreens.storedAlarms().size)
    }

    @Test
    fun editingAStoredAlarmUpdatesItsRow() {
        val list = AlarmScreens.alarmList(main)
        // Position 1 is the 10:00 alarm, and the editor opens with its hour already in the picker.
        val screen = openFromMain { list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        assertEquals(10, screen.setAlarmBinding.hourPicker.value)
        screen.setAlarmBinding.minutePicker.value = 15
        save(screen)

        assertTrue(screen.isFinishing)
        // Only the edited alarm is scheduled.
        assertEquals(1, AlarmScreens.scheduledAlarms().size)
        AlarmScreens.waitFor("the edited row") {
            AlarmScreens.storedAlarms().any { it.alarmHour == 10 && it.alarmMinute == 15 }
        }
        // Minutes 0 and 15 mean the 8:00 alarm is untouched and the 10:00 one became 10:15, with
        // no third row added.
        assertEquals(listOf(0, 15), AlarmScreens.storedAlarms().map { it.alarmMinute }.sorted())
    }

    @Test
    fun backWithoutSavingLeavesNothing() {
        val screen = addScreen()
        screen.setAlarmBinding.hourPicker.value = 6
        // The system back path closes the screen without storing or scheduling anything.
        screen.onBackPressedDispatcher.onBackPressed()

        assertTrue(screen.isFinishing)
        assertTrue(AlarmScreens.scheduledAlarms().isEmpty())
        assertEquals(2, AlarmScreens.storedAlarms().size)
    }
}
