/*
 * Runs the screen that creates a new alarm, or edits the one passed in the "alarm_key" extra when
 * that extra has a non-zero id. onCreate copies the alarm's settings into the public fields, fills
 * the pickers and summary rows, and wires the rows, switches and result launchers to helper
 * listener classes that share this activity. Those fields hold the user's current choices until
 * saving. saveAlarm then rejects time and day clashes found by hasConflictingAlarm, builds an
 * AlarmEntity from the fields and pickers, writes it on the database executor, schedules it and
 * finishes the screen. Interstitial and banner ads are loaded in onCreate and may be shown before
 * leaving or saving.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Dialog
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.alarms.AlarmController
import com.lorvirio.clock.alarmclock.alarms.AlarmCreationController
import com.lorvirio.clock.alarmclock.alarms.AlarmDaoTask
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.databinding.ActivitySetAlarmBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.databinding.DialogMiuiPermissionBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import java.util.Calendar
import java.util.Random

class SetAlarmActivity : AppBaseActivity() {

    private lateinit var binding: ActivitySetAlarmBinding
    /**
     * Read-only access to the layout binding for helper classes that are handed this activity.
     */
    val setAlarmBinding: ActivitySetAlarmBinding get() = binding
    private lateinit var headerBinding: AppHeaderBinding
    lateinit var miuiPermissionDialog: Dialog
    lateinit var miuiPermissionBinding: DialogMiuiPermissionBinding
    /**
     * Alarm volume stored with the alarm. In edit mode it comes from the entity; otherwise it is
     * the device's current alarm-stream volume.
     */
    var volume: Int = 0
    /**
     * True only when the incoming alarm has a non-zero alarmId. It also guards every read of
     * alarmEntity, which stays uninitialized when no alarm is passed in.
     */
    private var editMode: Boolean = false
    private lateinit var alarmEntity: AlarmEntity
    private lateinit var alarmCreationController: AlarmCreationController
    private lateinit var audioManager: AudioManager

    var pending = false
    /**
     * Selected repeat days as text such as "Mon, Wed.". saveAlarm splits this back into day codes,
     * so both sides must keep the same format.
     */
    var repeatText = ""
    /**
     * Vibration choice, 0 to 4, as mapped to display text by setVibrationText. A new alarm starts
     * at 2.
     */
    var vibrationType = 2
    var snoozeMinutes = 5
    var snoozeLimit = 3
    /**
     * An empty name means no ringtone was picked, and the row then shows the silent label.
     */
    var ringtoneName = ""
    var ringtoneUri = ""
    var snoozeLabel: String = ""
    var modeLabel: String = ""

    /**
     * Mirror of the stored alarms, refilled whenever the observed LiveData emits. Conflict checks
     * only see what has been delivered so far.
     */
    val existingAlarms = ArrayList<AlarmEntity>()

    companion object {
        // Reports whether any alarm other than excludeAlarmId fires at the same hour, minute and
        // AM/PM, and either days is empty or the two day sets share a day. Example: an existing
        // 7:00 AM alarm on Mon and Fri clashes with a 7:00 AM request for {Fri}. An empty request
        // clashes with any alarm at that time. A {Mon} request does not clash with a one-shot 7:00
        // AM alarm, because that alarm's day set is empty.
        fun hasConflictingAlarm(
            alarms: ArrayList<AlarmEntity>,
            time: Pair<Int, Int>,
            days: Set<String>,
            isAm: Boolean,
            excludeAlarmId: Int?
        ): Boolean {
            alarms.forEach { alarm ->
                // Skip self
                if (excludeAlarmId != null && alarm.alarmId == excludeAlarmId) return@forEach

                // Builds the stored alarm's days as the same three-letter codes that saveAlarm
                // parses from repeatText, so the intersection compares like with like.
                val alarmDays = buildSet {
                    if (alarm.isOnSunday) add("Sun")
                    if (alarm.isOnMonday) add("Mon")
                    if (alarm.isOnTuesday) add("Tue")
                    if (alarm.isOnWednesday) add("Wed")
                    if (alarm.isOnThursday) add("Thu")
                    if (alarm.isOnFriday) add("Fri")
                    if (alarm.isOnSaturday) add("Sat")
                }

                val sameTime = alarm.alarmHour == time.first &&
                        alarm.alarmMinute == time.second &&
                        alarm.isAm == isAm

                if (sameTime) {
                    if (days.isEmpty()) {
                        // User selected no days → exact time duplicate only
                        return true
                    } else {
                        // User selected days → check overlap
                        if (alarmDays.intersect(days).isNotEmpty()) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * These launchers are registered as property initializers so that registration happens before
     * the activity starts, as the result API requires. Each one passes a distinct index (0 to 4)
     * to the shared callback class. Indexes 5 and 6 are used for the two switch listeners.
     */
    val miuiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetAlarmCallback(this, 0)
    )

    val repeatDayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetAlarmCallback(this, 1)
    )

    val vibrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetAlarmCallback(this, 2)
    )

    val soundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetAlarmCallback(this, 3)
    )

    val snoozeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SetAlarmCallback(this, 4)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and then bound, so binding.root can be handed
        // straight to setContentView.
        binding = ActivitySetAlarmBinding.bind(
            this.layoutInflater.inflate(
                R.layout.activity_set_alarm,
                null,
                false
            )
        )
        setContentView(binding.root)
        // Log event
        logEventWithValue("SetAlarmActivity", "onCreate")

        // Load interstitial ad (only if not already loading and internet is available)
        if (!AdUtils.adLoading && isInternetConnected(this) && "ca-app-pub-0000000000000000/0000000000".isNotEmpty()) {
            AdUtils.interstitialAdWrapper = MyAd.getInstance().loadInterstitial(this)
        }

        // Initialize ViewModel
        alarmCreationController = ViewModelProvider(this)[AlarmCreationController::class.java]

        // Get Audio Manager
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

       // Check if intent contains an AlarmEntity to edit
        if (intent.extras != null && intent.extras!!.containsKey(
                "alarm_key"
            ) && intent.hasExtra("alarm_key")
        ) {
            // From API 33 the typed getParcelableExtra overload is used. Older versions fall back
            // to the deprecated untyped call.
            val parcelable: AlarmEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "alarm_key",
                    AlarmEntity::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("alarm_key")
            }

            alarmEntity = parcelable!!
            // An alarm with id 0 is treated as new. createAlarmEntity then gives it a random id
            // instead of reusing this one.
            editMode = alarmEntity.alarmId != 0
        }

        // Edit mode handling
        if (editMode) {
            volume = alarmEntity.alarmVolume
            // createAlarmEntity writes these back to the same fields, so an edit round-trips.
            vibrationType = alarmEntity.vibrationType
            snoozeMinutes = alarmEntity.snoozeMinute
            snoozeLimit = alarmEntity.snoozeLimit
            ringtoneName = alarmEntity.ringtoneTitle
            ringtoneUri = alarmEntity.ringtonePath

            binding.labelInput.setText(alarmEntity.alarmLabel)

            // Fill repeat days in edit mode
            val days = if (alarmEntity.isAlarmRecursive) {
                // Days are appended Monday first and Sunday last, each followed by ", ". Example:
                // Monday and Wednesday give "Mon, Wed, ", which the trim below turns into "Mon,
                // Wed.".
                val selectedDays = StringBuilder()
                if (alarmEntity.isOnMonday) selectedDays.append("Mon").append(", ")
                if (alarmEntity.isOnTuesday) selectedDays.append("Tue").append(", ")
                if (alarmEntity.isOnWednesday) selectedDays.append("Wed").append(", ")
                if (alarmEntity.isOnThursday) selectedDays.append("Thu").append(", ")
                if (alarmEntity.isOnFriday) selectedDays.append("Fri").append(", ")
                if (alarmEntity.isOnSaturday) selectedDays.append("Sat").append(", ")
                if (alarmEntity.isOnSunday) selectedDays.append("Sun").append(", ")
                // Replace the trailing ", " with "." if any day was added
                if (selectedDays.isNotEmpty()) {
                    selectedDays.setLength(selectedDays.length - 2)
                    selectedDays.append(".")
                }
                selectedDays.toString()
            } else ""

            repeatText = days
            // Format label
            val isAllDays =
                alarmEntity.isAlarmRecursive && alarmEntity.isOnMonday && alarmEntity.isOnTuesday &&
                        alarmEntity.isOnWednesday && alarmEntity.isOnThursday && alarmEntity.isOnFriday &&
                        alarmEntity.isOnSaturday && alarmEntity.isOnSunday

            // Shows the daily label when all seven days are set, the none label when no days are
            // set, and otherwise the day list itself.
            val repeatLabel = if (isAllDays) {
                getStringRes(this, R.string.daily)
            } else {
                if (repeatText.isEmpty()) getStringRes(this, R.string.none) else repeatText
            }

            binding.repeatLabel.text = repeatLabel

            // Snooze switch state
            if (alarmEntity.isSnoozeEnable) {
                // The switch state is later read back as isSnoozeEnable, and the snooze summary is
                // shown only while it is on.
                binding.alarmSwitch.isChecked = true
                binding.snoozeValueText.visibility = View.VISIBLE
            } else {
                binding.alarmSwitch.isChecked = false
                binding.snoozeValueText.visibility = View.GONE
            }
        } else {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        }

        // Move cursor to end of label
        binding.labelInput.setSelection(binding.labelInput.text!!.length)

        // Build snooze display text
        snoozeLabel = "$snoozeMinutes ${getStringRes(this, R.string.minutes)}"
        // Only snooze limits 3, 5 and 6 have labels. Any other value leaves the mode part blank,
        // for example "5 minutes, ".
        modeLabel = when (snoozeLimit) {
            3 -> getStringRes(this, R.string.always_on)
            5 -> getStringRes(this, R.string.allow_gradually)
            6 -> getStringRes(this, R.string.gain)
            else -> ""
        }
        binding.snoozeValueText.text = "$snoozeLabel, $modeLabel"

        // Ringtone display
        if (ringtoneName == "") {
            binding.ringtoneText.text = getStringRes(this, R.string.silent)
        } else {
            binding.ringtoneText.text = ringtoneName
        }

        // Snooze text
        setVibrationText(vibrationType)

        // Marquee settings
        binding.repeatLabel.isSelected = true
        // Selecting these text views lets marquee-ellipsized text scroll.
        binding.labelInput.isSelected = true
        binding.ringtoneText.isSelected = true
        binding.snoozeValueText.isSelected = true
        binding.snoozeText.isSelected = true

        // Switch click listener
        binding.alarmSwitch.setOnCheckedChangeListener(SetAlarmCallback(this, 5))

        // MIUI dialog
        miuiPermissionDialog = Dialog(this, R.style.DialogTheme)
        // The permission dialog cannot be dismissed by back or outside taps. Its switch listener
        // (index 6) is the only way to act on it.
        miuiPermissionBinding = DialogMiuiPermissionBinding.inflate(layoutInflater)
        miuiPermissionDialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        miuiPermissionDialog.setContentView(miuiPermissionBinding.root)
        miuiPermissionDialog.setCancelable(false)
        miuiPermissionDialog.setCanceledOnTouchOutside(false)
        miuiPermissionBinding.permissionSwitch.setOnCheckedChangeListener(SetAlarmCallback(this, 6))

        // Get list of existing alarms
        val alarmController = ViewModelProvider(this)[AlarmController::class.java]
        // A null emission leaves the list empty, so no conflicts are found until real data
        // arrives.
        alarmController.alarms.observe(this) { alarms ->
            existingAlarms.clear()
            if (alarms != null) {
                existingAlarms.addAll(alarms)
            }
        }

        // Header
        headerBinding = AppHeaderBinding.bind(binding.header.root)
        // The header caption reads "edit" or "create" depending on editMode.
        headerBinding.footerText.text = if (editMode)
            getStringRes(
                this,
                R.string.edit
            )
        else getStringRes(this, R.string.create)

        headerBinding.menuIcon.setOnClickListener(SetAlarmClickListener(this, 3))
        headerBinding.backIcon.setOnClickListener(SetAlarmClickListener(this, 4))

        // AM/PM Picker
        val amPmArray = arrayOf("AM", "PM")
        // The AM/PM picker uses 1 for AM and 2 for PM. saveAlarm relies on this when it reads
        // value == 1 as AM.
        binding.amPmPicker.minValue = 1
        binding.amPmPicker.maxValue = amPmArray.size
        binding.amPmPicker.displayedValues = amPmArray

        // Calendar time setup
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Converts the 24-hour clock to 12-hour form. Example: hour 0 gives 12 (AM), hour 13 gives
        // 1 (PM), and hour 12 stays 12 (PM, because hour < 12 fails).
        var hour12 = hour % 12
        if (hour12 == 0) hour12 = 12

        // Pickers
        val hourPicker = binding.hourPicker
        val minutePicker = binding.minutePicker
        val amPmPicker = binding.amPmPicker

        if (editMode) {
            // Stored alarms already hold 12-hour values and an isAm flag, so they go straight into
            // the pickers.
            hourPicker.value = alarmEntity.alarmHour
            minutePicker.value = alarmEntity.alarmMinute
            if (alarmEntity.isAm) amPmPicker.value = 1
            else amPmPicker.value = 2
        } else {
            hourPicker.value = hour12
            minutePicker.value = minute
            if (hour < 12) amPmPicker.value = 1 else amPmPicker.value = 2
        }

        // Listeners
        binding.repeatRow.setOnClickListener(SetAlarmClickListener(this, 0))
        binding.soundRow.setOnClickListener(SetAlarmRowClickListener(binding, this))
        binding.snoozeRow.setOnClickListener(SetAlarmClickListener(this, 1))
        binding.ringtoneRow.setOnClickListener(SetAlarmClickListener(this, 2))
        binding.volumeRow.setOnClickListener(SetAlarmRowClickListener(this, binding))

        // Back press callback
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling this callback first means the onBackPressed calls below reach the next
                // handler, or the default finish, instead of re-entering this one.
                isEnabled = false
                val activity = this@SetAlarmActivity // <- capture activity reference
                logEventWithValue("SetAlarmActivity", "onBackEvent")

                if (!AdUtils.adLoading) {
                    if (isInternetConnected(activity)) {
                        if (AdUtils.interstitialAdWrapper!!.interstitialAd != null) {
                            // When a loaded interstitial is shown, leaving the screen is left to
                            // the ad callback. onAdFailedToLoad goes back and marks an ad load as
                            // in progress.
                            MyAd.getInstance().showInterstitial(
                                activity,
                                AdUtils.interstitialAdWrapper,
                                object : MyAdCallback() {
                                    override fun onAdFailedToLoad() {
                                        activity.onBackPressedDispatcher.onBackPressed()
                                        AdUtils.adLoading = true
                                    }
                                    override fun onAdFailedToShow() {
                                    }
                                }
                            )
                        } else {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    } else {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Banner ad logic
        if (isInternetConnected(
                this
            ) && "ca-app-pub-0000000000000000/0000000001".isNotEmpty()
        ) {
            // The banner container is hidden when the ad fails to show, is closed, or when there
            // is no connection.
            MyAd.getInstance().loadAdWithCallback(this, object : MyAdCallback() {
                override fun onAdFailedToShow() {
                    binding.adContainer.visibility = View.GONE
                }

                override fun onAdClosed() {
                    binding.adContainer.visibility = View.GONE
                }
            })
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }


    private fun saveAlarm() {
        val isAm = binding.amPmPicker.value == 1

        // Parses repeatText back into day codes. Example: "Mon, Wed." splits into "Mon" and "
        // Wed.", which trim and suffix removal turn into "Mon" and "Wed". An empty repeatText
        // yields an empty list.
        val selectedDays = repeatText
            .split(",")
            .map { it.trim().removeSuffix(".") }
            .filter { it.isNotEmpty() }

        // A blank label falls back to the default alarm string.
        val label = binding.labelInput.text.toString().ifEmpty { getStringRes(this, R.string.alarm) }

        val time = Pair(binding.hourPicker.value, binding.minutePicker.value)

        val selectedDaysSet = selectedDays.toSet()

        // Both branches run the conflict check before any write. On a clash they show a toast and
        // return, leaving the screen open with the user's choices intact.
        if (editMode) {
            // EDIT MODE: Check for conflicts excluding current alarm
            if (SetAlarmActivity.hasConflictingAlarm(
                    existingAlarms,
                    time,
                    selectedDaysSet,
                    isAm,
                    alarmEntity.alarmId
                )
            ) {
                showToast(this, getStringRes(this, R.string.duplicate_alarm))
                return
            }

            // The edit path hands AlarmDaoTask mode 0 and the add path mode 1. Apart from that,
            // and the excluded id, the two branches are the same. Scheduling runs right away on
            // this thread and does not wait for the background write.
            val entityEdit = createAlarmEntity(label, selectedDays, isAm)
            val repository = alarmCreationController.repository
            AppDatabase.databaseWriteExecutor.execute(AlarmDaoTask(repository, entityEdit, 0))
            entityEdit.scheduleAlarmAndNotify(this, entityEdit)
            returnToHome()
        } else {
            // ADD MODE: Check all existing alarms
            if (SetAlarmActivity.hasConflictingAlarm(
                    existingAlarms,
                    time,
                    selectedDaysSet,
                    isAm,
                    null
                )
            ) {
                showToast(this, getStringRes(this, R.string.duplicate_alarm))
                return
            }

            val newEntity = createAlarmEntity(label, selectedDays, isAm)
            val repository = alarmCreationController.repository
            AppDatabase.databaseWriteExecutor.execute(AlarmDaoTask(repository, newEntity, 1))
            newEntity.scheduleAlarmAndNotify(this, newEntity)
            returnToHome()
        }
    }

    /**
     * Hour and minute are read again from the pickers. snoozeCount is reset to 0 and
     * isAlarmStarted is set true for both new and edited alarms. A new alarm gets a random id from
     * 0 up to but not including Int.MAX_VALUE. isAlarmRecursive is true whenever any day code is
     * present.
     */
    private fun createAlarmEntity(label: String, selectedDays: List<String>, isAm: Boolean): AlarmEntity {
        return AlarmEntity(
            alarmId = if (editMode) alarmEntity.alarmId else Random().nextInt(Int.MAX_VALUE),
            alarmLabel = label,
            alarmHour = binding.hourPicker.value,
            alarmMinute = binding.minutePicker.value,
            isAm = isAm,
            alarmVolume = volume,
            isAlarmStarted = true,
            vibrationType = vibrationType,
            isSnoozeEnable = binding.alarmSwitch.isChecked,
            snoozeMinute = snoozeMinutes,
            snoozeLimit = snoozeLimit,
            snoozeCount = 0,
            ringtoneTitle = ringtoneName,
            ringtonePath = ringtoneUri,
            isAlarmRecursive = selectedDays.isNotEmpty(),
            isOnSunday = selectedDays.contains("Sun"),
            isOnMonday = selectedDays.contains("Mon"),
            isOnTuesday = selectedDays.contains("Tue"),
            isOnWednesday = selectedDays.contains("Wed"),
            isOnThursday = selectedDays.contains("Thu"),
            isOnFriday = selectedDays.contains("Fri"),
            isOnSaturday = selectedDays.contains("Sat")
        )
    }

    /**
     * Builds a main-action intent with clear-top and new-task flags, then finishes this activity.
     */
    fun returnToHome() {
        val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).apply {
            addFlags(
                android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        finish()
    }

    /**
     * Every path that skips the interstitial saves directly. That covers an ad load in progress,
     * no connection, and no loaded ad. When an ad is loaded, saving is left to the ad callback,
     * and its onAdFailedToLoad saves and sets adLoading to true.
     */
    fun saveAlarmWithAd() {
        if (!AdUtils.adLoading) {
            if (isInternetConnected(this)) {
                if ("ca-app-pub-0000000000000000/0000000000".isNotEmpty()) {
                    if (AdUtils.interstitialAdWrapper!!.interstitialAd != null) {
                        MyAd.getInstance().showInterstitial(this,
                            AdUtils.interstitialAdWrapper,
                            object : MyAdCallback() {
                                override fun onAdFailedToLoad() {
                                    saveAlarm()
                                    AdUtils.adLoading = true
                                }

                                override fun onAdFailedToShow() {
                                }
                            })
                    } else {
                        saveAlarm()
                    }
                } else {
                    saveAlarm()
                }
            } else {
                saveAlarm()
            }
        } else {
            saveAlarm()
        }
    }

    /**
     * Maps vibration codes 0 to 4 onto the snoozeText view. Any other value leaves the current
     * text unchanged.
     */
    fun setVibrationText(vibrationType: Int) {
        when (vibrationType) {
            0 -> binding.snoozeText.text = getStringRes(this, R.string.off)
            1 -> binding.snoozeText.text =
                getStringRes(this, R.string.vibrate_and_flash_screen)

            2 -> binding.snoozeText.text = getStringRes(this, R.string.flash_screen_only)
            3 -> binding.snoozeText.text = getStringRes(this, R.string.vibrate_only)
            4 -> binding.snoozeText.text =
                getStringRes(this, R.string.vibrate_continuously)
        }
    }

    /**
     * These lifecycle overrides only defer to the base class.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Handles request code 102. An empty result array, as seen when a request is interrupted,
        // is ignored.
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // When the permission is denied and the helper says no rationale should be shown,
                // a dialog offers a settings button instead of asking again.
                val notificationDisabled =
                    !PermissionHelper.shouldShowNotificationRationale(this@SetAlarmActivity)
                if (notificationDisabled) {
                    val builder =
                        AlertDialog.Builder(
                            this@SetAlarmActivity
                        )
                    builder.setCancelable(true)
                    builder.setTitle(
                        getStringRes(
                            this,
                            R.string.permission_required
                        )
                    )
                    builder.setMessage(
                        getStringRes(this, R.string.notification_permission_message)
                    )
                    // The settings button is handled by AppSettingsDialogListener with index 2.
                    // The dialog can be dismissed without acting.
                    builder.setPositiveButton(
                        getStringRes(this, R.string.settings),
                        AppSettingsDialogListener(this, 2)
                    )
                    builder.create().show()
                }
            }
        }
    }

}
