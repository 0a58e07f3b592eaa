/*
 * Walks the chain of permission requests the main screen makes on a second start without grants.
 * The chain runs from the notification dialog to the POST_NOTIFICATIONS request, then the call
 * permission dialog and the READ_PHONE_STATE request with code 110, and ends at the overlay
 * settings and OverlayPermissionActivity. mainWithoutGrants() goes from the splash to MainActivity
 * with exact alarms allowed. answer() plays the system's reply to the last request. Another test
 * counts phone-state denials in "permissiondeniedcountpref". The last test refuses exact alarms,
 * so the chain leads to their settings screen instead.
 */
package com.lorvirio.clock.alarmclock.start

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.OverlayPermissionActivity
import com.lorvirio.clock.alarmclock.dialogs.CallPermissionDialog
import com.lorvirio.clock.alarmclock.dialogs.NotificationPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionChainTest {
    private fun mainWithoutGrants(): MainActivity {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TestStart.setSecondRun()
        val splash = TestStart.launchSplash().get()
        return TestStart.follow(splash, MainActivity::class.java).get()
    }

    private fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun answer(main: MainActivity, granted: Boolean) {
        val request = shadowOf(main).lastRequestedPermission
        // Grants go to the app's shadow before the result is delivered, so checks made inside
        // onRequestPermissionsResult already see them; a denial leaves them ungranted.
        if (granted) shadowOf(TestStart.app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system does when it answers: the pending request ends, then the result arrives.
        android.app.Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest")
            .apply { isAccessible = true }.setBoolean(main, false)
        // Every requested permission gets the same result; for example, two permissions denied
        // give two PERMISSION_DENIED entries.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // Idling runs whatever the result handler queued on the main looper before the caller
        // checks.
        TestStart.idle()
    }

    @Test
    fun chainRunsFromNotificationsToTheOverlayScreen() {
        val main = mainWithoutGrants()
        val notification = ShadowDialog.getLatestDialog()
        assertTrue(notification is NotificationPermissionDialog && notification.isShowing)
        notification.findViewById<View>(R.id.gotItButton).performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        answer(main, true)

        // Not a Xiaomi phone: next comes the call permission dialog.
        val callDialog = ShadowDialog.getLatestDialog()
        assertTrue(callDialog is CallPermissionDialog && callDialog.isShowing)
        callDialog.findViewById<View>(R.id.goToSettings).performClick()
        assertFalse(callDialog.isShowing)
        // The phone-state request is not made at once; 100 ms of looper time let it happen.
        later(100)
        val phone = shadowOf(main).lastRequestedPermission
        assertEquals(110, phone.requestCode)
        assertEquals(Manifest.permission.READ_PHONE_STATE, phone.requestedPermissions[0])

        answer(main, true)
        // The overlay settings intent starts first; OverlayPermissionActivity follows only after a
        // further 800 ms.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        later(800)
        assertEquals(OverlayPermissionActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun thirdPhoneStateDenialOpensAppSettings() {
        TestStart.grantStartPermissions(quiet = false)
        val main = TestStart.startApp(quiet = false)
        (ShadowDialog.getLatestDialog() as Dialog).dismiss()
        // Each round asks again, denies and checks that the stored count rises to 1, 2 and then 3.
        // Only the third round (n == 2) must start the app details settings screen.
        repeat(3) { n ->
            main.checkOverlayPermission()
            later(100)
            answer(main, false)
            assertEquals(n + 1, TestStart.prefs().getInt("permissiondeniedcountpref", 0))
            later(150)
            // Drains every intent started in the round, so one round's intents never reach the
            // next round's check.
            val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.action }.toList()
            assertEquals(n == 2, Settings.ACTION_APPLICATION_DETAILS_SETTINGS in opened)
        }
        // After the denials, the call popup switch ends unchecked and "showcallpopuppref" is
        // stored as false.
        assertFalse(main.drawerBinding.callPopupSwitch.isChecked)
        assertFalse(TestStart.prefs().getBoolean("showcallpopuppref", true))
    }

    @Test
    fun missingExactAlarmAccessOpensItsSettings() {
        shadowOf(TestStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Notifications are granted and exact alarms refused, so the dialog's button opens the
        // exact-alarm settings instead of asking for a permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        TestStart.setSecondRun()
        val main = TestStart.follow(TestStart.launchSplash().get(), MainActivity::class.java).get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NotificationPermissionDialog)
        dialog.findViewById<View>(R.id.gotItButton).performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).nextStartedActivity.action)
    }
}
