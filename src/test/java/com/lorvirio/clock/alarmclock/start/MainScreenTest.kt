/*
 * Checks the main screen's bottom navigation and its "+" button. Each tab picks its ViewPager page
 * and toolbar title, and a "main_active_tab" extra picks the opening page. Depending on the page,
 * "+" opens SetAlarmActivity, opens CountryClockActivity, or switches the timer tab into an edit
 * mode. tap() clicks a bottom item and idles, so the page change and the title update run before
 * the assertions. The last test checks what the first start stores: the "clockdataadeedpref" flag
 * and a five-minute default timer.
 */
package com.lorvirio.clock.alarmclock.start

import android.content.Intent
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.CountryClockActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun tap(main: MainActivity, itemId: Int) {
        main.mainBinding.bottomNavigation.findViewById<View>(itemId).performClick()
        TestStart.idle()
    }

    @Test
    fun bottomNavigationChoosesThePageAndTheTitle() {
        val main = TestStart.startApp()
        // Pages pair with titles by position: world clock 1, timer 2, stopwatch 3, alarm 0. Alarm
        // comes last, so the move back to page 0 is also exercised.
        val pages = listOf(R.id.worldClock to 1, R.id.timer to 2, R.id.stopWatch to 3, R.id.alarmclock to 0)
        val titles = listOf("World clock", "Timer", "Stopwatch", "Alarm")
        pages.forEachIndexed { i, (id, page) ->
            tap(main, id)
            assertEquals(page, main.mainBinding.mainViewPager.currentItem)
            assertEquals(titles[i], main.mainBinding.toolbarTitle.text.toString())
        }
        // "+" shows again on the alarm tab after the stopwatch tab hid it.
        assertEquals(View.VISIBLE, main.mainBinding.menuAddImage.visibility)
    }

    @Test
    fun mainActiveTabOpensThatTabOnceOnly() {
        // Grants and the second-run state are set before MainActivity is built directly, so it
        // reads the extra from this intent.
        TestStart.grantStartPermissions()
        TestStart.setSecondRun()
        val intent = Intent(TestStart.app, MainActivity::class.java).putExtra("main_active_tab", 3)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(3, main.mainBinding.mainViewPager.currentItem)
        // Page 3 is the stopwatch tab, where "+" is hidden.
        assertEquals(View.GONE, main.mainBinding.menuAddImage.visibility)
        // Leaving the stopwatch tab works afterwards.
        tap(main, R.id.worldClock)
        assertEquals(1, main.mainBinding.mainViewPager.currentItem)
    }

    @Test
    fun plusButtonActsOnTheCurrentPage() {
        val main = TestStart.startApp()
        val binding = main.mainBinding
        binding.menuAddImage.performClick()
        assertEquals(SetAlarmActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component?.className)

        tap(main, R.id.worldClock)
        binding.menuAddImage.performClick()
        assertEquals(CountryClockActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component?.className)

        tap(main, R.id.timer)
        // On the timer tab, "+" swaps itself for a cancel label, and cancel swaps them back.
        binding.menuAddImage.performClick()
        assertEquals(View.GONE, binding.menuAddImage.visibility)
        assertEquals(View.VISIBLE, binding.menuCancelTextView.visibility)
        binding.menuCancelTextView.performClick()
        assertEquals(View.VISIBLE, binding.menuAddImage.visibility)
        assertEquals(View.GONE, binding.menuCancelTextView.visibility)
    }

    @Test
    fun firstStartSeedsClocksAndTheDefaultTimer() {
        TestStart.startApp()
        assertTrue(TestStart.prefs().getBoolean("clockdataadeedpref", false))
        // Five minutes, formatted as hh:mm:ss.
        assertEquals("00:05:00", PreferenceHelper.getDefaultDuration())
    }
}
