package com.lorvirio.clock.alarmclock

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

/**
 * Starts the app the way the launcher does, under Robolectric: SplashActivity, then the screen it
 * opens. Use from a @RunWith(RobolectricTestRunner::class) test:
 *
 *     val main = TestStart.startApp()            // second start: straight to MainActivity
 *     val main = TestStart.startApp(quiet = false) // also shows the start's permission dialogs
 */
object TestStart {
    val app: Application get() = RuntimeEnvironment.getApplication()

    init {
        // The splash's speed test downloads from this machine, never from outside.
        SpeedTestTask.testUrl = "http://127.0.0.1:9/"
    }

    /**
     * A new database for this test's application. The database and the view-model factory keep
     * the first test's application in statics, whose database lies in another folder.
     */
    fun freshDatabase() {
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        factory.isAccessible = true
        factory.set(null, null)
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        app.deleteDatabase("alarm_stores.db")
    }

    /** Lets the database threads and the main looper run until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun prefs() = app.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)

    /** Notification and exact-alarm access; with quiet also phone state and overlay. */
    fun grantStartPermissions(quiet: Boolean = true) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        if (quiet) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            ShadowSettings.setCanDrawOverlays(true)
        }
    }

    /** What the first run leaves behind once a language was picked. */
    fun setSecondRun() {
        prefs().edit().putBoolean("islocalizeseenpref", true).putString("localizepref", "en").apply()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts SplashActivity from a launcher intent and lets it decide. */
    fun launchSplash(): ActivityController<SplashActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idle()
        return splash
    }

    /** Starts the activity that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        val next = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (next.component?.className != type.name) {
            throw AssertionError("${from.javaClass.simpleName} started ${next.component?.className}")
        }
        val controller = Robolectric.buildActivity(type, next).setup()
        idle()
        return controller
    }

    /** Second start from the launcher: SplashActivity, then MainActivity, which is returned. */
    fun startApp(quiet: Boolean = true): MainActivity {
        grantStartPermissions(quiet)
        setSecondRun()
        val splash = launchSplash()
        return follow(splash.get(), MainActivity::class.java).get()
    }
}
