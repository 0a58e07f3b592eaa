package com.lorvirio.clock.alarmclock.alarms

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.concurrent.TimeUnit

/**
 * Test support for the alarm screens: a fresh database per test, the permissions the alarm tab
 * asks for, the main screen on its alarm tab, and reads of the stored alarms off the main thread.
 */
object AlarmScreens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * A new database for this test's application. The view-model factory caches the first test's
     * application in a static field, and the database would otherwise be opened through it.
     */
    fun freshStart() {
        TestStart.freshDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** The main screen, started from the launcher; it opens on the alarm tab. */
    fun mainScreen(): MainActivity = TestStart.startApp()

    fun alarmList(activity: android.app.Activity): RecyclerView =
        activity.findViewById(R.id.alarmRecyclerView)

    fun waitFor(what: String, condition: () -> Boolean) = TestStart.waitFor(what, condition)

    fun rowsShown(list: RecyclerView, count: Int) {
        waitFor("$count rows (stored ${storedAlarms().size}, shown ${list.adapter?.itemCount})") {
            list.adapter?.itemCount == count && list.childCount == count
        }
    }

    fun storedAlarms(): List<AlarmEntity> =
        AppDatabase.executor.submit<List<AlarmEntity>> {
            val dao = AppDatabase.getDatabase(app).alarmDao()
            val cursor = AppDatabase.getDatabase(app).query("select alarmId from alarm_data", null)
            val ids = ArrayList<Int>()
            while (cursor.moveToNext()) ids.add(cursor.getInt(0))
            cursor.close()
            ids.mapNotNull { dao.getAlarmById(it) }
        }.get(10, TimeUnit.SECONDS)

    fun scheduledAlarms() =
        shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    fun nextStarted(activity: android.app.Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity started")
}
