package com.lorvirio.clock.alarmclock

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app from the launcher under Robolectric and prints the screens reached and the main
 * screen's views. Not a test (Surefire's name patterns skip it); run it with
 * `mvn -o -q test-compile exec:exec@start-app` (see README).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartAppRun::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartAppRun {
    @Test
    fun start() {
        // Fresh install: splash, language screen, its "done", main screen.
        TestStart.grantStartPermissions()
        val splash = TestStart.launchSplash().get()
        val localize = TestStart.follow(splash,
            com.lorvirio.clock.alarmclock.activities.LocalizeActivity::class.java).get()
        println("fresh install: SplashActivity -> ${localize.javaClass.simpleName}")
        localize.headerBinding.headerLocalDoneLayout.performClick()
        val first = TestStart.follow(localize,
            com.lorvirio.clock.alarmclock.activities.MainActivity::class.java).get()
        println("               -> ${first.javaClass.simpleName}")
        // Second start: splash, main screen.
        val main = TestStart.startApp()
        println("second start: SplashActivity -> ${main.javaClass.simpleName}")
        println("screen reached: ${main.javaClass.simpleName}, title \"${main.mainBinding.toolbarTitle.text}\"")
        val menu = main.mainBinding.bottomNavigation.menu
        println("tabs: " + (0 until menu.size()).joinToString { menu.getItem(it).title.toString() })
        printTree(main.window.decorView, "")
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
