package com.lorvirio.clock.alarmclock.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch of the alarm rows, settings and permission dialogs. Besides the two-argument
 * CompoundButton listener it takes a listener that only hears the new checked state.
 */
class AlarmIosSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(
            if (listener == null) null
            else CompoundButton.OnCheckedChangeListener { _, isChecked -> listener.onCheckedChanged(isChecked) }
        )
    }
}
