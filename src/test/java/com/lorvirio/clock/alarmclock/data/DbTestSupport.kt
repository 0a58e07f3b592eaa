package com.lorvirio.clock.alarmclock.data

import android.os.Looper
import androidx.lifecycle.LiveData
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import org.robolectric.Shadows.shadowOf

/** Runs [block] on the app's database executor (Room refuses the main thread) and waits. */
fun <T> onDb(block: () -> T): T = AppDatabase.executor.submit<T> { block() }.get()

/** Observes until Room's background query has delivered a value to the main looper. */
fun <T> LiveData<T>.await(): T {
    val observer = androidx.lifecycle.Observer<T> { }
    observeForever(observer)
    try {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    } finally {
        removeObserver(observer)
    }
}
