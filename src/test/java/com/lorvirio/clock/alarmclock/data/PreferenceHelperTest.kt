/*
 * Checks that PreferenceHelper works against the shared preferences file alarmclockpref. The
 * silence-after setting defaults to 10, and setKeepScreenOn stores true under keepscreenonpref,
 * which isKeepScreenOn then reads back.
 */
package com.lorvirio.clock.alarmclock.data

import android.content.Context
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {
    @Test
    fun settingsLiveInAlarmclockprefWithTheirDefaults() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Wired by MyApplication.onCreate, as the app starts it.
        assertEquals(10, PreferenceHelper.getSilenceAfter())

        PreferenceHelper.setKeepScreenOn(true)

        // The file is read directly, not through the helper, so the test pins both the file name
        // and the key.
        val file = context.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)
        assertTrue(file.getBoolean("keepscreenonpref", false))
        assertTrue(PreferenceHelper.isKeepScreenOn())
    }
}
