/*
 * Opens the language screen from drawer item 2 of the main screen and checks three things. A
 * chosen language is stored and restarts the main screen in it, the stored language's row shows
 * the tick, and the header animation stops when the screen is destroyed. openController writes any
 * given language to the "localizepref" preference before the screen is created, so the screen
 * reads that value when it starts. Choices reach the screen 200 ms after a tap, and animation
 * frames arrive only as the test moves the main looper.
 */
package com.lorvirio.clock.alarmclock.settings

import android.view.View
import com.lorvirio.clock.alarmclock.activities.LocalizeActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.prefs
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    private fun openController(storedLanguage: String? = null): ActivityController<LocalizeActivity> {
        val main = SettingsScreens.mainScreen()
        // A null argument writes nothing, so the screen sees whatever is already stored.
        storedLanguage?.let { prefs.edit().putString("localizepref", it).commit() }
        val intent = SettingsScreens.openFromDrawer(main, 2)
        return SettingsScreens.controller(LocalizeActivity::class.java, intent)
    }

    private fun open(storedLanguage: String? = null): LocalizeActivity = openController(storedLanguage).get()

    @Test
    fun arabicIsStoredAndTheMainScreenRestartsRightToLeft() {
        val screen = open()
        val list = screen.localizeBinding.recyclerView
        assertEquals(7, list.adapter!!.itemCount)
        // Row 4 is Arabic; the choice reaches the screen 200 ms after the tap.
        tapRow(list, 4)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        // The done layout in the header stores the choice and restarts the main screen.
        screen.headerBinding.headerLocalDoneLayout.performClick()

        assertEquals("ar", prefs.getString("localizepref", null))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = SettingsScreens.start(MainActivity::class.java, restart)
        val config = main.resources.configuration
        // A MainActivity built from the restart intent has Arabic as its first locale. Both its
        // configuration and its window's decor view lay out right to left.
        assertEquals("ar", config.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, config.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
    }

    private fun tickedRows(screen: LocalizeActivity): List<Int> = (0 until 7).filter {
        SettingsScreens.row(screen.localizeBinding.recyclerView, it)
            .findViewById<View>(R.id.localizeImage).visibility == View.VISIBLE
    }

    @Test
    fun theStoredLanguageIsTicked() {
        // With nothing stored, row 0 is ticked; a stored "fr" ticks row 5. Each call to open()
        // builds a new main screen and a new language screen.
        assertEquals(listOf(0), tickedRows(open()))
        assertEquals(listOf(5), tickedRows(open("fr")))
    }

    /** Lets the frames of 320 ms pass, one by one. */
    private fun frames() = repeat(20) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    @Test
    fun theHeaderStopsPulsingOnceTheScreenIsClosed() {
        // Frames come only as the test moves the clock, so the pulse does not run to its end at once.
        ShadowChoreographer.setPaused(true)
        val controller = openController()
        val header = controller.get().headerBinding.actionText
        val before = header.scaleX
        frames()
        // A delta of 0 makes any change in scale count, which shows the pulse is running.
        assertNotEquals(before, header.scaleX, 0f)
        // Takes the screen through its full teardown.
        controller.pause().stop().destroy()
        val closed = header.scaleX
        frames()
        // The scale stays frozen through more frames, so the animation was stopped rather than
        // left running on the destroyed view.
        assertEquals(closed, header.scaleX, 0f)
    }
}
