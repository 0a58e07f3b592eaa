/*
 * Checks that the overlay permission guide closes whichever way the user leaves it. A tap on
 * grantPermission and a back press each leave the activity finishing.
 */
package com.lorvirio.clock.alarmclock.postcall

import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.OverlayPermissionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverlayPermissionActivityTest {
    @Test
    fun overlayGuideClosesOnTapOrBack() {
        val tapped = Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get()
        tapped.findViewById<View>(R.id.grantPermission).performClick()
        assertTrue(tapped.isFinishing)

        // A second instance is needed because the first one is already finishing after the tap.
        val backed = Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get()
        backed.onBackPressedDispatcher.onBackPressed()
        assertTrue(backed.isFinishing)
    }
}
