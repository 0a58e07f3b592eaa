/*
 * Drives the post-call screen and its three tabs under Robolectric. Each test opens
 * PostCallActivity with a fixed call time, moves the pager to a tab and clicks a view. It then
 * takes the started intent from the application's queue. The menu tab opens the main screen and
 * lists stored alarms, the message tab sends SMS text and the option tab opens other apps. Each
 * test starts from a fresh database with exact alarms allowed.
 */
package com.lorvirio.clock.alarmclock.postcall

import com.lorvirio.clock.alarmclock.TestStart
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.PostCallActivity
import com.lorvirio.clock.alarmclock.activities.SplashActivity
import com.lorvirio.clock.alarmclock.fragments.CallMenuFragment
import com.lorvirio.clock.alarmclock.fragments.CallMessageFragment
import com.lorvirio.clock.alarmclock.fragments.CallOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowAlarmManager
import android.app.AlarmManager
import com.lorvirio.clock.alarmclock.adapters.CallAlarmAdapter
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase

@RunWith(RobolectricTestRunner::class)
class PostCallActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @org.junit.Before
    fun freshDatabase() {
        TestStart.freshDatabase()
        // Allows exact alarms, so the alarm switch test can find its alarm scheduled on the shadow
        // AlarmManager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun open(): PostCallActivity {
        // Extras 9 and 5 show as "09:05", each value padded to two digits.
        val intent = Intent(app, PostCallActivity::class.java).putExtra("minute", 9).putExtra("seconds", 5)
        return Robolectric.buildActivity(PostCallActivity::class.java, intent).setup().get()
    }

    /**
     * Pops the next intent started through the application, so each call consumes the result of
     * one click.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Setting the page and idling lets the pager create that tab's fragment. single() fails if
     * there is no fragment of type T, or more than one.
     */
    private inline fun <reified T> PostCallActivity.tab(index: Int): T {
        postCallBinding.viewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun showsTheCallTimeAndOpensDialerOrApp() {
        val activity = open()
        assertEquals("09:05", activity.postCallBinding.timerText.text.toString())
        assertEquals(3, activity.postCallBinding.tabLayout.tabCount)

        activity.postCallBinding.primaryButton.performClick()
        val dial = next()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialer opens with a bare tel: URI, so no number is filled in.
        assertEquals("tel:", dial.dataString)

        activity.postCallBinding.secondaryButton.performClick()
        assertEquals(SplashActivity::class.java.name, next().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuTabOpensTheAlarmAndTimerTabs() {
        val menu = open().tab<CallMenuFragment>(0)
        menu.callMenuBinding.firstLayout.performClick()
        next().let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            // main_active_tab selects the main screen's tab: 0 from the first layout and 2 from
            // the last.
            assertEquals(0, it.getIntExtra("main_active_tab", -1))
        }
        menu.callMenuBinding.lastLayout.performClick()
        assertEquals(2, next().getIntExtra("main_active_tab", -1))
    }

    @Test
    fun menuTabListsRecentAlarmsWhoseSwitchSchedulesAndSaves() {
        val dao = AppDatabase.getDatabase(app).alarmDao()
        // Inserted through the dao on the executor, because Room refuses the main thread. The row
        // must then show 07:30 with its switch off.
        AppDatabase.executor.submit {
            dao.insertAlarm(AlarmEntity(7, "Gym", 7, 30, true, 5, false, 2, false, 5, 3, 0, "", "",
                false, false, false, false, false, false, false, false))
        }.get()
        val list = open().tab<CallMenuFragment>(0).callMenuBinding.recyclerView
        TestStart.waitFor("the recent alarm shown") { list.adapter?.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as CallAlarmAdapter.AlarmHolder).binding
        assertEquals("07:30", row.timeTextView.text.toString())
        assertFalse(row.alarmSwitch.isChecked)

        row.alarmSwitch.performClick()
        // The alarm is scheduled during the click itself. The saved started flag is written later
        // on the executor, so it is polled.
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
        TestStart.waitFor("the switched alarm saved") {
            AppDatabase.executor.submit<Boolean> { dao.getAlarmById(7)!!.isAlarmStarted }.get()
        }

        row.root.performClick()
        assertEquals(0, next().getIntExtra("main_active_tab", -1))
    }

    @Test
    fun messageTabSendsAPresetOrCustomMessage() {
        val message = open().tab<CallMessageFragment>(1)
        val b = message.callMessageBinding

        b.firstMessageRadioButton.isChecked = true
        // Checking the second button clears the first and moves the visible send icon to the
        // second row.
        b.secondMessageRadioButton.isChecked = true
        assertFalse(b.firstMessageRadioButton.isChecked)
        assertEquals(View.VISIBLE, b.secondMessageIcon.visibility)
        assertEquals(View.INVISIBLE, b.firstMessageIcon.visibility)
        b.secondMessageIcon.performClick()
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("sms:", it.dataString)
            assertEquals(app.getString(R.string.message_2), it.getStringExtra("sms_body"))
        }

        // An empty custom message has no send button; typing one shows it.
        b.customMessageEditText.setText("x")
        b.customMessageEditText.setText("")
        assertEquals(View.GONE, b.sendMessageCustomButton.visibility)
        b.customMessageEditText.setText("Call you back")
        assertEquals(View.VISIBLE, b.sendMessageCustomButton.visibility)
        b.sendMessageCustomButton.performClick()
        assertEquals("Call you back", next().getStringExtra("sms_body"))
    }

    @Test
    fun optionTabOpensEachAppOrSaysThereIsNone() {
        val b = open().tab<CallOptionFragment>(2).callOptionBinding
        b.firstOptionLayout.performClick()
        // Each option starts its own intent: the contacts list, sms:, a mailto: SENDTO, a calendar
        // URI under /time/ and a browser-category launch.
        assertEquals(ContactsContract.Contacts.CONTENT_URI, next().data)
        b.secondOptionLayout.performClick()
        assertEquals(Uri.parse("sms:"), next().data)
        b.thirdOptionLayout.performClick()
        next().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:", it.dataString) }
        b.fourthOptionLayout.performClick()
        assertTrue(next().dataString!!.startsWith(CalendarContract.CONTENT_URI.toString() + "/time/"))
        b.fifthOptionLayout.performClick()
        assertTrue(next().hasCategory(Intent.CATEGORY_APP_BROWSER))

        // No app on the device takes the intent.
        shadowOf(app).checkActivities(true)
        b.fifthOptionLayout.performClick()
        assertEquals(app.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast())
    }
}
