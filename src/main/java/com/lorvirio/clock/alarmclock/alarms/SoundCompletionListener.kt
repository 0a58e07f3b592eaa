package com.lorvirio.clock.alarmclock.alarms

import android.media.MediaPlayer

/**
 * The alarm sound loops, so this runs only when playback ends on an error; the player is released.
 */
class SoundCompletionListener(val receiver: AlarmReceiver) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
