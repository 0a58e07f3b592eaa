/*
 * Handles clicks on the alarm sound screen, with the behaviour fixed by the selector given at
 * construction. Selector 0 goes back through the activity's back dispatcher. Selector 1 returns
 * the chosen sound to the caller as a RESULT_OK intent and closes the screen. Any other value
 * opens the audio picker if the read permissions for the running Android version are held, and
 * asks for them if not.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PermissionHelper

class AlarmSoundClickListener(
    private val activity: AlarmSoundActivity,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                logEventWithValue("AlarmSoundActivity", "onBackEvent")
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                logEventWithValue("AlarmSoundActivity", "headerEndImageClick")
                val intent = Intent()
                // The three extras carry the activity's current title, URI and volume, so the
                // caller gets whatever was last chosen, including a file picked through the system
                // picker.
                intent.putExtra("sound_label", activity.soundTitle)
                intent.putExtra("sound_uri", activity.selectedSoundUri)
                intent.putExtra("alarm_volume", activity.volume)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                logEventWithValue("AlarmSoundActivity", "systemSoundCardViewClick")
                val permissionsToRequest =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionHelper.mediaAudioPermission
                    } else {
                        PermissionHelper.storagePermission
                    }

                // Every permission in the array must be granted; a single missing one sends the
                // click down the request path.
                val allGranted = permissionsToRequest.all { perm ->
                    ContextCompat.checkSelfPermission(
                        activity,
                        perm
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (allGranted) {
                    activity.openAudioPicker()
                } else {
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionHelper.mediaAudioPermission
                    } else PermissionHelper.storagePermission
                    // The outcome arrives in the activity's onRequestPermissionsResult with
                    // request code 101; this click itself does not open the picker.
                    ActivityCompat.requestPermissions(activity, permissions, 101)
                }
            }
        }
    }
}
