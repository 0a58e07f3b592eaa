/*
 * Follows the app's start path. A fresh install goes splash, language screen, MainActivity, while
 * a second start goes from the splash straight to MainActivity. It also checks what the
 * application object prepares: the alarm notification channel, TimerManager's AlarmManager, and a
 * night mode taken from "appthemepref". The last two tests drive SplashConsentListener with a
 * measured speed on a splash built by splashOnline(). That helper grants permissions, marks a
 * second run and gives the active network a validated capability before building SplashActivity.
 */
package com.lorvirio.clock.alarmclock.start

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import com.lorvirio.clock.alarmclock.MyApplication
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.SplashActivity
import com.lorvirio.clock.alarmclock.activities.SplashConsentListener
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        // The splash counts starts in "splashsecondtimepref": a fresh install leaves 1, and a
        // stored 1 becomes 2.
        assertEquals(1, prefs.getInt("splashsecondtimepref", 0))
        assertFalse(prefs.getBoolean("islocalizeseconftimepref", false))

        val localize = TestStart.follow(splash, LocalizeActivity::class.java).get()
        // On this path alarmIndex is 0; the drawer's route to the same screen sets 1.
        assertEquals(0, AlarmObject.alarmIndex)
        // The done button stores "islocalizeseenpref" and leads on to MainActivity.
        localize.headerBinding.headerLocalDoneLayout.performClick()
        assertTrue(prefs.getBoolean("islocalizeseenpref", false))

        val main = TestStart.follow(localize, MainActivity::class.java).get()
        // Four pages, indexed 0 to 3 as in MainScreenTest: alarm, world clock, timer, stopwatch.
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

    @Test
    fun applicationPreparesChannelTimerAndNightMode() {
        val app = TestStart.app as MyApplication
        val channels = app.getSystemService(NotificationManager::class.java)
        assertNotNull(channels.getNotificationChannel("ALARM_NOTIFICATION_CHANNEL"))
        assertNotNull(TimerManager.getInstance().alarmManager)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        prefs.edit().putBoolean("appthemepref", true).commit()
        // Calling onCreate again re-reads "appthemepref", and true switches the default night mode
        // to YES.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    private fun online() {
        val connectivity = TestStart.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // NET_CAPABILITY_VALIDATED is the only capability given to the active network.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun splashOnline(): SplashActivity {
        TestStart.grantStartPermissions()
        TestStart.setSecondRun()
        online()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun slowConnectionSkipsConsentAndAds() {
        val splash = splashOnline()
        // 29999 sits just below the boundary that this test and the next pin down. Below it, no
        // consent manager is made and MainActivity starts at once, while 30000 creates a consent
        // manager.
        SplashConsentListener(splash).onSpeedMeasured(29999)
        assertNull(SplashActivity::class.java.getDeclaredField("mobileAdsConsentManager")
            .apply { isAccessible = true }.get(splash))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun fastConnectionAsksForConsentThenGoesOnWithoutAds() {
        val splash = splashOnline()
        SplashConsentListener(splash).onSpeedMeasured(30000)
        assertNotNull(splash.mobileAdsConsentManager)
        // Idling lets the consent flow run out; the splash still starts MainActivity and finishes.
        TestStart.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
