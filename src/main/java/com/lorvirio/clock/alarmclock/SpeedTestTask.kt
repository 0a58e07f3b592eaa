package com.lorvirio.clock.alarmclock

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a small file once and reports the measured speed in bits per second on the main
 * thread; a failed download reports 0.
 */
class SpeedTestTask(private val callback: Callback, private val url: String = testUrl) {
    interface Callback {
        fun onSpeedMeasured(speedBitsPerSecond: Int)
    }

    fun start() {
        Thread {
            val speed = measure()
            Handler(Looper.getMainLooper()).post { callback.onSpeedMeasured(speed) }
        }.start()
    }

    private fun measure(): Int {
        return try {
            val started = System.currentTimeMillis()
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val bytes = connection.inputStream.use { it.readBytes().size }
            connection.disconnect()
            val millis = (System.currentTimeMillis() - started).coerceAtLeast(1)
            (bytes * 8L * 1000 / millis).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        } catch (e: Exception) {
            0
        }
    }

    companion object {
        const val TEST_URL = "https://www.google.com/favicon.ico"

        /** The file that is measured; tests point it at this machine. */
        @JvmStatic
        var testUrl = TEST_URL
        const val TIMEOUT_MS = 5000
    }
}
