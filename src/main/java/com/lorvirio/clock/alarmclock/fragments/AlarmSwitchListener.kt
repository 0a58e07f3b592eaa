package com.lorvirio.clock.alarmclock.fragments

// The list callbacks name the switch listeners of the two alarm lists by these shorter names.
typealias AlarmSwitchListener = AlarmFragmentSwitchListener
typealias CallMenuSwitchListener = CallMenuFragmentSwitchListener
