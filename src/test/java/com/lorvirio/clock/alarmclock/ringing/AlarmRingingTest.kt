/*
 * Drives an alarm from arming to ringing to its end under Robolectric, acting only through what
 * the user or the system would touch. Each test saves an AlarmEntity set relative to the current
 * time and arms it with scheduleAlarmAndNotify. It then fires the matching pending intent from the
 * shadow AlarmManager and builds the AlarmService by hand, because Robolectric only records a
 * started service and does not run it. Assertions read state the app shares across components: the
 * static AlarmReceiver.mediaPlayer, keys in the "alarmclockpref" preferences, the shadow alarm
 * queue matched by request code equal to alarmId, and the stored row. Database writes happen off
 * the main thread, so checks on rows poll with waitFor, and delayed work on the main looper runs
 * only when the test idles it or moves its clock.
 */
package com.lorvirio.clock.alarmclock.ringing

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.lorvirio.clock.alarmclock.activities.AlarmFireActivity
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AlarmReceiver
import com.lorvirio.clock.alarmclock.alarms.AlarmService
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.alarms.RescheduleAlarmsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration
import java.util.Calendar

/**
 * The ringing path as Android drives it: the AlarmManager's broadcast reaches AlarmReceiver, which
 * starts AlarmService; the service's notification opens AlarmFireActivity or dismisses through
 * DismissReceiver; BOOT_COMPLETED starts RescheduleAlarmsService.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmRingingTest {
    private lateinit var app: Application
    private lateinit var alarmManager: AlarmManager
    /**
     * Seeds alarm ids from the clock, and alarmAt then takes one per alarm. For example, a
     * nanoTime ending in 12345 gives a first id of 123451 and then 123452. The ids double as the
     * request codes that fire() and the assertions use to find each alarm's scheduled intent.
     */
    private var nextId = (System.nanoTime() % 100000).toInt() * 10 + 1

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Every data source reports a 60,000 ms duration and no preparation delay, so any player
        // the app builds can prepare and start on whatever URI it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Exact alarms allowed, and the phone locked as when an alarm rings.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    @Test
    fun firedAlarmPlaysStartsServiceAndPostsNotification() {
        val alarm = saved(alarmAt(hoursFromNow = 1))
        alarm.scheduleAlarmAndNotify(app, alarm)

        val service = fire(alarm)

        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)
        // This preference holds the id of the alarm that is ringing now.
        assertEquals(alarm.alarmId, prefs().getInt("activealarmpref", -1))
        val notification = notificationOf(service)
        assertEquals("ALARM_NOTIFICATION_CHANNEL", notification.channelId)
        // The order of these actions matters: the dismiss test sends actions[1].
        assertEquals(listOf("Snooze", "Dismiss"), notification.actions.map { it.title.toString() })
        // The notification is posted under the alarm's id as its notification id.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(alarm.alarmId))
        // Tapping the notification body opens the ringing screen.
        assertEquals(AlarmFireActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun snoozeRearmsTheAlarmSnoozeMinuteLater() {
        val alarm = saved(alarmAt(hoursFromNow = 1, snoozeMinute = 10))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val screen = openRingingScreen(fire(alarm))

        // The title comes from the "Wake up" label set in alarmAt, and the snooze text comes from
        // snoozeMinute 10.
        assertEquals("Wake up", screen.fireBinding.alarmTitle.text.toString())
        assertEquals("Snooze for 10 minutes", screen.fireBinding.snoozeText.text.toString())
        val before = System.currentTimeMillis()
        screen.fireBinding.snoozeButton.performClick()

        val next = shadowAlarms().peekNextScheduledAlarm()!!
        assertEquals(alarm.alarmId, shadowOf(next.operation).requestCode)
        // Ten minutes is 600,000 ms, and the extra 5,000 ms leaves room for the time that passes
        // between reading `before` and the app scheduling the alarm.
        assertTrue(next.triggerAtTime - before in 600_000L..605_000L)
        assertTrue(screen.isFinishing)
        assertFalse(AlarmReceiver.mediaPlayer.isPlaying)
        // The snooze count is written to the database on the executor, so the test polls until the
        // count goes from 0 to 1.
        waitFor { load(alarm.alarmId)?.snoozeCount == 1 }
        assertTrue(load(alarm.alarmId)!!.isAlarmStarted)
    }

    @Test
    fun snoozeOfARepeatingAlarmRingsSnoozeMinuteLaterNotOnItsNextDay() {
        val alarm = saved(alarmAt(hoursFromNow = 1, repeating = true))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val screen = openRingingScreen(fire(alarm))
        val before = System.currentTimeMillis()
        screen.fireBinding.snoozeButton.performClick()

        val next = shadowAlarms().peekNextScheduledAlarm()!!
        assertEquals(alarm.alarmId, shadowOf(next.operation).requestCode)
        // The default snoozeMinute of 5 gives a window of 300,000 to 305,000 ms after the click.
        // The alarm's own repeating time would instead be about an hour away, because alarmAt used
        // hoursFromNow = 1.
        assertTrue(next.triggerAtTime - before in 300_000L..305_000L)
    }

    @Test
    fun stopLeavesOneTimeAlarmOff() {
        val alarm = saved(alarmAt(hoursFromNow = 1))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val screen = openRingingScreen(fire(alarm))

        screen.fireBinding.stopButton.performClick()

        // A one-time alarm that is stopped leaves nothing in the alarm queue.
        assertTrue(shadowAlarms().scheduledAlarms.isEmpty())
        // The default of 0 differs from the expected -1, so a missing key fails this check instead
        // of passing it.
        assertEquals(-1, prefs().getInt("activealarmpref", 0))
        waitFor { load(alarm.alarmId)?.isAlarmStarted == false }
    }

    @Test
    fun stopArmsRepeatingAlarmForItsNextDay() {
        // Two hours back puts the time of day behind now, so the next occurrence is normally
        // tomorrow. Just after midnight, that time of day is still ahead later today, and
        // nextOccurrence handles both cases.
        val alarm = saved(alarmAt(hoursFromNow = -2, repeating = true))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val screen = openRingingScreen(fire(alarm))

        screen.fireBinding.stopButton.performClick()

        val next = shadowAlarms().peekNextScheduledAlarm()!!
        assertEquals(alarm.alarmId, shadowOf(next.operation).requestCode)
        // The exact match holds only if the app schedules at second 0 of the minute, as
        // nextOccurrence does.
        assertEquals(nextOccurrence(alarm), next.triggerAtTime)
        waitFor { load(alarm.alarmId)?.isAlarmStarted == true }
    }

    @Test
    fun dismissFromNotificationStopsRingingAndService() {
        val alarm = saved(alarmAt(hoursFromNow = 1))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val notification = notificationOf(fire(alarm))

        // Sends the Dismiss action, the second of the two actions, and idle() then runs the
        // receiver it reaches.
        notification.actions[1].actionIntent.send()
        idle()

        assertFalse(AlarmReceiver.mediaPlayer.isPlaying)
        assertEquals(-1, prefs().getInt("activealarmpref", 0))
        // The receiver stops the foreground service as well as the sound.
        assertEquals(AlarmService::class.java.name,
            shadowOf(app).nextStoppedService.component!!.className)
        waitFor { load(alarm.alarmId)?.isAlarmStarted == false }
    }

    @Test
    fun ringingStopsAfterTheSilenceAfterMinutes() {
        // The preference value is in minutes, so the sound should stop one minute after ringing
        // starts.
        prefs().edit().putInt("silenceafterpref", 1).commit()
        val alarm = saved(alarmAt(hoursFromNow = 1))
        alarm.scheduleAlarmAndNotify(app, alarm)
        // Waits until the service has gone foreground, so that ringing has started before the
        // clock moves.
        notificationOf(fire(alarm))
        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)

        // Moving the main looper ahead one minute runs the delayed stop that the service queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        assertFalse(AlarmReceiver.mediaPlayer.isPlaying)
        assertEquals(AlarmService::class.java.name,
            shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun secondAlarmInTheRingingServiceRingsItsWholeSilenceAfter() {
        prefs().edit().putInt("silenceafterpref", 10).commit()
        val first = saved(alarmAt(hoursFromNow = 1))
        first.scheduleAlarmAndNotify(app, first)
        val service = fire(first)
        notificationOf(service)
        // Nine of the first alarm's ten minutes pass before the second alarm arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        val second = saved(alarmAt(hoursFromNow = 2))
        second.scheduleAlarmAndNotify(app, second)

        // The second alarm goes to the service that is still running, as on a phone.
        shadowAlarms().fireAlarm(shadowAlarms().scheduledAlarms
            .first { shadowOf(it.operation).requestCode == second.alarmId })
        idle()
        // Delivers the recorded start intent to the service instance that is already running, with
        // startId 2, rather than building a new service.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        val looper = shadowOf(Looper.getMainLooper())
        // Until the second alarm's own stop, 10 minutes ahead, is queued.
        waitFor { looper.lastScheduledTaskTime.toMillis() >= SystemClock.uptimeMillis() + 600_000 }
        // Two more minutes carry the clock past the first alarm's ten-minute stop. Sound is still
        // playing only if that stop was replaced by one measured from the second alarm.
        looper.idleFor(Duration.ofMinutes(2))

        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)
        assertEquals(second.alarmId, prefs().getInt("activealarmpref", -1))
    }

    @Test
    fun snoozeLimitReachedOffersOnlyStop() {
        // The snooze count already equals the limit of 2, so no snooze is left.
        val alarm = saved(alarmAt(hoursFromNow = 1, snoozeLimit = 2, snoozeCount = 2))
        alarm.scheduleAlarmAndNotify(app, alarm)
        val service = fire(alarm)

        assertEquals(listOf("Dismiss"), notificationOf(service).actions.map { it.title.toString() })
        val screen = openRingingScreen(service)
        // The buttons change visibility after setup has finished, so the test polls for the
        // change.
        waitFor { screen.fireBinding.dismissButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.fireBinding.snoozeButton.visibility)
    }

    @Test
    fun secondAlarmWhileRingingStopsTheFirst() {
        val first = saved(alarmAt(hoursFromNow = 1))
        first.scheduleAlarmAndNotify(app, first)
        fire(first)
        val second = saved(alarmAt(hoursFromNow = 2))
        second.scheduleAlarmAndNotify(app, second)

        fire(second)

        assertEquals(second.alarmId, prefs().getInt("activealarmpref", -1))
        // Starting the second alarm switches the first one off in the database and cancels its
        // pending intent.
        waitFor { load(first.alarmId)?.isAlarmStarted == false }
        assertTrue(shadowAlarms().scheduledAlarms.none {
            shadowOf(it.operation).requestCode == first.alarmId
        })
    }

    @Test
    fun theSameAlarmFiringAgainReleasesItsLoopingPlayer() {
        val first = saved(alarmAt(hoursFromNow = 1))
        first.scheduleAlarmAndNotify(app, first)
        fire(first)
        // Keeps the first player so the test can check its state after the same alarm fires a
        // second time.
        val firstPlayer = AlarmReceiver.mediaPlayer
        // Arms the alarm again so fire() can find a scheduled intent with its request code.
        first.scheduleAlarmAndNotify(app, first)
        fire(first)
        // END is the state a MediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).state)
        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)
    }

    @Test
    fun unreadableRingtoneFileRingsTheBundledSound() {
        val missing = Uri.parse("file:///sdcard/Music/deleted.mp3")
        // Setting this URI as a player's data source throws an IOException, much as a deleted file
        // would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, missing), IOException("no such file"))
        val alarm = saved(alarmAt(hoursFromNow = 1, ringtonePath = missing.toString()))
        alarm.scheduleAlarmAndNotify(app, alarm)

        fire(alarm)

        assertTrue(AlarmReceiver.mediaPlayer.isPlaying)
        // Builds the URI of the ringtone bundled as a raw resource, from the package name and the
        // resource id.
        val bundled = Uri.parse("android.resource://${app.packageName}/${R.raw.more_precious}")
        assertEquals(DataSource.toDataSource(app, bundled), shadowOf(AlarmReceiver.mediaPlayer).dataSource)
    }

    @Test
    fun bootCompletedReArmsTheAlarmsThatAreOn() {
        val on = saved(alarmAt(hoursFromNow = 3))
        // Only the alarm whose isAlarmStarted is true should be armed again after boot.
        val off = saved(alarmAt(hoursFromNow = 4).apply { isAlarmStarted = false })

        // Names the package so the broadcast reaches this app's receiver.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(RescheduleAlarmsService::class.java.name, started.component!!.className)
        // Runs the service the receiver asked for, because Robolectric only records the start
        // request.
        val controller = Robolectric.buildService(RescheduleAlarmsService::class.java, started)
            .create().startCommand(0, 1)

        // The service calls stopSelf once it has finished re-arming, so the test waits for that
        // before reading the queue.
        waitFor { shadowOf(controller.get()).isStoppedBySelf }
        val armed = shadowAlarms().scheduledAlarms.map { shadowOf(it.operation).requestCode }
        assertTrue(on.alarmId in armed)
        assertFalse(off.alarmId in armed)
    }

    // --- driving the app ---

    /** Fires the alarm's scheduled AlarmManager intent and runs the AlarmService it starts. */
    private fun fire(alarm: AlarmEntity): AlarmService {
        // The request code of the pending intent equals alarmId. first() throws if the alarm was
        // never armed.
        val scheduled = shadowAlarms().scheduledAlarms
            .first { shadowOf(it.operation).requestCode == alarm.alarmId }
        shadowAlarms().fireAlarm(scheduled)
        // Runs the broadcast on the main looper so AlarmReceiver handles it and asks for
        // AlarmService.
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        // Calls onCreate and then onStartCommand with flags 0 and startId 1 on the recorded
        // intent.
        return Robolectric.buildService(AlarmService::class.java, started).create()
            .startCommand(0, 1).get()
    }

    private fun notificationOf(service: AlarmService): Notification {
        // The foreground notification appears after work that runs asynchronously, so this polls
        // until it exists.
        waitFor { shadowOf(service).lastForegroundNotification != null }
        return shadowOf(service).lastForegroundNotification
    }

    private fun openRingingScreen(service: AlarmService): AlarmFireActivity {
        val intent = shadowOf(notificationOf(service).contentIntent).savedIntent
        // setup() takes the activity through create, start and resume until it is visible, as
        // opening the notification would.
        return Robolectric.buildActivity(AlarmFireActivity::class.java, intent).setup().get()
    }

    private fun alarmAt(
        hoursFromNow: Int,
        repeating: Boolean = false,
        snoozeMinute: Int = 5,
        snoozeLimit: Int = 3,
        snoozeCount: Int = 0,
        ringtonePath: String = ""
    ): AlarmEntity {
        val time = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hoursFromNow) }
        // Calendar.HOUR gives 0 for both midnight and noon, so 0 becomes 12. For example, 00:30
        // becomes hour 12 with isAm true.
        val hour = time.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        // The arguments are positional. The trailing eight all take `repeating`, so a repeating
        // alarm has every one of them set.
        return AlarmEntity(
            nextId++, "Wake up", hour, time.get(Calendar.MINUTE),
            time.get(Calendar.AM_PM) == Calendar.AM, 5, true, 2, true, snoozeMinute, snoozeLimit,
            snoozeCount, "", ringtonePath, repeating, repeating, repeating, repeating, repeating, repeating,
            repeating, repeating
        )
    }

    /** Today at the alarm's time when still ahead, otherwise tomorrow (every day selected). */
    private fun nextOccurrence(alarm: AlarmEntity): Long {
        // Turns the 12-hour value back into a 24-hour one: % 12 maps 12 to 0, and PM adds 12. So
        // 12 AM gives 0, 12 PM gives 12, and 3 PM gives 15.
        val hour24 = alarm.alarmHour % 12 + if (alarm.isAm) 0 else 12
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour24)
            set(Calendar.MINUTE, alarm.alarmMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The comparison uses <=, so a time equal to now also moves to tomorrow.
        if (time.timeInMillis <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_MONTH, 1)
        return time.timeInMillis
    }

    private fun saved(alarm: AlarmEntity): AlarmEntity {
        // Inserts on the app's database executor and blocks on the Future until the row exists.
        // Any failure is rethrown from get().
        AppDatabase.executor.submit { dao().insertAlarm(alarm) }.get()
        return alarm
    }

    /**
     * Reads on the same executor and blocks until the read ends. The result is null when there is
     * no row with that id.
     */
    private fun load(id: Int): AlarmEntity? = AppDatabase.executor.submit<AlarmEntity?> {
        dao().getAlarmById(id)
    }.get()

    private fun dao() = AppDatabase.getDatabase(app).alarmDao()

    private fun prefs() = app.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)

    private fun shadowAlarms(): ShadowAlarmManager = shadowOf(alarmManager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) = TestStart.waitFor("the ringing state", condition)
}
