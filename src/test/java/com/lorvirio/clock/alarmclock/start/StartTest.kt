package com.lorvirio.clock.alarmclock.start

import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.LocalizeActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val prefs get() = TestStart.prefs()

    @Test
    fun freshInstallGoesThroughTheLanguageScreen() {
        TestStart.grantStartPermissions()
        val splash = TestStart.launchSplash().get()
        assertEquals(1, prefs.getInt("splashsecondtimepref", 0))
        assertFalse(prefs.getBoolean("islocalizeseconftimepref", false))

        val localize = TestStart.follow(splash, LocalizeActivity::class.java).get()
        assertEquals(0, AlarmObject.alarmIndex)
        localize.headerBinding.headerLocalDoneLayout.performClick()
        assertTrue(prefs.getBoolean("islocalizeseenpref", false))

        val main = TestStart.follow(localize, MainActivity::class.java).get()
        assertEquals(4, main.fragmentAdapter.count)
        assertEquals(0, main.mainBinding.mainViewPager.currentItem)
    }

    @Test
    fun secondStartGoesStraightToTheMainScreen() {
        prefs.edit().putInt("splashsecondtimepref", 1).apply()
        val main = TestStart.startApp()
        assertEquals(2, prefs.getInt("splashsecondtimepref", 0))
        assertTrue(prefs.getBoolean("islocalizeseconftimepref", false))
        assertEquals("Alarm", main.mainBinding.toolbarTitle.text.toString())
    }
}
