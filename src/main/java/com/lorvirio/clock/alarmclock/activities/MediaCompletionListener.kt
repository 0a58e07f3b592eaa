/*
 * Frees the activity's player when playback ends and marks playback as stopped. A null mediaPlayer
 * here throws.
 */
package com.lorvirio.clock.alarmclock.activities

import android.media.MediaPlayer

class MediaCompletionListener(
    val activity: AlarmSoundActivity
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        activity.mediaPlayer!!.release()
        activity.isPlaybackStopped=true
    }
}
