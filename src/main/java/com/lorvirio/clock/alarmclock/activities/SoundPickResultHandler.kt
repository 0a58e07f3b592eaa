/*
 * Receives activity results for the alarm sound screen, with the handling picked by the selector.
 * Selector 0 takes the document returned by the audio picker and keeps read access to it. It then
 * reads the document's display name and stores the name and URI on the activity, so that the
 * confirm click can return them. Any other selector checks the read permissions again when the
 * launched activity returns, and opens the picker only if all of them are now granted; otherwise
 * it does nothing.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.lorvirio.clock.alarmclock.helper.PermissionHelper

class SoundPickResultHandler(
    private val activity: AlarmSoundActivity,
    private val selector: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (selector) {
            0 -> {
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data?.data
                    uri?.let {
                        // A persistable read grant keeps the URI readable after the app process
                        // restarts, so the stored URI string can still be opened later.
                        val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        activity.contentResolver.takePersistableUriPermission(it, takeFlags)
                        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
                        activity.contentResolver.query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // Only the first row is read. If the query returns null or no
                                // rows, the title and URI stay unchanged, even though the read
                                // grant has already been taken.
                                val index =
                                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                                val file = cursor.getString(index)
                                activity.soundBinding.soundTitleText.text = file
                                activity.soundTitle = file
                                activity.selectedSoundUri = uri.toString()
                                // The adapter's selected tone is reset and the list redrawn,
                                // because the current sound now comes from the picked file and not
                                // from a list row.
                                activity.ringtoneAdapter.selectedTone = ""
                                activity.ringtoneAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            else -> {
                val permissionsToRequest =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionHelper.mediaAudioPermission
                    } else {
                        PermissionHelper.storagePermission
                    }

                val allGranted = permissionsToRequest.all { perm ->
                    ContextCompat.checkSelfPermission(
                        activity,
                        perm
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (allGranted) {
                    activity.openAudioPicker()
                }
            }
        }
    }
}
