/*
 * Opens the colour theme screen the way drawer item 3 of the main screen does, using the shared
 * SettingsScreens helpers, and taps rows in its seven-row list. The effect of a tap reaches the
 * screen after a delay, so each test moves the main looper ahead 250 ms before it applies the
 * choice or leaves. One test applies a colour, follows the restart intent into a new MainActivity
 * and reads the colour its theme gives. The other test checks that only the stored colour's row
 * shows the tick, and that backing out after another tap leaves the stored value unchanged.
 */
package com.lorvirio.clock.alarmclock.settings

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getThemeColor
import com.lorvirio.clock.alarmclock.activities.ColorThemeActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.prefs
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ColorThemeTest {

    /** The colour the app's screens take from the theme (duration dialog, snooze rows). */
    private fun themeColor(main: MainActivity): Int = main.getThemeColor()

    @Test
    fun appliedColourIsStoredAndTheMainScreenRestartsInIt() {
        // Drawer item 3 leads to the colour theme screen, and the returned intent is the one the
        // main screen started.
        val intent = SettingsScreens.openFromDrawer(SettingsScreens.mainScreen(), 3)
        val screen = SettingsScreens.start(ColorThemeActivity::class.java, intent)
        val list = screen.colorThemeBinding.recyclerView
        assertEquals(7, list.adapter!!.itemCount)
        // Row 0 is red; the choice reaches the screen 200 ms after the tap.
        tapRow(list, 0)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        // The header's end text applies the choice, stores it, closes the screen and restarts the
        // main screen.
        screen.headerBinding.headerEndTextView.performClick()

        assertEquals("#FF0000", prefs.getString("colorthemepref", null))
        assertTrue(screen.isFinishing)
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = SettingsScreens.start(MainActivity::class.java, restart)
        // A MainActivity built from the restart intent takes its colour from the stored hex value.
        assertEquals(Color.parseColor("#FF0000"), themeColor(main))
    }

    @Test
    fun storedColourIsTickedAndLeavingWithoutApplyingKeepsIt() {
        prefs.edit().putString("colorthemepref", "#1DC941").commit()
        val intent = SettingsScreens.openFromDrawer(SettingsScreens.mainScreen(), 3)
        val screen = SettingsScreens.start(ColorThemeActivity::class.java, intent)
        val list: RecyclerView = screen.colorThemeBinding.recyclerView
        val ticked = (0 until 7).filter {
            SettingsScreens.row(list, it).findViewById<View>(R.id.themeImage).visibility == View.VISIBLE
        }
        // The tick image is visible on row 3 alone, the row that matches the stored value.
        assertEquals(listOf(3), ticked)
        // Row 6 is not the stored colour, so keeping the old value shows that a tap alone stores
        // nothing.
        tapRow(list, 6)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals("#1DC941", prefs.getString("colorthemepref", null))
    }
}
