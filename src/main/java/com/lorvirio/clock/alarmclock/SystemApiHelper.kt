/*
 * Each method makes exactly one platform call and adds no checks or fallbacks of its own. Receiver
 * registration keeps other apps from sending to the receiver, keyguard dismissal is asked on
 * behalf of an activity, and audio focus is built and requested as a transient, duck-allowing
 * gain.
 */
package com.lorvirio.clock.alarmclock

import android.app.Activity
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Calls of newer platform APIs, kept apart from callers that check the SDK level first.
 */
object SystemApiHelper {
    /**
     * The network and clock variants are identical; both pass RECEIVER_NOT_EXPORTED.
     */
    fun registerNetworkReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    fun registerClockReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    fun dismissKeyguard(keyguardManager: KeyguardManager?, activity: Activity) {
        // A null manager makes this a no-op, and the null callback leaves the outcome unreported.
        keyguardManager?.requestDismissKeyguard(activity, null)
    }

    fun newAudioFocusRequestBuilder(): AudioFocusRequest.Builder =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)

    fun acceptDelayedFocusGain(builder: AudioFocusRequest.Builder): AudioFocusRequest.Builder =
        builder.setAcceptsDelayedFocusGain(true)

    /**
     * The returned focus result code is left to the caller to check.
     */
    fun requestAudioFocus(audioManager: AudioManager, request: AudioFocusRequest): Int =
        audioManager.requestAudioFocus(request)
}
