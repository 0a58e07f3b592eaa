/*
 * Robolectric tests that put the app on a validated network and then check that each ad slot is
 * hidden once its request ends without an ad. setUp must run before each test: it resets the
 * database, grants the notification permission, allows exact alarms and marks the active network
 * as validated. Each test builds its activities by hand and idles the main looper before reading
 * view visibility, so any queued ad callbacks have run first.
 */
package com.lorvirio.clock.alarmclock.ads

import com.lorvirio.clock.alarmclock.TestStart
import android.Manifest
import android.app.AlarmManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Online, the set-alarm screen asks for a banner and an interstitial, the main screen and its exit
 * sheet for native ads; the stand-in fills none, and each screen goes on as its code does on a
 * failed ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdNoFillTest {
    /**
     * A getter, so each read returns the application Robolectric created for the current test
     * rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestStart.freshDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With exact alarms allowed, saving an alarm schedules it. Without this, the alarm tab
        // sends the user to the exact-alarm settings instead, as AlarmSwitchTest shows.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Adds the validated capability to a fresh capabilities object and installs it on the
        // current active network, so a connectivity check on that network sees a validated
        // connection.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun theSetAlarmScreenHidesItsBannerAndSavesWithoutAnInterstitial() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menuAddImage).performClick()
        // Robolectric does not launch the activity the add button asked for, so its recorded
        // intent is replayed into a newly built SetAlarmActivity.
        val screen = Robolectric.buildActivity(SetAlarmActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        // Drains the main looper so the banner and interstitial failure callbacks run before the
        // visibility checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The banner loader ran (its shimmer and frame are hidden on failure) and the slot is gone.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmer_container_banner).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fah_ad_container).visibility)
        assertEquals(View.GONE, screen.setAlarmBinding.adContainer.visibility)
        // The double-bang requires the interstitial wrapper to exist. Only its ad must be empty.
        assertNull(AdUtils.interstitialAdWrapper!!.interstitialAd)
        // Picks an hour, then saves with the header's back icon. One scheduled alarm shows the
        // save went ahead without waiting for an interstitial.
        screen.setAlarmBinding.hourPicker.value = 6
        screen.setAlarmBinding.header.backIcon.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun theMainBannerAndTheExitSheetAdAreAskedForAndTheirSlotsHide() {
        // Both preferences are written before create, so they are already stored when the main
        // screen first starts.
        TestStart.setSecondRun()
        TestStart.prefs().edit().putBoolean("isRateApppref", true).apply()
        // Only create runs here, so the banner slot can be seen as visible before any queued work
        // is idled.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val main = controller.get()
        // Asked: the slot shows until the stand-in's no-fill arrives, then hides.
        assertEquals(View.VISIBLE, main.mainBinding.bannerAdContainer.visibility)
        TestStart.idle()
        assertEquals(View.GONE, main.mainBinding.bannerAdContainer.visibility)

        // The rest of the lifecycle must run before the back press can reach the activity's back
        // dispatcher.
        controller.start().resume().visible()
        main.onBackPressedDispatcher.onBackPressed()
        // The back press opened a dialog; the native ad layout is looked up inside it.
        val exitAd = ShadowDialog.getLatestDialog().findViewById<View>(R.id.callNativeAdLayout)
        assertEquals(View.VISIBLE, exitAd.visibility)
        TestStart.idle()
        assertEquals(View.GONE, exitAd.visibility)
    }
}
