/*
 * Empty Dialog subclass whose protected no-argument constructor passes a null context.
 */
package com.lorvirio.clock.alarmclock.dialogs

import android.app.Dialog

class ShowCaseDialog protected constructor() : Dialog(null) {

}
