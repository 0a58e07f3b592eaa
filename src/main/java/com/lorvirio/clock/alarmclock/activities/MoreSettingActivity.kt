/*
 * Shows and edits extra clock settings: keep screen on, call popup, timer sound, volume increase,
 * timer vibration, timer duration and silence after. onCreate reads each stored value through
 * PreferenceHelper, writes a default duration when none exists, fills every row label, and only
 * then attaches the row and switch listeners. The public fields hold the binding, the dialogs and
 * the current values. Separate listener classes use them to store a new choice, update these
 * fields and call back into the update methods here. So onCreate must have run before any of those
 * listeners fire.
 */
package com.lorvirio.clock.alarmclock.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.dialogfragment.RingtoneDialogFragment
import com.lorvirio.clock.alarmclock.dialogfragment.TimerDurationPickDialog
import com.lorvirio.clock.alarmclock.dialogs.SilenceAfterDialog
import com.lorvirio.clock.alarmclock.dialogs.SoundTypeDialog
import com.lorvirio.clock.alarmclock.dialogs.VibrateDialog
import com.lorvirio.clock.alarmclock.dialogs.VolumeIncreaseDialog
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import java.util.Locale

class MoreSettingActivity : AppBaseActivity() {

    /**
     * Public so the listener classes can set label text. It is lateinit and assigned in onCreate,
     * so reading it earlier throws.
     */
    lateinit var moreSettingBinding: ActivityMoreSettingBinding
    private lateinit var headerBinding: AppHeaderBinding

    /**
     * The listener classes call isShowing and dismiss on these, so each must be assigned before
     * its listener's callback runs, or the lateinit access throws.
     */
    lateinit var vibrateDialog: VibrateDialog
    lateinit var soundTypeDialog: SoundTypeDialog
    lateinit var ringtoneDialog: RingtoneDialogFragment
    lateinit var increaseDialog: VolumeIncreaseDialog
    lateinit var silenceAfterDialog: SilenceAfterDialog

    var timerVibration: Int = 0
    /**
     * 0 means the default sound and 1 a ringtone picked in RingtoneDialogFragment; onCreate
     * derives it from whether the stored sound type is empty.
     */
    var soundType = 0

    var volumeIncrease: Int = 0
    /**
     * The initial 10 is replaced by PreferenceHelper.getSilenceAfter() on each
     * updateSilenceAfterLabel call.
     */
    var silenceAfter = 10
    var soundLabel: String = ""
    /**
     * Kept as HH:MM:SS with at least two digits per part, since onCreate and
     * TimerDurationPickListener format it with the same pattern.
     */
    var timerDuration: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moreSettingBinding = ActivityMoreSettingBinding.inflate(layoutInflater)
        setContentView(moreSettingBinding.root)

        logEventWithValue("MoreSettingActivity", "onCreate")

        // TextView marquee scrolling runs only while the view is selected, so these are marked
        // selected up front.
        moreSettingBinding.alarmSoundTitle.isSelected = true
        moreSettingBinding.keepScreenOnValue.isSelected = true
        moreSettingBinding.volumeIncreaseTitle.isSelected = true
        moreSettingBinding.soundValue.isSelected = true
        moreSettingBinding.silenceAfterTitle.isSelected = true
        moreSettingBinding.volumeIncreaseValue.isSelected = true
        moreSettingBinding.timerVibrationTitle.isSelected = true
        moreSettingBinding.timerVibrationValue.isSelected = true
        moreSettingBinding.timerDurationTitle.isSelected = true
        moreSettingBinding.timerDurationValue.isSelected = true

        // No duration stored yet: store the default of five minutes
        if (PreferenceHelper.getDefaultDuration()!!.isEmpty()) {
            // Worked through: 0 h, 5 m and 0 s give 300 seconds, and the *1000L/1000 only widens
            // that to Long. Then 300/3600 is 0 hours, 300%3600/60 is 5 minutes and 300%60 is 0
            // seconds, giving 00:05:00.
            val time: Long
            val h = "00".toInt()
            val m = "05".toInt()
            val s = "00".toInt()
            time = (((h * 60 * 60) + (m * 60) + s) * 1000L / 1000)

            val hours = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60

            timerDuration =
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            moreSettingBinding.timerDurationValue.text = timerDuration
            PreferenceHelper.setDefaultDuration(timerDuration)
        } else {
            timerDuration = PreferenceHelper.getDefaultDuration().toString()
            moreSettingBinding.timerDurationValue.text = timerDuration
        }
        // An empty stored sound type means the default sound. Anything else counts as a picked
        // ringtone, whose name is read from SOUND_LABEL_PREF, or an empty label if that key is
        // missing. The !! throws if getSoundType returns null.
        if (PreferenceHelper.getSoundType()!!.isEmpty()) {
            soundType = 0
            moreSettingBinding.soundValue.text =
                getStringRes(this, R.string.sound_type_default_sound)
        } else {
            soundType = 1
            soundLabel = PreferenceHelper.sharedPreferences.getString(SOUND_LABEL_PREF, "").toString()
            moreSettingBinding.soundValue.text = soundLabel
        }

        // This is the same key VolumeIncreaseListener writes; the default 0 is shown as none.
        volumeIncrease = PreferenceHelper.sharedPreferences.getInt("volumeincreasepref", 0)
        updateVolumeIncreaseLabel(volumeIncrease)

        val isKeepScreenOnSet = PreferenceHelper.isKeepScreenOn()
        // The switch is checked before its listener is attached further down, so restoring the
        // stored state fires no listener.
        moreSettingBinding.keepScreenOnSwitch.isChecked = isKeepScreenOnSet
        if (PreferenceHelper.isKeepScreenOn()){
            moreSettingBinding.keepScreenOnValue.text = getStringRes(this, R.string.on)
        }else{
            moreSettingBinding.keepScreenOnValue.text = getStringRes(this, R.string.off)
        }
        // Set before its listener too; updateSwitchLabel shows the stored value.
        moreSettingBinding.showCallPopupSwitch.isChecked = PreferenceHelper.isShowCallPopup()
        // updateSwitchLabel also writes the preference, so this stores back the value just read.
        updateSwitchLabel(PreferenceHelper.isShowCallPopup())

        updateSilenceAfterLabel()

        timerVibration = PreferenceHelper.getTimerVibration()
        updateTimerVibrationLabel(timerVibration)

        headerBinding = AppHeaderBinding.bind(moreSettingBinding.headerInclude.rootLayout)

        headerBinding.footerText.text = getStringRes(this, R.string.more_settings)
        headerBinding.menuIcon.setOnClickListener(MoreSettingClickListener(this, 0))
        headerBinding.headerEndImage.visibility = View.GONE

        // A row click toggles the switch, which fires its checked listener, so the row and the
        // switch update preferences in one place.
        moreSettingBinding.keepScreenOnRow.setOnClickListener(
            com.lorvirio.clock.alarmclock.activities.ActivityClickListener(
                1, moreSettingBinding
            )
        )
        moreSettingBinding.keepScreenOnSwitch.setOnCheckedChangeListener(CallbackDispatcher(3, this, moreSettingBinding))
        moreSettingBinding.showCallPopupSwitch.setOnCheckedChangeListener(com.lorvirio.clock.alarmclock.activities.SnoozeSettingsListener(this, 1))
        // Rows get shared listener classes told apart by an integer code; what each code opens is
        // decided inside those classes.
        moreSettingBinding.soundTypeRow.setOnClickListener(SoundAndDurationClickListener(this,moreSettingBinding, 0))
        moreSettingBinding.volumeIncreaseRow.setOnClickListener(MoreSettingClickListener(this, 1))
        moreSettingBinding.timerVibrationRow.setOnClickListener(MoreSettingClickListener(this, 2))
        moreSettingBinding.timerDurationRow.setOnClickListener(SoundAndDurationClickListener(this,moreSettingBinding, 1))
        moreSettingBinding.silenceAfterRow.setOnClickListener(MoreSettingClickListener(this, 3))

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                // Disabling this callback before re-dispatching lets the dispatcher pass the event
                // to the next handler, such as the default finish. Left enabled, onBackPressed
                // would call this same method again.
                override fun handleOnBackPressed() {
                    isEnabled = false
                    logEventWithValue(TAG, "onBackEvent")
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    /**
     * Step codes map to labels: 0 none, 1 one minute, 2 two minutes, 3 three minutes, 30 thirty
     * seconds. Any other value leaves the label unchanged.
     */
    fun updateVolumeIncreaseLabel(step: Int) {
        when (step) {
            0 -> moreSettingBinding.volumeIncreaseValue.text =
                getStringRes(this, R.string.none)

            1 -> moreSettingBinding.volumeIncreaseValue.text =
                getStringRes(this, R.string.one_min)

            2 -> moreSettingBinding.volumeIncreaseValue.text =
                getStringRes(this, R.string.two_minutes)

            3 -> moreSettingBinding.volumeIncreaseValue.text =
                getStringRes(this, R.string.three_minutes)

            30 -> moreSettingBinding.volumeIncreaseValue.text =
                getStringRes(this, R.string.time_30_seconds)
        }
    }

    /**
     * Codes 0 to 4 map to labels, with 0 shown as none; any other value leaves the previous text.
     * Called from onCreate with the stored value and from VibrationDialogListener after a pick.
     */
    fun updateTimerVibrationLabel(step: Int) {
        when (step) {
            0 -> moreSettingBinding.timerVibrationValue.text =
                getStringRes(this, R.string.none)

            1 -> moreSettingBinding.timerVibrationValue.text =
                getStringRes(this, R.string.vibrate_option_1)

            2 -> moreSettingBinding.timerVibrationValue.text =
                getStringRes(this, R.string.medium)

            3 -> moreSettingBinding.timerVibrationValue.text =
                getStringRes(this, R.string.vibrate_option_3)

            4 -> moreSettingBinding.timerVibrationValue.text =
                getStringRes(this, R.string.vibrate_option_4)
        }
    }

    /**
     * Persists the state as well as showing it, so both onCreate and SnoozeSettingsListener store
     * whatever they pass here.
     */
    fun updateSwitchLabel(isChecked: Boolean) {
        if (isChecked) {
            PreferenceHelper.setShowCallPopup(true)
            moreSettingBinding.showCallPopupValue.text = getStringRes(this, R.string.on)
        } else {
            PreferenceHelper.setShowCallPopup(false)
            moreSettingBinding.showCallPopupValue.text = getStringRes(this, R.string.off)
        }
    }

    /**
     * Takes no parameter and rereads PreferenceHelper, so the new value must be stored before
     * calling. Only 0 (never), 1, 5, 10, 15 and 30 have labels; any other value keeps the previous
     * text.
     */
    fun updateSilenceAfterLabel() {
        silenceAfter = PreferenceHelper.getSilenceAfter()
        when (silenceAfter) {
            0 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.never)

            1 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.one_min)

            5 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.five_min)

            10 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.ten_min)

            15 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.fifteen_min)

            30 -> moreSettingBinding.silenceAfterValue.text =
                getStringRes(this, R.string.thirty_min)
        }
    }

    companion object {
        private val TAG = MoreSettingActivity::class.java.simpleName

        /**
         * Must equal the literal label key written in SoundTypeSelectionListener, or
         * onCreate shows an empty label.
         */
        private const val SOUND_LABEL_PREF = "soundlabelpref"
    }

    /**
     * Holds only the binding. A row click becomes a switch toggle, so whatever checked listener
     * the switch has sees the change.
     */
    class ActivityClickListener(
        val binding: ActivityMoreSettingBinding
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // A click on the row toggles its switch
            binding.keepScreenOnSwitch.performClick()
        }

    }

    /**
     * Forwards each checked change to updateSwitchLabel, which persists it and sets the on/off
     * label.
     */
    class SnoozeSettingsListener(private val activity: MoreSettingActivity) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            activity.updateSwitchLabel(isChecked)
        }
    }

}
