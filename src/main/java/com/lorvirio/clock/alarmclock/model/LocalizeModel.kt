/*
 * Immutable row data: flag drawable, name, display name and code for one entry.
 */
package com.lorvirio.clock.alarmclock.model

import android.graphics.drawable.Drawable

data class LocalizeModel(
    val localizeFlag: Drawable,
    val localizeName: String,
    val localizeDisplayName: String,
    val localizeCode: String
)
