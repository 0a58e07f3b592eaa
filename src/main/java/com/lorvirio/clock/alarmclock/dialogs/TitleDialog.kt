/*
 * Dialog subclass that only passes a context and theme resource to Dialog.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog
import android.content.Context

class TitleDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
