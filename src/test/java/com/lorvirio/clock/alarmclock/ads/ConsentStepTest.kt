/*
 * Robolectric tests of the consent step, each driving its entry point directly instead of through
 * the UI. The splash test calls the splash's speed listener with a measured speed and checks that
 * the splash moves on to the language screen with no ad timer or app-open callback set. The drawer
 * test clicks the consent item and checks the toast shown when no privacy form is offered.
 */
package com.lorvirio.clock.alarmclock.ads

import android.os.Looper
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.DrawerClickListener
import com.lorvirio.clock.alarmclock.activities.LocalizeActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.SplashActivity
import com.lorvirio.clock.alarmclock.activities.SplashConsentListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A fast connection takes the splash into the consent step; the consent stand-in never lets ads be
 * requested, so the splash proceeds without ads.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentStepTest {
    @Test
    fun aFastConnectionGathersConsentAndProceedsWithoutAds() {
        // get() without setup runs no lifecycle, so only the listener call below drives the
        // splash.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()

        // A measured speed of 1,000,000, which this test treats as fast enough to enter the
        // consent step.
        SplashConsentListener(splash).onSpeedMeasured(1_000_000)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(splash.mobileAdsConsentManager.consentInformation.canRequestAds())
        // Neither the ad timer nor the app-open callback is created, because ads may not be
        // requested.
        assertNull(splash.timer)
        assertNull(splash.appOpenAdLoadCallback)
        assertEquals(LocalizeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** The drawer's consent item: the update succeeds, no privacy form is available, so a toast. */
    @Test
    fun theDrawersConsentItemFindsNoFormAndSaysSo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Position 8 selects the consent item; the view argument is not needed, so null is passed.
        DrawerClickListener(main, 8).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()

        // After the consent update the app-open manager is left disabled.
        assertFalse(AppOpenManager.getInstance().enabled)
        assertEquals(main.getString(R.string.userConfiguration), ShadowToast.getTextOfLatestToast())
    }
}
