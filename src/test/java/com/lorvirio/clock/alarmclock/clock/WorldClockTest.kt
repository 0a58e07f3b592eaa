/*
 * Drives the world clock tab from end to end under Robolectric. Each test starts the app on a
 * fresh database with the zone pinned to UTC, switches to the tab and waits for the three seeded
 * cities. Cities are added or removed from CountryClockActivity, where a row tap changes the main
 * list. A city can also be deleted through the swipe helper's underlay button. Rows are inspected
 * only after the RecyclerView has been measured and laid out by hand, and the default time zone is
 * put back after every test.
 */
package com.lorvirio.clock.alarmclock.clock

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import org.robolectric.RuntimeEnvironment
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.TestStart
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.activities.CountryClockActivity
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.fragments.WorldClockFragment
import com.lorvirio.clock.alarmclock.helper.SwipeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, cond: () -> Boolean) = TestStart.waitFor(what, cond)

    /**
     * Captured when the test instance is built, before openWorldClockTab changes the default, so
     * restoreZone can put the machine's own zone back.
     */
    private val deviceZone = TimeZone.getDefault()

    /**
     * Runs after each test so the UTC default does not leak into other test classes that share the
     * JVM.
     */
    @org.junit.After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    /** The app started from the launcher on a fresh database, on the world clock tab. */
    private fun openWorldClockTab(): MainActivity {
        // A fixed UTC zone keeps the expected offsets and clock text independent of the machine
        // that runs the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        TestStart.freshDatabase()
        val main = TestStart.startApp()
        // Clicking the bottom navigation item and idling lets the pager switch pages, and the
        // world clock tab is page 1.
        main.mainBinding.bottomNavigation.findViewById<View>(R.id.worldClock).performClick()
        TestStart.idle()
        assertEquals(1, main.mainBinding.mainViewPager.currentItem)
        return main
    }

    private fun names(f: WorldClockFragment) = f.clockAdapter.currentList.map { it.countryName }

    @Test
    fun listShowsTheSeededCitiesWithOffsetAndTime() {
        val f = openWorldClockTab().worldClockFragment
        // The three cities load asynchronously, so the test polls for them instead of asserting at
        // once.
        waitFor("seeded cities") { f.clockAdapter.itemCount == 3 }
        assertEquals(listOf("New York", "Sydney", "London"), names(f))

        val rv = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.worldClockRecycler)
        // Without an explicit measure and layout at 1080x1920 the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val row = (rv.findViewHolderForAdapterPosition(0) as com.lorvirio.clock.alarmclock.adapters.ClockAdapter.ClockHolder).binding
        assertEquals("New York", row.countryNameTextView.text.toString())
        // The offset is in whole hours through integer division. At -5h in winter ny is -5 and the
        // row must read "-05h 00m", and at -4h in summer it must read "-04h 00m".
        val ny = TimeZone.getTimeZone("America/New_York").getOffset(System.currentTimeMillis()) / 3_600_000
        assertEquals("-%02dh 00m".format(-ny), row.offsetTextView.text.toString())
        assertTrue(row.timeTextView.text.matches(Regex("\\d\\d:\\d\\d")))

        // The header: hh:mm, AM/PM and the date, refreshed on the minute tick.
        val clock = f.requireView().findViewById<android.widget.TextView>(R.id.worldClockDateText)
        val amPm = f.requireView().findViewById<android.widget.TextView>(R.id.worldClockZoneText)
        assertTrue(clock.text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(amPm.text.toString() in listOf("AM", "PM"))
        // Blanking the header first means the check after the tick passes only if the tick
        // handling wrote the time again.
        clock.text = ""
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clock.text.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun cityAddedFromCountryClockActivity() {
        val main = openWorldClockTab()
        val f = main.worldClockFragment
        waitFor("seeded cities") { f.clockAdapter.itemCount == 3 }
        // Drains the activities started during app launch, so the next read returns only the one
        // that the add button opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.mainBinding.menuAddImage.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CountryClockActivity::class.java.name, opened.component!!.className)

        // Replays the captured intent into a real CountryClockActivity, so the picker gets the
        // same extras as in the app.
        val countries = Robolectric.buildActivity(CountryClockActivity::class.java, opened).setup().get()
        val b = countries.countryClockBinding
        // More than three rows means the full list of cities has loaded, not just the seeded ones,
        // before searching starts.
        waitFor("all cities") { countries.countryAdapter.itemCount > 3 }

        b.countrySearchEditText.setText("zzz")
        assertEquals(View.VISIBLE, b.countryNotFoundText.visibility)
        assertEquals(View.GONE, b.countryRecyclerView.visibility)

        // Search by continent, then by country.
        b.countrySearchEditText.setText("europe")
        // The search also matches continent names, so "europe" leaves only rows whose continent is
        // Europe.
        waitFor("European cities") { countries.countryAdapter.currentList.map { it.continentsName }.toSet() == setOf("Europe") }
        b.countrySearchEditText.setText("cairo")
        waitFor("Cairo alone") { countries.countryAdapter.currentList.map { it.countryName } == listOf("Cairo") }
        assertEquals(View.VISIBLE, b.countryRecyclerView.visibility)

        val rv = b.countryRecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(countries.isFinishing)

        waitFor("Cairo in the world clock list") { "Cairo" in names(f) }
        // The new city is listed first, ahead of the three seeded cities in their previous order.
        assertEquals(listOf("Cairo", "New York", "Sydney", "London"), names(f))
    }

    @Test
    fun tappingAnAddedCityRemovesIt() {
        val main = openWorldClockTab()
        val f = main.worldClockFragment
        waitFor("seeded cities") { f.clockAdapter.itemCount == 3 }
        val countries = Robolectric.buildActivity(CountryClockActivity::class.java).setup().get()
        waitFor("all cities") { countries.countryAdapter.itemCount > 3 }
        countries.countryClockBinding.countrySearchEditText.setText("new york")
        waitFor("New York alone") { countries.countryAdapter.currentList.map { it.countryName } == listOf("New York") }
        val rv = countries.countryClockBinding.countryRecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val row = rv.findViewHolderForAdapterPosition(0) as com.lorvirio.clock.alarmclock.adapters.ClockCountryAdapter.ClockHolder
        // New York is one of the seeded cities and its row shows countryImage. Tapping that row
        // removes the city from the world clock list.
        assertEquals(View.VISIBLE, row.binding.countryImage.visibility)
        row.itemView.performClick()

        waitFor("New York gone") { f.clockAdapter.itemCount == 2 }
        assertEquals(listOf("Sydney", "London"), names(f))
    }

    @Test
    fun citySwipedOffTheList() {
        val f = openWorldClockTab().worldClockFragment
        waitFor("seeded cities") { f.clockAdapter.itemCount == 3 }
        val rv = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.worldClockRecycler)
        // The swipe support is attached as an item decoration, and single() fails unless exactly
        // one ItemTouchHelper is on the list.
        val touchHelper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private mCallback field, which is read here by
        // reflection to reach the SwipeHelper.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(touchHelper) as SwipeHelper

        // The delete button drawn under the swiped row of Sydney, then tapped.
        val buttons = ArrayList<SwipeHelper.UnderlayButton>()
        swipe.createUnderlayButtons(buttons)
        val delete = buttons.single()
        // Drawing at position 1 ties the button to Sydney, index 1 of New York, Sydney, London.
        // The tap at (100, 50) is the centre of the drawn 200x100 rect, and onClick must report
        // that it handled the tap.
        delete.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), RectF(0f, 0f, 200f, 100f), 1)
        assertTrue(delete.onClick(100f, 50f))

        waitFor("Sydney gone") { f.clockAdapter.itemCount == 2 }
        assertEquals(listOf("New York", "London"), names(f))
    }
}
