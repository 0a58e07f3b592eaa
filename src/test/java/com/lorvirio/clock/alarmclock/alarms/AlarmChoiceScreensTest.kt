/*
 * Robolectric tests of the set-alarm screen's sub-screens. Each choice made on a sub-screen is
 * handed back as an activity result and has to end up in the row text and in the stored alarm.
 * setUp waits for the two seeded alarms, opens the add screen and waits until that screen has
 * loaded them too. choose() acts as the system: it follows the intent a row starts, builds that
 * activity, lets a lambda act on it and passes its result back. A third test races two ringtone
 * taps and checks that the first preview player ends up released.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.AlarmSnoozeActivity
import com.lorvirio.clock.alarmclock.activities.AlarmSoundActivity
import com.lorvirio.clock.alarmclock.activities.RepeatDayActivity
import com.lorvirio.clock.alarmclock.activities.SetAlarmActivity
import com.lorvirio.clock.alarmclock.activities.VibrationActivity
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmChoiceScreensTest {
    /**
     * The set-alarm screen under test, opened fresh in every setUp.
     */
    private lateinit var screen: SetAlarmActivity

    @Before
    fun setUp() {
        AlarmScreens.freshStart()
        val main = AlarmScreens.mainScreen()
        AlarmScreens.rowsShown(AlarmScreens.alarmList(main), 2)
        main.findViewById<View>(R.id.menuAddImage).performClick()
        screen = Robolectric.buildActivity(SetAlarmActivity::class.java, AlarmScreens.nextStarted(main)).setup().get()
        // The stored alarms reach the screen asynchronously, so the test waits for both seeded
        // ones before making any choice.
        AlarmScreens.waitFor("the stored alarms") { screen.existingAlarms.size == 2 }
    }

    /** Opens the sub-screen a row starts, lets [choose] act on it, and hands its result back. */
    private fun <T : Activity> choose(row: View, type: Class<T>, choose: (T) -> Unit) {
        // The row's click only records a started intent; nothing is launched until the next lines
        // build it.
        row.performClick()
        val request = AlarmScreens.nextStarted(screen)
        // Fails early if a row opens a different screen than the test expects.
        assertEquals(type.name, request.component!!.className)
        val sub = Robolectric.buildActivity(type, request).setup().get()
        choose(sub)
        // The sub-screen may finish after a delay, so 500 ms of looper time lets that happen
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(sub.isFinishing)
        val done = shadowOf(sub)
        // Delivers the sub-screen's result code and intent back to the set-alarm screen under the
        // original request, as the system would.
        shadowOf(screen).receiveResult(request, done.resultCode, done.resultIntent)
    }

    private fun header(root: View) = AppHeaderBinding.bind(root)

    private fun tapRow(list: RecyclerView, position: Int) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind rows, so view
        // holders exist for the positions being tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // 300 ms of looper time lets any delayed reaction to the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun eachSubScreenChoiceArrivesInTheSavedAlarm() {
        val binding = screen.setAlarmBinding
        choose(binding.repeatRow, RepeatDayActivity::class.java) {
            // Positions 1 and 3 come back as "Tue, Thu.", so the day list starts on Monday at
            // position 0.
            tapRow(it.repeatDayBinding.recyclerView, 1)
            tapRow(it.repeatDayBinding.recyclerView, 3)
            header(it.repeatDayBinding.appHeader.root).headerDoneTextImage.performClick()
        }
        assertEquals("Tue, Thu.", binding.repeatValueText.text.toString())

        // The row named snoozeRow opens the vibration screen. Position 3 is later stored as
        // vibrationType 3.
        choose(binding.snoozeRow, VibrationActivity::class.java) {
            tapRow(it.findViewById(R.id.recyclerView), 3)
            header(it.findViewById(R.id.appHeader)).headerDoneTextImage.performClick()
        }

        choose(binding.ringtoneRow, AlarmSoundActivity::class.java) {
            // The ringtone list fills asynchronously; the first two rows must exist before
            // position 0 is tapped.
            AlarmScreens.waitFor("the silent and default rows") { it.ringtoneList.size >= 2 }
            // Position 0 shows as the silent text, and the stored ringtonePath is checked below.
            tapRow(it.soundBinding.ringtoneRecyclerView, 0)
            it.headerBinding.backIcon.performClick()
        }
        assertEquals(screen.getString(R.string.silent), binding.soundValueText.text.toString())

        // The row named volumeRow opens the snooze screen. Turning snooze on and picking position
        // 1 in both lists is stored as 10 minutes and a limit of 5.
        choose(binding.volumeRow, AlarmSnoozeActivity::class.java) {
            it.alarmSnoozeBinding.snoozeSwitch.performClick()
            tapRow(it.alarmSnoozeBinding.intervalRecycler, 1)
            tapRow(it.alarmSnoozeBinding.repeatRecycler, 1)
            it.headerBinding.backIcon.performClick()
        }
        assertTrue(binding.snoozeSwitch.isChecked)

        binding.hourPicker.value = 6
        binding.minutePicker.value = 45
        binding.header.backIcon.performClick()
        // Two seeded alarms plus the new one make three stored rows.
        AlarmScreens.waitFor("the saved alarm") { AlarmScreens.storedAlarms().size == 3 }
        // Hour 6 identifies the new alarm, since both seeded alarms ring at 8 and 10.
        val saved = AlarmScreens.storedAlarms().single { it.alarmHour == 6 }
        assertTrue(saved.isAlarmRecursive && saved.isOnTuesday && saved.isOnThursday)
        assertEquals(listOf(false, false, false, false, false), listOf(saved.isOnMonday, saved.isOnWednesday,
            saved.isOnFriday, saved.isOnSaturday, saved.isOnSunday))
        assertEquals(3, saved.vibrationType)
        assertEquals("1", saved.ringtonePath)
        assertTrue(saved.isSnoozeEnable)
        assertEquals(10, saved.snoozeMinute)
        assertEquals(5, saved.snoozeLimit)
    }

    @Test
    fun leavingTheVibrationScreenByItsBackIconKeepsTheVibration() {
        val binding = screen.setAlarmBinding
        choose(binding.snoozeRow, VibrationActivity::class.java) {
            tapRow(it.findViewById(R.id.recyclerView), 3)
            // Leaves through the header's menuIcon instead of its done text.
            header(it.findViewById(R.id.appHeader)).menuIcon.performClick()
        }
        // The row text already shows the tapped choice.
        assertEquals(screen.getString(R.string.flash_screen_only), binding.snoozeText.text.toString())
        binding.header.backIcon.performClick()
        AlarmScreens.waitFor("the saved alarm") { AlarmScreens.storedAlarms().size == 3 }
        // The stored type is still 2 for all three alarms, the seeded two and the new one, so
        // leaving this way does not store the tapped choice.
        assertEquals(listOf(2, 2, 2), AlarmScreens.storedAlarms().map { it.vibrationType })
    }

    @Test
    fun aQuickSecondRingtoneTapStopsAndReleasesTheFirstPreview() {
        val players = ArrayList<MediaPlayer>()
        // Every created player reports a 60-second duration, so preparing it succeeds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Records each player as it is created. The list is locked because creation and
        // preparation can happen off the test thread, which polls the list below.
        ShadowMediaPlayer.setCreateListener { player, _ -> synchronized(players) { players.add(player) } }
        screen.setAlarmBinding.ringtoneRow.performClick()
        val sound = Robolectric.buildActivity(AlarmSoundActivity::class.java, AlarmScreens.nextStarted(screen))
            .setup().get()
        AlarmScreens.waitFor("the silent and default rows") { sound.ringtoneList.size >= 2 }
        val list = sound.soundBinding.ringtoneRecyclerView
        tapRow(list, 0)
        val defaultRow = list.findViewHolderForAdapterPosition(1)!!.itemView

        // The second tap comes while the first tone is prepared but not yet started on the main thread.
        defaultRow.performClick()
        // A 10-second deadline for the polling loop, so a preview that never prepares fails the
        // test instead of hanging it.
        val end = System.currentTimeMillis() + 10_000
        // Waits until at least two players exist and the newest one has reached PREPARED.
        while (synchronized(players) { players.size < 2 || shadowOf(players.last()).state != ShadowMediaPlayer.State.PREPARED }) {
            assertTrue("the first preview prepared", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
        // A short extra pause before taking the newest player as the one to be replaced.
        Thread.sleep(100)
        val first = synchronized(players) { players.last() }
        // The repeat tap arrives while that player is prepared but has not started.
        defaultRow.performClick()
        AlarmScreens.waitFor("the second preview playing") {
            synchronized(players) { players.last() !== first && players.last().isPlaying }
        }

        // The replaced player has reached END, which means it was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        // The activity keeps only the newest player.
        assertTrue(sound.mediaPlayer === synchronized(players) { players.last() })
    }
}
