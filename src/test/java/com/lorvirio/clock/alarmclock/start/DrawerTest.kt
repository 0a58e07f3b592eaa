/*
 * Checks the main screen's navigation drawer: the menu button toggles it, each item starts its
 * screen or intent, the consent item shows a toast, the switches write a preference or request a
 * permission, and the header shows today's date and the app version. Items are clicked directly on
 * drawerBinding without opening the drawer first. started() pops the next intent that Robolectric
 * recorded, so each check consumes one started activity. A null result means nothing was started
 * since the last read.
 */
package com.lorvirio.clock.alarmclock.start

import android.content.Intent
import androidx.core.view.GravityCompat
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.ColorThemeActivity
import com.lorvirio.clock.alarmclock.activities.LocalizeActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.MoreSettingActivity
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    private fun started(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun menuButtonOpensAndClosesTheDrawer() {
        val main = TestStart.startApp()
        val drawer = main.mainBinding.drawerLayout
        main.mainBinding.menuDrawerImage.performClick()
        // Robolectric never draws, so settleDrawer steps the slide until the drawer reports open.
        settleDrawer(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.mainBinding.menuDrawerImage.performClick()
        settleDrawer(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun itemsOpenTheirScreens() {
        val main = TestStart.startApp()
        val d = main.drawerBinding
        d.notificationItem.performClick()
        assertEquals(LocalizeActivity::class.java.name, started(main)?.component?.className)
        // The notification item sets AlarmObject.alarmIndex to 1 before LocalizeActivity starts;
        // on the first-run path StartTest sees 0.
        assertEquals(1, AlarmObject.alarmIndex)
        d.callPopupItem.performClick()
        assertEquals(ColorThemeActivity::class.java.name, started(main)?.component?.className)
        d.moreAppsItem.performClick()
        assertEquals(MoreSettingActivity::class.java.name, started(main)?.component?.className)
        d.shareItem.performClick()
        val share = started(main)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must carry the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(main.packageName))
        d.privacyItem.performClick()
        assertEquals(Intent.ACTION_VIEW, started(main)?.action)
        // No store app can take the market link here, so rating starts nothing.
        d.rateItem.performClick()
        assertNull(started(main))
    }

    @Test
    fun consentItemAsksForConsentAgain() {
        val main = TestStart.startApp()
        main.drawerBinding.miuiItem.performClick()
        TestStart.idle()
        assertEquals(main.getString(com.lorvirio.clock.alarmclock.R.string.userConfiguration),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchesThemeAndCallPopup() {
        val main = TestStart.startApp(quiet = false)
        val d = main.drawerBinding
        // The theme switch starts checked; unchecking it stores true under "appthemepref", as the
        // next assertion shows.
        assertTrue(d.themeSwitch.isChecked)
        d.themeSwitch.isChecked = false
        assertTrue(TestStart.prefs().getBoolean("appthemepref", false))

        d.callPopupSwitch.isChecked = true
        // The permission request does not come at once, so 100 ms of looper time pass before its
        // request code 110 is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(110, shadowOf(main).lastRequestedPermission.requestCode)
    }

    @Test
    fun showsVersionAndToday() {
        val main = TestStart.startApp()
        val today = java.text.SimpleDateFormat("d MMMM, yyyy", java.util.Locale.getDefault())
            .format(java.util.Date())
        assertEquals(today, main.drawerBinding.dateTextView.text.toString())
        // The version label must match versionName from the package manager.
        assertEquals(main.packageManager.getPackageInfo(main.packageName, 0).versionName,
            main.drawerBinding.versionTextView.text?.toString())
    }
}
