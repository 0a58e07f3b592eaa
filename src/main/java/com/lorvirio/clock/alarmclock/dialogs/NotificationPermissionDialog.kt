/*
 * Full-width dialog built entirely in its constructor. It inflates the layout, fills title and
 * message from the arguments, and wires its one button to PermissionClickListener with the
 * caller's listener and action 1.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.DialogNotificationPermBinding
import com.lorvirio.clock.alarmclock.interfaces.PermissionListener
import app.dialogs.listeners.PermissionClickListener

class NotificationPermissionDialog(
    context: Context,
    titleText: String,
    messageText: String,
    permissionListener: PermissionListener
) : Dialog(context, R.style.FullWidthDialog) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        val binding = DialogNotificationPermBinding.inflate(layoutInflater)
        binding.apply {
            window!!.apply {
                setWindowAnimations(R.style.DialogAnimation)
                setContentView(root)
                // Inside window.apply, setCancelable and setCanceledOnTouchOutside resolve to the
                // Dialog, since Window has no such methods. With both false, neither back press
                // nor an outside touch closes the dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            title.text = titleText
            message.text = messageText

            gotItButton.setOnClickListener(PermissionClickListener(permissionListener, 1))
        }
    }
}
