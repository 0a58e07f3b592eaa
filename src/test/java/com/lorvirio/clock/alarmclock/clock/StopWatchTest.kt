/*
 * Robolectric tests of the stopwatch tab, reached from the launcher with the app in its second-run
 * state. Tests move the fragment's startTime, or the stored start_time and pause_time, back by a
 * known number of milliseconds to stand for elapsed time, then idle the looper briefly so a tick
 * redraws the shown time. startedServices must drain the queue of started services before a step
 * whose service starts are being checked. Further tests cover restoring the run after the activity
 * is destroyed, the paused state, the service's notification intent and the denied notification
 * permission.
 */
package com.lorvirio.clock.alarmclock.clock

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.fragments.StopWatchClickListener
import com.lorvirio.clock.alarmclock.fragments.StopWatchFragment
import com.lorvirio.clock.alarmclock.stopwatch.StopwatchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StopWatchTest {
    /**
     * Captured once per test instance; Robolectric creates a new test instance and application for
     * each test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The preferences file where these tests read and shift the stopwatch's start_time, pause_time
     * and lap_data.
     */
    private val prefs get() = app.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)

    /** The app started from the launcher, on the stopwatch tab. */
    private fun openStopwatchTab(): ActivityController<MainActivity> {
        // Grants the permissions, sets the second-run flag, follows the splash to the main screen
        // and taps the stopwatch item, which is page 3 of the pager.
        TestStart.grantStartPermissions()
        TestStart.setSecondRun()
        val controller = TestStart.follow(TestStart.launchSplash().get(), MainActivity::class.java)
        val main = controller.get()
        main.mainBinding.bottomNavigation.findViewById<View>(R.id.stopWatch).performClick()
        TestStart.idle()
        assertEquals(3, main.mainBinding.mainViewPager.currentItem)
        return controller
    }

    /** Every service started since the last call, by class name. */
    private fun startedServices(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedService }.toList()

    private fun time(f: StopWatchFragment) = f.stopWatchBinding.stTimeText.text.toString()

    /** The shown time in ms ("01:02:03:45" is 3,723,450). */
    private fun shownMillis(f: StopWatchFragment): Long {
        // Destructuring needs exactly four fields, each parsed as a Long. For "00:00:05:20", 5
        // seconds plus 20 hundredths gives 5,200 ms.
        val (h, m, s, hundredths) = time(f).split(":").map { it.toLong() }
        return ((h * 60 + m) * 60 + s) * 1000 + hundredths * 10
    }

    @Test
    fun startLapStopResumeAndReset() {
        val f = openStopwatchTab().get().stopWatchFragment
        val b = f.stopWatchBinding
        // Discards services started while the app was launching.
        startedServices()

        b.stStartButton.performClick()
        val started = startedServices().single { it.component!!.className == StopwatchService::class.java.name }
        assertTrue(started.getBooleanExtra("is_running", false))
        // As if it had run 5 s.
        f.startTime -= 5_000
        shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(time(f), time(f).startsWith("00:00:05"))

        b.stLapButton.performClick()
        // Two more seconds, so the second lap is taken at 7 seconds.
        f.startTime -= 2_000
        shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        b.stLapButton.performClick()
        // Newest lap on top, numbered by count; both kept in lap_data.
        assertEquals(listOf("2", "1"), f.stopWatchAdapter.laps.map { it.lapLabel })
        assertTrue(f.stopWatchAdapter.laps[0].lapTime.startsWith("00:00:07"))
        assertTrue(prefs.getString("lap_data", "")!!.contains("00:00:07"))

        // Stop: the time holds and the service is stopped.
        val runningText = b.introText.text.toString()
        // The stop button pauses the stopwatch the first time and resumes it the second time.
        b.stStopButton.performClick()
        assertEquals(StopwatchService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(f.isPaused)
        val held = time(f)
        // 50 ms of looper time with no change in the shown time proves ticking stopped during the
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(held, time(f))

        // Resume counts on from the held time, starts the service again and reads as running.
        b.stStopButton.performClick()
        assertFalse(f.isPaused)
        assertTrue(startedServices().single { it.component!!.className == StopwatchService::class.java.name }
            .getBooleanExtra("is_running", false))
        assertEquals(runningText, b.introText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Still 7 seconds, so the paused stretch was not added to the time.
        assertTrue(time(f), time(f).startsWith("00:00:07"))

        // Reset clears the laps and the time, and stops the service without starting it again.
        b.stStopButton.performClick()
        // Drains the start caused by the earlier resume, so the check below sees only what reset
        // does.
        startedServices()
        b.resetView.performClick()
        assertEquals("00:00:00:00", time(f))
        assertTrue(f.stopWatchAdapter.laps.isEmpty())
        // Reset removes the lap key entirely instead of storing an empty value.
        assertFalse(prefs.contains("lap_data"))
        assertEquals(StopwatchService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(startedServices().none { it.component!!.className == StopwatchService::class.java.name })
    }

    @Test
    fun runningTimeAndLapsSurviveLeavingAndComingBack() {
        val first = openStopwatchTab()
        val f = first.get().stopWatchFragment
        f.stopWatchBinding.stStartButton.performClick()
        // Ten seconds of running, and the shifted startTime is kept for the expected value below.
        f.startTime -= 10_000
        val startedAt = f.startTime
        f.stopWatchBinding.stLapButton.performClick()
        // Left at 10 s ...
        first.pause().stop().destroy()
        // ... and back 3 s later.
        prefs.edit()
            .putLong("start_time", prefs.getLong("start_time", 0) - 3_000)
            .putLong("pause_time", prefs.getLong("pause_time", 0) - 3_000)
            .apply()

        val again = openStopwatchTab().get().stopWatchFragment
        shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The run so far (10 s plus the real time this test took) and the 3 s away, counted once.
        val expected = System.currentTimeMillis() - startedAt + 3_000
        assertTrue(time(again), shownMillis(again) in expected - 300..expected + 100)
        assertTrue(again.isRunning && !again.isPaused)
        // The lap taken before leaving comes back from lap_data.
        assertEquals(listOf("1"), again.stopWatchAdapter.laps.map { it.lapLabel })
    }

    @Test
    fun nothingTicksWhileTheAppIsAwayAndTheTickRunsAgainOnReturn() {
        val main = openStopwatchTab()
        val f = main.get().stopWatchFragment
        f.stopWatchBinding.stStartButton.performClick()
        // Only the activity is paused here; the stopwatch itself keeps running.
        main.pause()
        val held = time(f)
        // Even with startTime moved back 5 seconds, the shown time stays put while the activity is
        // paused.
        f.startTime -= 5_000
        shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(held, time(f))

        // The stored start_time is moved back by the same 5 seconds, so after resume the shown
        // time reaches 5 seconds whether it is read from the field or from preferences.
        prefs.edit().putLong("start_time", prefs.getLong("start_time", 0) - 5_000).apply()
        main.resume()
        shadowOf(Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(time(f), time(f).startsWith("00:00:05"))
    }

    @Test
    fun clickListenerLabelsTheButtonWithWhatTheNextTapDoes() {
        val f = openStopwatchTab().get().stopWatchFragment
        f.stopWatchBinding.stStartButton.performClick()
        // Action 2 toggles pause and resume. The label then shows the action the next tap will
        // take.
        val toggle = StopWatchClickListener(f, 2)
        toggle.onClick(f.stopWatchBinding.stStopButton)
        assertTrue(f.isPaused)
        assertEquals(app.getString(R.string.start), f.stopWatchBinding.stStartStopText.text.toString())
        toggle.onClick(f.stopWatchBinding.stStopButton)
        assertFalse(f.isPaused)
        assertEquals(app.getString(R.string.stop), f.stopWatchBinding.stStartStopText.text.toString())
    }

    @Test
    fun pausedTimeComesBackPausedWithoutTimeAway() {
        val first = openStopwatchTab()
        val f = first.get().stopWatchFragment
        f.stopWatchBinding.stStartButton.performClick()
        f.startTime -= 4_000
        f.stopWatchBinding.stStopButton.performClick()
        first.pause().stop().destroy()
        // Moving pause_time back a minute stands for time away while paused. The shown time
        // staying at 4 seconds proves that time is not counted.
        prefs.edit().putLong("pause_time", prefs.getLong("pause_time", 0) - 60_000).apply()

        val again = openStopwatchTab().get().stopWatchFragment
        assertTrue(time(again), time(again).startsWith("00:00:04"))
        assertTrue(again.isPaused)
    }

    @Test
    fun serviceNotificationOpensTheStopwatchTab() {
        val intent = Intent(app, StopwatchService::class.java).putExtra("is_running", true)
        // Starts the service with is_running true and runs one start command, which posts the
        // foreground notification.
        val service = Robolectric.buildService(StopwatchService::class.java, intent).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // The intent saved inside the notification's PendingIntent is the one a tap would open.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(3, opened.getIntExtra("main_active_tab", 0))
    }

    @Test
    fun deniedNotificationPermissionOffersTheAppSettings() {
        val activity = openStopwatchTab().get()
        // Denied after launch, so the start tap below asks for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.stopWatchFragment.stopWatchBinding.stStartButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Delivers the denial back to the activity, as the system would after the request dialog.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.stopWatchFragment.isRunning)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Empties the queue of started activities, so the next read returns only what the dialog's
        // button starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen opens on this app, named by a package URI.
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
