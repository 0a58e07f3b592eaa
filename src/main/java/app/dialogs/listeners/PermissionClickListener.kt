package app.dialogs.listeners

import android.view.View
import com.lorvirio.clock.alarmclock.interfaces.PermissionListener

/**
 * Forwards a permission dialog's button click to the listener's onPermissionResult. Type 0 is the
 * default set by the secondary constructor.
 */
class PermissionClickListener(
    val listener: PermissionListener,
    val type: Int
) : View.OnClickListener {
    // The call permission dialog's button.
    constructor(listener: PermissionListener) : this(listener, 0)

    override fun onClick(view: View?) {
        // Both branches make the same call, so type does not change what happens.
        when (type) {
            // call permission dialog
            0 -> {
                listener.onPermissionResult()
            }
            // notification permission dialog
            else -> {
                listener.onPermissionResult()
            }
        }

    }
}
