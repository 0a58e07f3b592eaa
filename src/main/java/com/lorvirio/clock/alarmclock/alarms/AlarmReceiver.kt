/*
 * Handles two kinds of broadcast: a boot broadcast only starts RescheduleAlarmsService, and any
 * other broadcast carries an AlarmEntity and makes that alarm ring. If the "activealarmpref"
 * preference names a different alarm that is still ringing, its sound and notification are
 * stopped. Two background tasks, linked by one latch and one ObjectRef, then handle that earlier
 * alarm's record. Next, audio focus is requested and the alarm volume is set. The ringtone is
 * queued on the shared companion player, this alarm's id is stored as the active one, and
 * AlarmService is started with the same bundle.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.SystemApiHelper
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Set from the intent bundle on each non-boot broadcast and read by every step after it, so
     * such intents must carry "alarmEntity_bundle".
     */
    private lateinit var alarmEntity: AlarmEntity
    private lateinit var audioManager: AudioManager
    private var alarmUri: Uri? = null

    override fun onReceive(context: Context, intent: Intent) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            Intent(context, RescheduleAlarmsService::class.java).also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, it)
                } else {
                    context.startService(it)
                }
            }
        } else {
            intent.getBundleExtra("alarmEntity_bundle")?.also {
                alarmEntity = it.getParcelable<AlarmEntity>("alarmEntity_intent")!!
            }

            val sharedAlarmPref = context.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)
            // Id of the alarm now ringing, or -1 for none. For example, with alarm 3 ringing and
            // alarm 5 firing, 3 is read, it differs from 5, and alarm 3 is silenced. Alarm 3
            // firing again skips this block.
            val activeAlarmId = sharedAlarmPref.getInt("activealarmpref", -1)
            when {
                activeAlarmId != -1 -> {
                    // Another alarm is still ringing: silence it before starting this one
                    if (activeAlarmId != alarmEntity.alarmId) {
                        // The companion player is the one started by the earlier broadcast that is
                        // still ringing. isPlaying throws on a player an earlier overlap released.
                        try {
                            if (mediaPlayer.isPlaying) {
                                mediaPlayer.stop()
                                mediaPlayer.release()
                            }
                        } catch (ise: IllegalStateException) {
                            ise.message
                        }
                        val notificationManager = context.getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                        notificationManager.cancel(activeAlarmId)
                        sharedAlarmPref.edit().putInt("activealarmpref", -1).apply()

                        val currentAlarm = alarmEntity
                        val application = context.applicationContext as Application
                        // AndroidViewModelFactory.create builds a fresh AlarmController on each
                        // call. No ViewModelStore holds it, only the two tasks below.
                        val alarmController =
                            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                                .create(AlarmController::class.java)

                        val alarmEntityCheck = Ref.ObjectRef<AlarmEntity>()

                        // Created with a count of one and handed to both tasks. Together with
                        // alarmEntityCheck, it is the only link between the query on the shared
                        // database pool and the reschedule task on its own thread.
                        val latch = CountDownLatch(1)
                        AppDatabase.Companion.executor.execute(
                            AlarmQueryTask(
                                alarmEntityCheck,
                                alarmController, activeAlarmId, latch, 0
                            )
                        )

                        // A new single-thread executor for every overlapping alarm, shut down once
                        // its task is done.
                        Executors.newSingleThreadExecutor().apply {
                            execute(
                                AlarmRescheduleTask(
                                    latch, alarmEntityCheck, context,
                                    activeAlarmId, alarmController, currentAlarm
                                )
                            )
                            shutdown()
                        }
                    }
                }
            }

            // On O and later, focus is requested through SystemApiHelper with alarm attributes,
            // delayed gain and a MediaFocusListener. Older versions use the stream-based call with
            // no listener and transient, duckable gain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                val focusRequest = SystemApiHelper.acceptDelayedFocusGain(
                    SystemApiHelper.newAudioFocusRequestBuilder()
                        .setAudioAttributes(attributes)
                ).setOnAudioFocusChangeListener(MediaFocusListener(0)).build()

                SystemApiHelper.requestAudioFocus(audioManager, focusRequest)
            } else {
                audioManager.requestAudioFocus(
                    null, AudioManager.STREAM_ALARM,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                )
            }

            // Flag 0 sets the volume without showing the volume UI. alarmVolume is used as a
            // stream index, valid from 0 to the alarm stream's maximum.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmEntity.alarmVolume, 0)

            // A ringtonePath of "1" skips playback, yet the alarm is still marked active and
            // AlarmService is still started. An empty path plays the bundled sound, and any other
            // path is parsed as a Uri.
            if (!alarmEntity.ringtonePath.contentEquals("1")) {
                // Launched from onReceive on the main thread, the block is queued rather than run
                // at once. So the active id is written and AlarmService is started before the
                // player is built.
                CoroutineScope(Dispatchers.Main).launch {
                    // Replaces the shared player so dismissAlarm stops this one; the one it
                    // replaces, still looping when the same alarm fires again, is released.
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer()
                    val bundledUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.more_precious)
                    try {
                        alarmUri = if (alarmEntity.ringtonePath.isEmpty()) {
                            bundledUri
                        } else {
                            Uri.parse(alarmEntity.ringtonePath)
                        }
                        try {
                            mediaPlayer.setDataSource(context, alarmUri!!)
                        } catch (ioException: IOException) {
                            // A ringtone file that can no longer be read rings the bundled one.
                            alarmUri = bundledUri
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(context, alarmUri!!)
                        }
                        withContext(Dispatchers.Main) {
                            mediaPlayer.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                            )
                            mediaPlayer.prepare()
                            mediaPlayer.start()
                            mediaPlayer.isLooping = true
                        }
                        mediaPlayer.setOnCompletionListener(SoundCompletionListener(this@AlarmReceiver))
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                        ioException.message
                    } catch (illegalStateException: IllegalStateException) {
                        illegalStateException.printStackTrace()
                        illegalStateException.message
                    }
                }
            }

            // Lets a later broadcast for another alarm find this one and silence it.
            context.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE).edit()
                .putInt("activealarmpref", alarmEntity.alarmId).apply()

            // AlarmService reads the alarm back under the same bundle and parcelable keys.
            Intent(context, AlarmService::class.java).also { it ->
                it.putExtra("alarmEntity_bundle", Bundle().apply {
                    putParcelable("alarmEntity_intent", alarmEntity)
                })

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, it)
                } else {
                    context.startService(it)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all receiver instances and by AlarmService.dismissAlarm. The first value is an
         * idle player, which the first ringtone playback releases.
         */
        @JvmField
        var mediaPlayer: MediaPlayer = MediaPlayer()
    }
}
