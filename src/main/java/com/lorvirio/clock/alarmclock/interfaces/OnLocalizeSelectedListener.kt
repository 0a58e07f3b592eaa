package com.lorvirio.clock.alarmclock.interfaces

import com.lorvirio.clock.alarmclock.model.ColorThemeModel
import com.lorvirio.clock.alarmclock.model.LocalizeModel

/**
 * Receives the chosen localize value as a plain string.
 */
interface OnLocalizeSelectedListener {
    fun onLocalizeSelected(localize: String)

    // The adapters pass the tapped row; the language code or the colour is what is delivered.
    fun onLocalizeSelected(localize: LocalizeModel) = onLocalizeSelected(localize.localizeCode)
    fun onLocalizeSelected(colorTheme: ColorThemeModel) = onLocalizeSelected(colorTheme.colorId)
    fun onColorSelected(colorId: String) = onLocalizeSelected(colorId)
}
