package com.lorvirio.clock.alarmclock.start

import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Robolectric never draws, so the drawer's slide is stepped here the way drawing would. */
fun settleDrawer(drawer: DrawerLayout) {
    repeat(50) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        drawer.computeScroll()
    }
}
