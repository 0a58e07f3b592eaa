/*
 * Groups the permission strings the app checks and answers whether each is currently granted. Each
 * check reads index 0 of the matching single-element array and compares ContextCompat's result
 * with PERMISSION_GRANTED. The exact-alarm check asks AlarmManager only on Android 12 (API 31) and
 * later; earlier releases have no such grant, so they report true. The rationale check needs an
 * AppCompatActivity rather than a plain Context.
 */
package com.lorvirio.clock.alarmclock.helper

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper {
    companion object {
        /*
        Permission Required For Reading External Storage
         */
        val storagePermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        /*
        Permission Required For Reading Audio Files
         */
        val mediaAudioPermission = arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        /*
        Permission Required For Posting Notifications
         */
        val notificationPermission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        /*
        Permission Required For Phone State
         */
        val phoneStatePermission = arrayOf(Manifest.permission.READ_PHONE_STATE)
        /**
         * Returns the same array object as phoneStatePermission, not a copy.
         */
        val phoneState get() = phoneStatePermission

        fun hasPhoneStatePermission(context: Context) : Boolean{
            return ContextCompat.checkSelfPermission(context,phoneStatePermission[0]) == PackageManager.PERMISSION_GRANTED
        }
        fun hasNotificationPermission(context: Context) : Boolean{
            return ContextCompat.checkSelfPermission(context,notificationPermission[0]) == PackageManager.PERMISSION_GRANTED
        }
        //Checks Whether App Has Permission To Set Exact Alarms
        fun canScheduleExactAlarms2(context: Context) : Boolean{
            // The SDK_INT guard keeps older releases from calling canScheduleExactAlarms, which
            // does not exist there and would fail at runtime.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.canScheduleExactAlarms()
            }else{
                true
            }
        }
        /**
         * Delegates unchanged, so both names always give the same answer.
         */
        fun canScheduleExactAlarms(context: Context): Boolean = canScheduleExactAlarms2(context)
        /**
         * True only after an earlier denial where the user did not choose "don't ask again"; false
         * on the first request and after a permanent denial.
         */
        fun shouldShowNotificationRationale(activity: AppCompatActivity): Boolean{
            return ActivityCompat.shouldShowRequestPermissionRationale(activity,notificationPermission[0])
        }
    }
}
