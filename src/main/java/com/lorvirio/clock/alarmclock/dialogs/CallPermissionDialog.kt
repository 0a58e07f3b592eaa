/*
 * Themed dialog with a nested clickable text span. Tapping the span opens the privacy policy if
 * the device reports an internet connection, and otherwise shows the no-connection toast.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.openPrivacyPolicy
import com.lorvirio.clock.alarmclock.extensions.showToast

class CallPermissionDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The span keeps the Context it was built with and uses it for the connection check, the
     * policy call and the toast.
     */
    class PermissionLinkSpan(private val context: Context): ClickableSpan() {
        override fun onClick(widget: View) {
            if (context.isInternetConnected()) {
                context.openPrivacyPolicy()
            } else {
                context.showToast(context.getStringRes(R.string.no_internet_connection))
            }
        }
    }
}

/**
 * Gives the nested span class a top-level name for callers.
 */
typealias CallPermissionClickableSpan = CallPermissionDialog.PermissionLinkSpan
