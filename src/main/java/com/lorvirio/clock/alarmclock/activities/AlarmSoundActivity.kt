/*
 * Lets the user choose an alarm sound and set the alarm stream volume. onCreate reads the current
 * title from the intent, fills the ringtone list through the view model observer, and wires the
 * adapter so that a tapped row previews its sound through playTone. Playback state lives in the
 * shared mediaPlayer and isPlaybackStopped fields, which stopPlayer, playTone and onPause read and
 * write on the main thread. A picked file comes back through the audio picker launcher, and a
 * denied audio permission leads to an explanation dialog instead of the picker.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.RingtoneAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityAlarmSoundBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.interfaces.ListDialogListener
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import com.lorvirio.clock.alarmclock.viewmodels.RingtoneViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmSoundActivity : AppBaseActivity() {

    lateinit var soundBinding: ActivityAlarmSoundBinding
    lateinit var headerBinding: AppHeaderBinding
    lateinit var ringtoneList: ArrayList<RingtoneModel>
    lateinit var ringtoneAdapter: RingtoneAdapter
    lateinit var viewModel: RingtoneViewModel
    lateinit var audioManager: AudioManager
    /**
     * Holds the preview player. playTone swaps in a new instance on each preview, and stopPlayer
     * and onPause stop and release it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true once the current player has been released, so later code does not call isPlaying
     * on it. playTone resets it to false after starting a new player.
     */
    var isPlaybackStopped = false
    /**
     * Mirrors the alarm stream volume. It starts from the system value and follows the seek bar.
     */
    var volume = 0
    var soundTitle = ""
    var selectedSoundUri = ""

    /**
     * The picker result goes to SoundPickResultHandler with 0, and the settings result to the same
     * class with 1, so the number tells one launcher's results from the other's.
     */
    private val audioPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SoundPickResultHandler(this, 0)
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SoundPickResultHandler(this, 1)
    )

    //region pick audio file
    fun openAudioPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "audio/*"
        try {
            // Launching throws when no installed app can handle the intent. That case shows a
            // toast instead of crashing.
            audioPickerLauncher.launch(intent)
        } catch (exception: Exception) {
            showToast(getStringRes(R.string.no_app_found_to_listen_audio))
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundBinding = ActivityAlarmSoundBinding.inflate(layoutInflater)
        setContentView(soundBinding.root)
        logEventWithValue("AlarmSoundActivity", "onCreate")

        //region get data from previous activity
        val intent = intent
        if (intent.extras != null) {
            soundTitle = intent.getStringExtra("sound_title").toString()
        }
        //endregion

        //region init all values
        ringtoneList = ArrayList()
        mediaPlayer = MediaPlayer()
        viewModel = ViewModelProvider(this)[RingtoneViewModel::class.java]
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        //endregion

        //region set title if empty
        if(soundTitle == "") {
            // A missing or empty title falls back to the localized silent label, which is what the
            // header then shows.
            soundTitle = getStringRes(R.string.silent)
        }
        soundBinding.soundTitleText.text = soundTitle
        //endregion

        //region init seekbar volume
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SeekBar.setMin and getStreamMinVolume exist only from API 28. On older devices the
            // bar keeps its default minimum of 0.
            soundBinding.volumeSeekBar.min =
                audioManager.getStreamMinVolume(AudioManager.STREAM_ALARM)
        }
        soundBinding.volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        soundBinding.volumeSeekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        //endregion

        //region marquee text
        soundBinding.soundLabelText.isSelected = true
        // A TextView scrolls its marquee only while it is selected, so these long labels scroll
        // without needing focus.
        soundBinding.soundTitleText.isSelected = true
        soundBinding.volumeLabelText.isSelected = true
        //endregion

        //region Layout header init
        headerBinding = AppHeaderBinding.bind(soundBinding.header.root)
        headerBinding.footerText.text = getStringRes(R.string.alarm_sounds)

        //header menu icon click
        headerBinding.menuIcon.setOnClickListener(AlarmSoundClickListener(this, 0))

        //header back icon click
        headerBinding.backIcon.setOnClickListener(AlarmSoundClickListener(this, 1))
        //endregion

        //region observer for ringtone call back
        viewModel.ringtones.observe(this) { ringtones ->
            RingtoneListUpdater(this, 0).invoke(ringtones)

        }
        // The observer is registered before the load starts, so the first result is not missed. A
        // LiveData observer gets values only once the activity is started, which is after onCreate
        // has assigned ringtoneAdapter below.
        viewModel.loadRingtones()
        //endregion

        ringtoneAdapter = RingtoneAdapter(this,
            ringtoneList,
            soundTitle,
            object : ListDialogListener {
                override fun onValueSelected(resultText: String) {
                    soundTitle = resultText
                    soundBinding.soundTitleText.text = soundTitle
                }

                // Row positions map straight onto ringtoneList indexes. Positions 0 and 1 are the
                // silent and default rows, so only positions of 2 and above read a URI from the
                // list.
                override fun onPositionSelected(position: Int) {
                    logEventWithValue("AlarmSoundActivity", "onResultInIntCallBack")
                    if(position == 0) {
                        // region for silent selected position is 0
                        selectedSoundUri = "1"
                        // Silent only stops any preview and starts nothing new.
                        stopPlayer(this@AlarmSoundActivity)
                        // endregion
                    } else if (position == 1) {
                        // region for default selected position is 1
                        selectedSoundUri = ""
                        val soundUriString =
                            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.default_sound
                        stopPlayer(this@AlarmSoundActivity)
                        playTone(this@AlarmSoundActivity, soundUriString)
                        // endregion
                    } else {
                        // region play ringtone using Uri
                        selectedSoundUri = ringtoneList[position].ringtoneUri
                        stopPlayer(this@AlarmSoundActivity)
                        playTone(this@AlarmSoundActivity, selectedSoundUri)
                        // endregion
                    }

                }
            }
        )
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        soundBinding.ringtoneRecyclerView.layoutManager = llm
        soundBinding.ringtoneRecyclerView.adapter = ringtoneAdapter

        //region for upload tone click listener
        soundBinding.uploadToneCard.setOnClickListener(AlarmSoundClickListener(this, 2))
        //endregion

        //region volume seek bar change listener
        soundBinding.volumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                volume = progress
                // A flags value of 0 changes the alarm volume without showing the system volume
                // panel. It runs for programmatic changes as well as user drags.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        //endregion

        //region handle device back click and gesture
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                // The callback turns itself off and then dispatches back again, so the next
                // handler, normally the default finish, runs after the event is logged.
                override fun handleOnBackPressed() {
                    isEnabled = false
                    logEventWithValue("AlarmSoundActivity", "onBackEvent")
                    this@AlarmSoundActivity.onBackPressedDispatcher.onBackPressed()
                }
            })
        //endregion

        //region load ad
        if (isInternetConnected(this@AlarmSoundActivity)) {
            // Ads load only when a connection is present. Otherwise the container is hidden so it
            // takes no layout space, and it is hidden again when the ad fails to show or is
            // closed.
            if ("YOUR_SOUND_AD_UNIT_ID".length > 0) {
                MyAd.getInstance().loadAdWithCallback(this@AlarmSoundActivity, object :
                    MyAdCallback() {
                    override fun onAdFailedToShow() {
                        soundBinding.adContainer.setVisibility(View.GONE)
                    }
                    override fun onAdClosed() {
                        soundBinding.adContainer.setVisibility(View.GONE)
                    }
                })
            } else {
                soundBinding.adContainer.setVisibility(View.GONE)
            }
        } else {
            soundBinding.adContainer.setVisibility(View.GONE)
        }
        //endregion
    }
    companion object{
            fun stopPlayer(context: AlarmSoundActivity) {
                // A player that exists but is not playing, for example one that has finished, is
                // left unreleased here. playTone simply replaces the reference.
                if (context.mediaPlayer != null) {
                    // a released player must not be queried, so the flag is checked first
                    if (!context.isPlaybackStopped && context.mediaPlayer!!.isPlaying) {
                        context.mediaPlayer!!.stop()
                        context.mediaPlayer!!.release()
                        context.isPlaybackStopped = true

                    }
                }
            }

            fun playTone(context: AlarmSoundActivity, soundUri: String) {
                // Each call starts its own coroutine on the IO dispatcher. Two quick taps can
                // therefore overlap, and the player created last is the one left in mediaPlayer.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // MediaPlayer.create prepares the source on this IO thread and returns
                        // null if it cannot, so the player is started only after switching back to
                        // Main. There the earlier player, maybe started by a quicker earlier tap,
                        // goes through stopPlayer before the new one replaces the reference.
                        val player = MediaPlayer.create(context, Uri.parse(soundUri))
                        withContext(Dispatchers.Main) {
                            stopPlayer(context)
                            context.mediaPlayer = player
                            context.mediaPlayer!!.setOnCompletionListener(
                                MediaCompletionListener(
                                    context
                                )
                            )
                            if (context.mediaPlayer != null) {
                                context.mediaPlayer!!.isLooping = false
                                context.mediaPlayer!!.start()
                                context.isPlaybackStopped = false
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while creating or starting the player is only printed, so a
                        // bad URI gives no preview and no message.
                        e.printStackTrace()
                    }
                }
            }
        }

    override fun onPause() {
        super.onPause()
        if(mediaPlayer != null){
            // The player is stopped and released here. The flag is set, so stopPlayer skips it
            // and the next playTone replaces it.
            if (!isPlaybackStopped && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                isPlaybackStopped = true
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {

            // Request code 101 is the audio permission request. Only the first grant result
            // decides between opening the picker and explaining the denial.
            if (requestCode == 101) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAudioPicker()
                } else {
                    // From API 33, audio files need the media audio permission in place of the
                    // storage permissions, so the list to inspect depends on the SDK level.
                    val permissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionHelper.mediaAudioPermission else PermissionHelper.storagePermission
                    for (permission in permissionArray) {
                        // shouldShowRequestPermissionRationale returns false after the user has
                        // chosen not to be asked again, and then another request would not show
                        // any prompt, so the dialog explains the need instead.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permission
                            )
                        ) {
                            val alertDialog = AlertDialog.Builder(this)
                            alertDialog.apply {
                                setCancelable(true)
                                setTitle(getStringRes(R.string.need_permission))
                                setMessage(getStringRes(R.string.please_give_audio_storage_permission))
                            }
                            alertDialog.setPositiveButton(getStringRes(R.string.ok)) { dilogInter, _ ->
                                AppSettingsDialogListener(this, 0).onClick(dilogInter, 0)
                                dilogInter.dismiss()
                            }
                            alertDialog.create()
                                .show()

                            // Stops after the first permission that qualifies, so at most one
                            // dialog is shown per denial.
                            break
                        }
                    }


                }
            }
        }
    }
}
