/*
 * Immutable pairing of a colour id string with its display name.
 */
package com.lorvirio.clock.alarmclock.model

data class ColorThemeModel(
    val colorId: String,
    val colorName: String
)
