package com.lorvirio.clock.alarmclock.timers

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.temptimer.TimerChildHolder
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * Test support for the timer tab: a fresh database and timer state per test, the app started
 * from the launcher on its timer tab, and reads of the stored timers off the main thread.
 */
object TimerScreens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The timer statics outlive a test, so they are emptied with the database. */
    fun fresh() {
        TestStart.freshDatabase()
        TimerFragment.elapsedTime = 0L
        TimerFragment.timerList.clear()
        TimerManager.instance.timerModels.clear()
        TimerManager.instance.listeners.clear()
    }

    /** Stores a timer of the given seconds before the app starts. */
    fun storeTimer(seconds: Long, name: String = "") {
        val millis = seconds * 1000
        AppDatabase.executor.submit {
            AppDatabase.getDatabase(app).timerDao().insert(
                TimerModel(0, "00", "%02d".format(seconds / 60), "%02d".format(seconds % 60), name,
                    0, 0L, millis, millis, millis, false)
            )
        }.get(10, TimeUnit.SECONDS)
    }

    /** The main screen openTimerTab reached last, to leave and come back to. */
    lateinit var main: ActivityController<MainActivity>

    /** The app started from the launcher, switched to its timer tab. */
    fun openTimerTab(): TimerFragment {
        TestStart.grantStartPermissions()
        TestStart.setSecondRun()
        this.main = TestStart.follow(TestStart.launchSplash().get(), MainActivity::class.java)
        val main = this.main.get()
        main.mainBinding.bottomNavigation.findViewById<View>(R.id.timer).performClick()
        TestStart.idle()
        return main.timerFragment
    }

    fun waitFor(what: String, condition: () -> Boolean) = TestStart.waitFor(what, condition)

    fun storedTimers(): List<TimerModel> =
        AppDatabase.executor.submit<List<TimerModel>> {
            val cursor = AppDatabase.getDatabase(app).query("select * from timer_data order by timerId", null)
            val list = ArrayList<TimerModel>()
            fun s(c: String) = cursor.getString(cursor.getColumnIndexOrThrow(c))
            fun l(c: String) = cursor.getLong(cursor.getColumnIndexOrThrow(c))
            while (cursor.moveToNext()) {
                list.add(TimerModel(l("timerId").toInt(), s("timerHour"), s("timerMinute"),
                    s("timerSecond"), s("timerName"), l("timerState").toInt(), l("timerStartTime"),
                    l("timerVisibleTime"), l("timerSetUpTime"), l("timerDefaultTime"),
                    l("isAddedMinutes") != 0L))
            }
            cursor.close()
            list
        }.get(10, TimeUnit.SECONDS)

    fun stored(): TimerModel = storedTimers().single()

    /** Waits until row [index] is shown for a stored timer in [state]. */
    fun row(index: Int = 0, state: Int? = null): TimerChildHolder {
        waitFor("row $index in state $state") {
            TimerFragment.timerList.size > index &&
                (state == null || TimerFragment.timerList[index].model.timerState == state)
        }
        return TimerFragment.timerList[index]
    }

    fun rowView(id: Int, index: Int = 0, state: Int? = null): View =
        row(index, state).itemView.findViewById(id)

    fun scheduledAlarms() =
        shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** Every service intent started since the last call. */
    fun startedServices(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()
}
