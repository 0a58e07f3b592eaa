/*
 * Checks, under Robolectric, which AdCallback events the Admob layer passes on to a caller. A
 * recording callback collects event names in order, and each test compares that list with the
 * expected one. The interstitial test moves the shared process lifecycle below RESUMED around the
 * show call and puts it back afterwards.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lorvirio.clock.alarmclock.NewAds.Funtion.AdCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the ad layer tells its callers, for the events that the stand-in SDK never sends itself. */
@RunWith(RobolectricTestRunner::class)
class AdListenersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each callback is stored as a name in call order, so one assertion checks both which events
     * came and their order; callbacks not overridden here add nothing.
     */
    private class Heard : AdCallback() {
        val events = mutableListOf<String>()
        override fun onAdClicked() { events += "clicked" }
        override fun onAdImpression() { events += "impression" }
        override fun onAdDismissed() { events += "dismissed" }
        override fun onAdShowing() { events += "showing" }
    }

    @Test
    fun nativeAdClicksAndImpressionsReachTheCallerAsSuch() {
        val primary = Heard()
        `Admob$11`(app, primary).apply { h(); D() }
        // The same two calls give the primary listener one event, and the secondary listener two,
        // with impression before click.
        assertEquals(listOf("clicked"), primary.events)

        val secondary = Heard()
        `Admob$13`(app, secondary, Admob.getInstance()).apply { h(); D() }
        assertEquals(listOf("impression", "clicked"), secondary.events)
    }

    @Test
    fun aLoadedInterstitialWhileTheAppIsInTheBackgroundLetsTheCallerGoOn() {
        val heard = Heard()
        // Every override of this ad does nothing, so show sets off no callback; any event heard
        // comes from showInterstitialAd itself.
        val loaded = object : InterstitialAd() {
            override fun a() = "unit"
            override fun b(): ResponseInfo? = null
            override fun getAdUnitId() = "unit"
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
            override fun show(activity: Activity) {}
        }

        // The process lifecycle outlives a test's activities: put it in the background.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val before = process.currentState
        // Only a RESUMED process is lowered to STARTED; a state already below that is left alone
        // and is not restored afterwards.
        if (before.isAtLeast(Lifecycle.State.RESUMED)) process.currentState = Lifecycle.State.STARTED
        try {
            Admob.getInstance().showInterstitialAd(app, heard, loaded)
        } finally {
            if (before.isAtLeast(Lifecycle.State.RESUMED)) process.currentState = before
        }

        assertEquals(listOf("showing"), heard.events)
    }
}
