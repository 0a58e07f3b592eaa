/*
 * Checks how the app handles phone state broadcasts. When a call goes idle, PostCallActivity opens
 * with the current time, but only if the call popup setting, the overlay permission and
 * READ_PHONE_STATE all allow it. The setup grants all three, and each negative test withdraws one
 * of them before sending the broadcast.
 */
package com.lorvirio.clock.alarmclock.postcall

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.activities.PostCallActivity
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PhoneStateReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun allowEverything() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        PreferenceHelper.setShowCallPopup(true)
    }

    /** The phone state as Android broadcasts it. */
    private fun phoneState(state: String) {
        // sendBroadcast only queues the delivery. Idling the main looper runs the receiver, so any
        // started activity is visible once this returns.
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun callEndOpensPostCallWithItsTime() {
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PostCallActivity::class.java.name, opened.component!!.className)
        // The intent carries the hour of day under "minute" and the minute under "seconds".
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), opened.getIntExtra("minute", -1))
        assertEquals(Calendar.getInstance().get(Calendar.MINUTE), opened.getIntExtra("seconds", -1))
    }

    @Test
    fun nothingOpensWithThePopupOff() {
        PreferenceHelper.setShowCallPopup(false)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun nothingOpensWithoutOverlayOrPhonePermission() {
        ShadowSettings.setCanDrawOverlays(false)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(shadowOf(app).nextStartedActivity)

        // The overlay permission is allowed again first, so only the denied phone permission keeps
        // the second broadcast from opening anything.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun answeredCallOpensNothing() {
        // OFFHOOK means a call is in progress, not ended, so nothing opens.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
