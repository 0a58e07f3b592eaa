package com.lorvirio.clock.alarmclock.alarms;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lorvirio.clock.alarmclock.temptimer.TimerService;

public final class MediaFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;

    /**
     * mode is final, so a given listener always reads the same player. The focusChange argument is
     * never read.
     */
    public MediaFocusListener(final int mode) {
        this.mode = mode;
    }

    // Focus changes are not acted on; mode 0 refers to the alarm player, any other to the timer player.
    @Override
    public final void onAudioFocusChange(final int focusChange) {
        switch(this.mode) {
            case 0: {
                MediaPlayer player = AlarmReceiver.mediaPlayer;
                return;
            }
            default: {
                MediaPlayer player = TimerService.mediaPlayer;
                return;
            }
        }
    }
}
