package com.lorvirio.clock.alarmclock

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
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
