/*
 * Drives the main screen's back button under Robolectric and checks what each press does: close an
 * open drawer, return from another tab to the alarm tab, show a rating sheet, then show an exit
 * sheet. Each test starts the app through TestStart, presses back through the activity's
 * dispatcher and reads the newest dialog as a BottomSheetDialog. The rating tests then tap a star
 * and the sheet's button, and read the stored "isRateApppref" flag or the latest toast. Within a
 * test the order matters, because each press acts on the state the previous one left.
 */
package com.lorvirio.clock.alarmclock.start

import android.view.View
import androidx.core.view.GravityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackTest {
    /**
     * Goes through onBackPressedDispatcher, so registered back callbacks run as they would on a
     * real press; one second of main-looper time then lets posted work and dialog shows finish
     * before the caller checks.
     */
    private fun back(main: android.app.Activity) {
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Casts the newest dialog, so a back press that showed anything other than a bottom sheet
     * fails here with ClassCastException.
     */
    private fun sheet(): BottomSheetDialog = ShadowDialog.getLatestDialog() as BottomSheetDialog

    @Test
    fun backClosesDrawerThenReturnsToAlarmsThenAsksForRatingThenExit() {
        val main = TestStart.startApp()
        val b = main.mainBinding
        b.drawerLayout.openDrawer(GravityCompat.START)
        settleDrawer(b.drawerLayout)
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START))
        back(main)
        // Closing also animates, so the drawer has to be stepped again before isDrawerOpen turns
        // false.
        settleDrawer(b.drawerLayout)
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START))

        b.bottomNavigation.findViewById<View>(R.id.timer).performClick()
        back(main)
        assertEquals(0, b.mainViewPager.currentItem)
        assertEquals("Alarm", b.toolbarTitle.text.toString())

        back(main)
        val rate = sheet()
        assertTrue(rate.isShowing)
        assertNotNull(rate.findViewById(R.id.star5))

        back(main)
        val exit = sheet()
        // The exit sheet must be a new dialog object, not the rating sheet reused.
        assertTrue(exit !== rate && exit.isShowing)
        assertNotNull(exit.findViewById(R.id.itemExit))
    }

    @Test
    fun fiveStarsAndRateStoreTheRatingAndAskForAReview() {
        val main = TestStart.startApp()
        back(main)
        val rate = sheet()
        rate.findViewById<View>(R.id.star5)!!.performClick()
        rate.findViewById<View>(R.id.itemRemindMeLater)!!.performClick()
        assertTrue(TestStart.prefs().getBoolean("isRateApppref", false))
        assertFalse(rate.isShowing)
    }

    @Test
    fun lowRatingThanksWithoutStoringIt() {
        val main = TestStart.startApp()
        back(main)
        val rate = sheet()
        rate.findViewById<View>(R.id.star2)!!.performClick()
        // Two stars leave selectedRating at 0, so the flag stays false and a thanks toast is shown
        // instead.
        assertEquals(0, main.selectedRating)
        rate.findViewById<View>(R.id.itemRemindMeLater)!!.performClick()
        assertFalse(TestStart.prefs().getBoolean("isRateApppref", false))
        assertEquals(main.getString(R.string.thanks), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratedUsersGetTheExitSheetAtOnce() {
        // Set before start, so the first back press goes straight to the exit sheet.
        TestStart.prefs().edit().putBoolean("isRateApppref", true).apply()
        val main = TestStart.startApp()
        back(main)
        assertNotNull(sheet().findViewById(R.id.itemExit))
        assertNull(sheet().findViewById(R.id.star1))
    }

    @Test
    fun unreachableStoreLeavesTheScreenWorking() {
        val main = TestStart.startApp()
        // No store answers under Robolectric; two seconds of looper time let any reply or failure
        // arrive, after which tab switching must still work and the activity must not finish.
        main.checkForAppUpdate()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.mainBinding.bottomNavigation.findViewById<View>(R.id.worldClock).performClick()
        assertEquals(1, main.mainBinding.mainViewPager.currentItem)
        assertFalse(main.isFinishing)
    }
}
