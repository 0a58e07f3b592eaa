package com.lorvirio.clock.alarmclock.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.activities.DrawerClickListener
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Reaches the settings screens the way a user does: the main screen, its drawer, the item. */
object SettingsScreens {
    val prefs: SharedPreferences get() = PreferenceHelper.sharedPreferences

    /** The main screen, reached from the launcher as on a second start. */
    fun mainScreen(): MainActivity = TestStart.startApp()

    /** Clicks the drawer item wired to [DrawerClickListener] with [dispatchId]; returns the started intent. */
    fun openFromDrawer(main: MainActivity, dispatchId: Int): Intent {
        val item = findDrawerItem(main.drawerBinding.root, dispatchId)
        assertNotNull("drawer item $dispatchId", item)
        item!!.performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(main).nextStartedActivity
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T = controller(type, intent).get()

    /** The screen set up and resumed, with its controller to pause or close it. */
    fun <T : Activity> controller(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The row at [position] of a list, after letting the list lay itself out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapRow(list: RecyclerView, position: Int) {
        row(list, position).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun findDrawerItem(view: View, dispatchId: Int): View? {
        val listener = shadowOf(view).onClickListener
        if (listener is DrawerClickListener) {
            val field = DrawerClickListener::class.java.getDeclaredField("dispatchId")
            field.isAccessible = true
            if (field.getInt(listener) == dispatchId) return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findDrawerItem(view.getChildAt(i), dispatchId)?.let { return it }
            }
        }
        return null
    }
}
