/*
 * Checks the screen reached from drawer item 4 of the main screen. Each setting is picked through
 * its dialog, then read from the "alarmclockpref" preferences, from the row's label, and from a
 * newly opened screen. Every call to open() builds a new main screen and settings screen, so a
 * label on the second screen can come only from what was stored. List dialogs are driven by
 * tapping a row and then the header title text, which confirms the choice. Ringtone tests add
 * playable sounds to the picker's list by hand, after the device ringtone lookup has finished, and
 * check that each preview player is released.
 */
package com.lorvirio.clock.alarmclock.settings

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.MoreSettingActivity
import com.lorvirio.clock.alarmclock.dialogfragment.DurationDialogFragment
import com.lorvirio.clock.alarmclock.dialogfragment.RingtoneDialogFragment
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.prefs
import com.lorvirio.clock.alarmclock.settings.SettingsScreens.tapRow
import com.lorvirio.clock.alarmclock.viewmodels.RingtoneViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest {

    /**
     * Drawer item 4 opens this screen.
     */
    private fun open(): MoreSettingActivity {
        val intent = SettingsScreens.openFromDrawer(SettingsScreens.mainScreen(), 4)
        return SettingsScreens.start(MoreSettingActivity::class.java, intent)
    }

    private fun MoreSettingActivity.text(id: Int) = getString(id)

    /** Picks row [position] of the list dialog the row opened and confirms it. */
    private fun pickInListDialog(position: Int) {
        // Takes the most recently shown dialog, which is the one the row click just opened.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        tapRow(dialog.findViewById<RecyclerView>(R.id.recyclerView), position)
        // In these dialogs the header title text works as the confirm button.
        dialog.findViewById<TextView>(R.id.dialogHeaderTitleText).performClick()
        // Runs the posted dismissal so that the isShowing check below reflects it.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }

    /** Chooses "Ringtone" in the sound type dialog; returns the ringtone list it opens. */
    private fun openRingtoneList(screen: MoreSettingActivity): RingtoneDialogFragment {
        screen.moreSettingBinding.soundTypeRow.performClick()
        val soundDialog: Dialog = ShadowDialog.getLatestDialog()
        // Picks Ringtone in the sound type dialog and confirms it, which opens the ringtone list
        // fragment.
        soundDialog.findViewById<View>(R.id.ringtoneLayout).performClick()
        soundDialog.findViewById<View>(R.id.dialogHeaderTitleText).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(soundDialog.isShowing)
        return screen.supportFragmentManager
            .findFragmentByTag("RingtoneDialogFragment") as RingtoneDialogFragment
    }

    /** Fills the ringtone list with playable sounds named [names]; returns the list view. */
    private fun showRingtones(screen: MoreSettingActivity, picker: RingtoneDialogFragment,
                              vararg names: String): RecyclerView {
        // Let the device ringtone lookup finish first, so it does not refill the list later.
        val lookup = ViewModelProvider(picker)[RingtoneViewModel::class.java].ringtones
        TestStart.waitFor("the device ringtone lookup") { lookup.value != null }
        names.forEachIndexed { i, name ->
            val uri = "content://media/internal/audio/media/${7 + i}"
            // Each sound gets a 1,000 ms duration with no preparation delay, so the preview player
            // can prepare and start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(uri)),
                ShadowMediaPlayer.MediaInfo(1000, 0))
            picker.ringtones.add(RingtoneModel(uri, name))
        }
        // The names were added to the picker's list without the adapter knowing, so it must be
        // told to redraw.
        picker.ringtoneDialogAdapter.notifyDataSetChanged()
        return picker.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun silenceAfterIsStoredShownAndThereAgain() {
        val screen = open()
        screen.moreSettingBinding.silenceAfterRow.performClick()
        pickInListDialog(2)
        // Row 2 of the silence-after dialog stores 5 minutes.
        assertEquals(5, prefs.getInt("silenceafterpref", -1))
        assertEquals(screen.text(R.string.five_min), screen.moreSettingBinding.silenceAfterValue.text)
        assertEquals(screen.text(R.string.five_min), open().moreSettingBinding.silenceAfterValue.text)
    }

    @Test
    fun volumeIncreaseIsStoredShownAndThereAgain() {
        val screen = open()
        screen.moreSettingBinding.volumeIncreaseRow.performClick()
        pickInListDialog(3)
        // Row 3 of the volume increase dialog stores the code 2.
        assertEquals(2, prefs.getInt("volumeincreasepref", -1))
        assertEquals(screen.text(R.string.two_minutes), screen.moreSettingBinding.volumeIncreaseValue.text)
        assertEquals(screen.text(R.string.two_minutes), open().moreSettingBinding.volumeIncreaseValue.text)
    }

    @Test
    fun timerVibrationIsStoredShownAndThereAgain() {
        val screen = open()
        screen.moreSettingBinding.timerVibrationRow.performClick()
        pickInListDialog(4)
        // Row 4 of the timer vibration dialog stores 4.
        assertEquals(4, prefs.getInt("timervibrationpref", -1))
        assertEquals(screen.text(R.string.vibrate_option_4), screen.moreSettingBinding.timerVibrationValue.text)
        assertEquals(screen.text(R.string.vibrate_option_4), open().moreSettingBinding.timerVibrationValue.text)
    }

    @Test
    fun ringtoneIsPreviewedPickedStoredAndThereAgain() {
        val screen = open()
        val picker = openRingtoneList(screen)
        val uri = "content://media/internal/audio/media/7"
        tapRow(showRingtones(screen, picker, "Bell"), 0)
        // Tapping a row starts a preview of that sound.
        assertTrue(picker.mediaPlayer!!.isPlaying)

        // Confirms the list, which stores both the URI and the label.
        picker.requireView().findViewById<View>(R.id.dialogHeaderTitleText).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(uri, prefs.getString("soundtypepref", null))
        assertEquals("Bell", prefs.getString("soundlabelpref", null))
        assertEquals("Bell", screen.moreSettingBinding.soundValue.text)
        assertEquals("Bell", open().moreSettingBinding.soundValue.text)
    }

    @Test
    fun ringtonePreviewIsReleasedAfterAPauseAndWhenTheScreenCloses() {
        val intent = SettingsScreens.openFromDrawer(SettingsScreens.mainScreen(), 4)
        val controller = SettingsScreens.controller(MoreSettingActivity::class.java, intent)
        val picker = openRingtoneList(controller.get())
        val list = showRingtones(controller.get(), picker, "Bell", "Chime")
        tapRow(list, 0)
        val first = picker.mediaPlayer!!
        // Pauses and resumes the screen between the two taps. By the second tap, the first player
        // has been released.
        controller.pause().resume()
        tapRow(list, 1)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        val second = picker.mediaPlayer!!
        assertTrue(second.isPlaying)
        controller.pause().stop().destroy()
        // Destroying the screen releases the preview player that is still playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).state)
    }

    @Test
    fun ringtoneListOkWithoutATapKeepsTheStoredRingtone() {
        prefs.edit().putString("soundtypepref", "content://x/1").putString("soundlabelpref", "Bell").commit()
        val screen = open()
        val picker = openRingtoneList(screen)
        picker.requireView().findViewById<View>(R.id.dialogHeaderTitleText).performClick()
        // Confirming the list without tapping a row leaves the stored URI as it was.
        assertEquals("content://x/1", prefs.getString("soundtypepref", null))
    }

    @Test
    fun silentSoundTypeClearsTheStoredRingtone() {
        prefs.edit().putString("soundtypepref", "content://x/1").putString("soundlabelpref", "Bell").commit()
        val screen = open()
        assertEquals("Bell", screen.moreSettingBinding.soundValue.text)
        screen.moreSettingBinding.soundTypeRow.performClick()
        val soundDialog: Dialog = ShadowDialog.getLatestDialog()
        soundDialog.findViewById<View>(R.id.silentLayout).performClick()
        soundDialog.findViewById<View>(R.id.dialogHeaderTitleText).performClick()
        // Silent stores an empty sound path, and the row goes back to the default sound label.
        assertEquals("", prefs.getString("soundtypepref", null))
        val defaultText = screen.text(R.string.sound_type_default_sound)
        assertEquals(defaultText, screen.moreSettingBinding.soundValue.text)
        assertEquals(defaultText, open().moreSettingBinding.soundValue.text)
    }

    @Test
    fun defaultDurationIsStoredShownAndThereAgain() {
        val screen = open()
        // With no duration stored, the row shows five minutes.
        assertEquals("00:05:00", screen.moreSettingBinding.timerDurationValue.text)
        screen.moreSettingBinding.timerDurationRow.performClick()
        ShadowLooper.idleMainLooper()
        val picker = screen.supportFragmentManager
            .findFragmentByTag("DurationDialogFragment") as DurationDialogFragment
        // Calls the dialog's listener directly with hours "1", minutes "30" and seconds "90". The
        // stored "01:31:30" shows that the 90 seconds are carried over as 1 minute 30 seconds.
        picker.durationListener.onTimerDurationSet("1", "30", "90")
        assertEquals("01:31:30", prefs.getString("defaultdurationpref", null))
        assertEquals("01:31:30", screen.moreSettingBinding.timerDurationValue.text)
        assertEquals("01:31:30", open().moreSettingBinding.timerDurationValue.text)
    }

    @Test
    fun keepScreenOnIsStoredShownAndPutOnTheWindow() {
        val screen = open()
        // This lambda reads the window flags each time it is called, so it reflects each toggle.
        val flags = { screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        // Clicking the row turns the setting on, adds FLAG_KEEP_SCREEN_ON to the window and labels
        // the row On.
        screen.moreSettingBinding.keepScreenOnRow.performClick()
        assertTrue(prefs.getBoolean("keepscreenonpref", false))
        assertTrue(flags() != 0)
        assertEquals(screen.text(R.string.on), screen.moreSettingBinding.keepScreenOnValue.text)
        val again = open()
        assertTrue(again.moreSettingBinding.keepScreenOnSwitch.isChecked)
        assertEquals(screen.text(R.string.on), again.moreSettingBinding.keepScreenOnValue.text)

        // A second click on the first screen turns the setting off and clears the flag.
        screen.moreSettingBinding.keepScreenOnRow.performClick()
        assertFalse(prefs.getBoolean("keepscreenonpref", true))
        assertEquals(0, flags())
        assertEquals(screen.text(R.string.off), screen.moreSettingBinding.keepScreenOnValue.text)
    }

    @Test
    fun afterCallScreenSwitchIsStoredShownAndThereAgain() {
        val screen = open()
        // The after-call screen setting is off before any change.
        assertEquals(screen.text(R.string.off), screen.moreSettingBinding.showCallPopupValue.text)
        screen.moreSettingBinding.showCallPopupSwitch.performClick()
        assertTrue(prefs.getBoolean("showcallpopuppref", false))
        assertEquals(screen.text(R.string.on), screen.moreSettingBinding.showCallPopupValue.text)
        val again = open()
        assertTrue(again.moreSettingBinding.showCallPopupSwitch.isChecked)
        assertEquals(screen.text(R.string.on), again.moreSettingBinding.showCallPopupValue.text)
    }

    @Test
    fun volumeIncreaseCodesMapToTheirLabels() {
        val screen = open()
        val label = screen.moreSettingBinding.volumeIncreaseValue
        // Codes 2 and 3 map to minute labels, while the code 30 maps to a 30-second label.
        screen.updateVolumeIncreaseLabel(3)
        assertEquals(screen.text(R.string.three_minutes), label.text)
        screen.updateVolumeIncreaseLabel(30)
        assertEquals(screen.text(R.string.time_30_seconds), label.text)
        // A code with no label keeps the text that is there.
        screen.updateVolumeIncreaseLabel(7)
        assertEquals(screen.text(R.string.time_30_seconds), label.text)
    }
}
