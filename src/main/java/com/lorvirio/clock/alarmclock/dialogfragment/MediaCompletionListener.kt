package com.lorvirio.clock.alarmclock.dialogfragment

import android.content.ComponentCallbacks
import android.media.MediaPlayer
import com.lorvirio.clock.alarmclock.temptimer.TimerService

class MediaCompletionListener(
    private val callbacks: ComponentCallbacks,
    private val kind: Int
) : MediaPlayer.OnCompletionListener {
    /**
     * kind 0 requires a RingtoneDialogFragment and other kinds require a TimerService. A
     * mismatched type throws ClassCastException.
     */
    override fun onCompletion(player: MediaPlayer?) {
        when (kind) {
            0 -> {
                callbacks as RingtoneDialogFragment
                // The fragment's mediaPlayer is the player that completed: a replaced player is
                // released first, and a released player reports no completion.
                callbacks.mediaPlayer!!.release()
                callbacks.apply { playerStopped = true }
            }
            else -> {
                callbacks as TimerService
                player!!.release()
                callbacks.audioManager.abandonAudioFocus(null)
            }
        }
    }
}
