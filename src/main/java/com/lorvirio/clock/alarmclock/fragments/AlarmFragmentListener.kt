/*
 * Handles two callbacks for the alarm list screen: the result of the notification-permission
 * request and a tap on a swipe-revealed underlay button. On a denied permission it shows an
 * explanatory dialog only when the system no longer offers a rationale. On a button tap it deletes
 * the alarm at that list position on a background executor, stops any vibration and cancels the
 * scheduled broadcast for that alarm. Both paths read state from the owning AlarmFragment, whose
 * sortedAlarms and alarmController must be ready before a swipe click arrives.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AlarmReceiver
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.SwipeHelper

class AlarmFragmentListener(private val context: AlarmFragment) : ActivityResultCallback<Boolean>,
    SwipeHelper.UnderlayButtonClickListener {
    override fun onActivityResult(isGranted: Boolean) {
        if (!isGranted) {
            val shouldShowRequestPermissionRationale =
                PermissionHelper.shouldShowNotificationRationale(context.requireActivity() as AppCompatActivity)
            // A denial with no rationale to show means the prompt will not explain itself again,
            // so this dialog is the remaining explanation; a granted result does nothing.
            if (!shouldShowRequestPermissionRationale) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context.requireContext())
                builder.setCancelable(true)
                builder.setTitle(context.requireContext().getStringRes(R.string.notification_permission_denied_title))
                builder.setMessage(context.requireContext().getStringRes(R.string.notification_permission_denied_message))
                builder.setPositiveButton(context.requireContext().getStringRes(R.string.text_ok),RationaleDialogClickListener(
                    0, context
                )
                )
                builder.create().show()
            }
        }
    }

    override fun onClick(position: Int) {


        logEventWithValue("AlarmFragment", "onDeleteAlarm")
        // position indexes sortedAlarms directly, so it must be a valid index into the list the
        // adapter was built from.
        val alarmId = context.sortedAlarms[position].alarmId
        val alarmDaoRepository = context.alarmController.alarmDaoRepository
        // Removes the alarm from the database off the main thread
        AppDatabase.databaseWriteExecutor.execute { alarmDaoRepository.alarmDao.deleteAlarm(alarmId) }
        val alarmEntity = context.sortedAlarms[position]
        val alarmManager =
            context.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val vibrator = context.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val alarmIntent = Intent(context.requireContext(), AlarmReceiver::class.java)
        // The request code is the alarm id and the intent targets AlarmReceiver, so this matches
        // the scheduled PendingIntent only if the alarm was set with that same id and receiver.
        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context.requireContext(),
                alarmEntity.alarmId,
                alarmIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        if (vibrator.hasVibrator()) {
            vibrator.cancel()
        }
        alarmManager.cancel(alarmPendingIntent)
        // Only the in-memory entity is marked stopped here; the database row is removed by the
        // executor task above.
        alarmEntity.isAlarmStarted = false
    }
}
