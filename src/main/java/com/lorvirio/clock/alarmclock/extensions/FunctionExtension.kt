/*
 * Shared helpers for the clock app: seeding the world-clock table, reading the theme color with or
 * without a changed alpha, mapping a pattern number to a long array, switching view visibility,
 * probing app ops through reflection and showing short toasts. Seeding goes from a ClockController
 * built with AndroidViewModelFactory to its repository's clockDao, and each insert is queued on
 * AppDatabase.databaseWriteExecutor. Both theme-color methods resolve the same appThemeColor
 * attribute on the current theme. A block of plain-argument wrappers at the end forwards to the
 * extension forms.
 */
package com.lorvirio.clock.alarmclock.extensions

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Binder
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.worldclock.ClockController
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry

/**
 * Builds 94 ClockCountry rows with fixed ids 1 to 94 and queues one insert per row. The method
 * returns as soon as the tasks are queued, so the rows are written later in executor order, and
 * clockDao.insert decides what happens to ids that are already stored.
 */
fun Context.populateClockCountries() {
    // Calling create directly builds a new ClockController instead of taking one from a
    // ViewModelStore, so only the queued tasks keep it in use. The cast requires
    // applicationContext to be an Application.
    val controller = ViewModelProvider.AndroidViewModelFactory
        .getInstance(this.applicationContext as Application).create(ClockController::class.java)
    val listOfClocks = ArrayList<ClockCountry>()
    // The arguments are the id, a fixed offset label, the display name, the region, the zone id
    // and a flag. The labels are literals and are not derived from the zone id. The flag is true
    // only for ids 21, 73 and 81.
    listOfClocks.add(ClockCountry(1, "GMT+01:00", "Brazzaville", "Africa", "Africa/Brazzaville", false))
    listOfClocks.add(ClockCountry(2, "GMT+02:00", "Cairo", "Africa", "Africa/Cairo", false))
    listOfClocks.add(ClockCountry(3, "GMT+02:00", "Harare", "Africa", "Africa/Harare", false))
    listOfClocks.add(ClockCountry(4, "GMT+03:00", "Nairobi", "Africa", "Africa/Nairobi", false))
    listOfClocks.add(ClockCountry(5, "GMT+02:00", "Windhoek", "Africa", "Africa/Windhoek", false))
    listOfClocks.add(ClockCountry(6, "GMT-09:00", "Anchorage", "America", "America/Anchorage", false))
    listOfClocks.add(ClockCountry(7, "GMT-04:00", "Barbados", "America", "America/Barbados", false))
    listOfClocks.add(ClockCountry(8, "GMT-05:00", "Bogota", "America", "America/Bogota", false))
    listOfClocks.add(ClockCountry(9, "GMT-03:00", "Buenos Aires", "America", "America/Buenos_Aires", false))
    listOfClocks.add(ClockCountry(10, "GMT-04:00", "Caracas", "America", "America/Caracas", false))
    listOfClocks.add(ClockCountry(11, "GMT-06:00", "Chicago", "America", "America/Chicago", false))
    listOfClocks.add(ClockCountry(12, "GMT-07:00", "Chihuahua", "America", "America/Chihuahua", false))
    listOfClocks.add(ClockCountry(13, "GMT-06:00", "Costa Rica", "America", "America/Costa_Rica", false))
    listOfClocks.add(ClockCountry(14, "GMT-07:00", "Denver", "America", "America/Denver", false))
    listOfClocks.add(ClockCountry(15, "GMT-03:00", "Nuuk", "America", "America/Godthab", false))
    listOfClocks.add(ClockCountry(16, "GMT-04:00", "Halifax", "America", "America/Halifax", false))
    listOfClocks.add(ClockCountry(17, "GMT-08:00", "Los Angeles", "America", "America/Los_Angeles", false))
    listOfClocks.add(ClockCountry(18, "GMT-04:00", "Manaus", "America", "America/Manaus", false))
    listOfClocks.add(ClockCountry(19, "GMT-06:00", "Mexico City", "America", "America/Mexico_City", false))
    listOfClocks.add(ClockCountry(20, "GMT-03:00", "Montevideo", "America", "America/Montevideo", false))
    listOfClocks.add(ClockCountry(21, "GMT-05:00", "New York", "America", "America/New_York", true))
    listOfClocks.add(ClockCountry(22, "GMT-07:00", "Phoenix", "America", "America/Phoenix", false))
    listOfClocks.add(ClockCountry(23, "GMT-03:00", "Recife", "America", "America/Recife", false))
    listOfClocks.add(ClockCountry(24, "GMT-06:00", "Regina", "America", "America/Regina", false))
    listOfClocks.add(ClockCountry(25, "GMT-03:00", "Santiago", "America", "America/Santiago", false))
    listOfClocks.add(ClockCountry(26, "GMT-03:00", "Sao Paulo", "America", "America/Sao_Paulo", false))
    listOfClocks.add(ClockCountry(27, "GMT-03:30", "St. John\'s", "America", "America/St_Johns", false))
    listOfClocks.add(ClockCountry(28, "GMT-08:00", "Tijuana", "America", "America/Tijuana", false))
    listOfClocks.add(ClockCountry(29, "GMT-01:00", "Azores", "Atlantic", "Atlantic/Azores", false))
    listOfClocks.add(ClockCountry(30, "GMT-01:00", "Cape Verde", "Atlantic", "Atlantic/Cape_Verde", false))
    listOfClocks.add(ClockCountry(31, "GMT-02:00", "South Georgia", "Atlantic", "Atlantic/South_Georgia", false))
    listOfClocks.add(ClockCountry(32, "GMT+06:00", "Almaty", "Asia", "Asia/Almaty", false))
    listOfClocks.add(ClockCountry(33, "GMT+06:00", "Dhaka", "Asia", "Asia/Almaty", false))
    listOfClocks.add(ClockCountry(34, "GMT+02:00", "Amman", "Asia", "Asia/Amman", false))
    listOfClocks.add(ClockCountry(35, "GMT+03:00", "Baghdad", "Asia", "Asia/Baghdad", false))
    listOfClocks.add(ClockCountry(36, "GMT+04:00", "Baku", "Asia", "Asia/Baku", false))
    listOfClocks.add(ClockCountry(37, "GMT+07:00", "Bangkok", "Asia", "Asia/Bangkok", false))
    listOfClocks.add(ClockCountry(38, "GMT+07:00", "Hanoi", "Asia", "Asia/Bangkok", false))
    listOfClocks.add(ClockCountry(39, "GMT+07:00", "Ho Chi Minh", "Asia", "Asia/Bangkok", false))
    listOfClocks.add(ClockCountry(40, "GMT+02:00", "Beirut", "Asia", "Asia/Beirut", false))
    listOfClocks.add(ClockCountry(41, "GMT+05:30", "Colombo", "Asia", "Asia/Colombo", false))
    listOfClocks.add(ClockCountry(42, "GMT+04:00", "Dubai", "Asia", "Asia/Dubai", false))
    listOfClocks.add(ClockCountry(43, "GMT+08:00", "Hong Kong", "Asia", "Asia/Hong_Kong", false))
    listOfClocks.add(ClockCountry(44, "GMT+08:00", "Irkutsk", "Asia", "Asia/Irkutsk", false))
    listOfClocks.add(ClockCountry(45, "GMT+07:00", "Jakarta", "Asia", "Asia/Jakarta", false))
    listOfClocks.add(ClockCountry(46, "GMT+02:00", "Jerusalem", "Asia", "Asia/Jerusalem", false))
    listOfClocks.add(ClockCountry(47, "GMT+04:30", "Kabul", "Asia", "Asia/Kabul", false))
    listOfClocks.add(ClockCountry(48, "GMT+05:00", "Karachi", "Asia", "Asia/Karachi", false))
    listOfClocks.add(ClockCountry(49, "GMT+05:45", "Kathmandu", "Asia", "Asia/Kathmandu", false))
    listOfClocks.add(ClockCountry(50, "GMT+07:00", "Krasnoyarsk", "Asia", "Asia/Krasnoyarsk", false))
    listOfClocks.add(ClockCountry(51, "GMT+05:30", "Kolkata", "Asia", "Asia/Kolkata", false))
    listOfClocks.add(ClockCountry(52, "GMT+08:00", "Kuala Lumpur", "Asia", "Asia/Kuala_Lumpur", false))
    listOfClocks.add(ClockCountry(53, "GMT+03:00", "Kuwait", "Asia", "Asia/Kuwait", false))
    listOfClocks.add(ClockCountry(54, "GMT+10:00", "Magadan", "Asia", "Asia/Magadan", false))
    listOfClocks.add(ClockCountry(55, "GMT+06:30", "Rangoon", "Asia", "Asia/Rangoon", false))
    listOfClocks.add(ClockCountry(56, "GMT+05:00", "Oral", "Asia", "Asia/Oral", false))
    listOfClocks.add(ClockCountry(57, "GMT+09:00", "Seoul", "Asia", "Asia/Seoul", false))
    listOfClocks.add(ClockCountry(58, "GMT+08:00", "Shanghai", "Asia", "Asia/Shanghai", false))
    listOfClocks.add(ClockCountry(59, "GMT+08:00", "Taipei", "Asia", "Asia/Taipei", false))
    listOfClocks.add(ClockCountry(60, "GMT+04:00", "Tbilisi", "Asia", "Asia/Tbilisi", false))
    listOfClocks.add(ClockCountry(61, "GMT+03:30", "Tehran", "Asia", "Asia/Tehran", false))
    listOfClocks.add(ClockCountry(62, "GMT+09:00", "Tokyo", "Asia", "Asia/Tokyo", false))
    listOfClocks.add(ClockCountry(63, "GMT+10:00", "Vladivostok", "Asia", "Asia/Vladivostok", false))
    listOfClocks.add(ClockCountry(64, "GMT+09:00", "Yakutsk", "Asia", "Asia/Yakutsk", false))
    listOfClocks.add(ClockCountry(65, "GMT+05:00", "Yekaterinburg", "Asia", "Asia/Yekaterinburg", false))
    listOfClocks.add(ClockCountry(66, "GMT+04:00", "Yerevan", "Asia", "Asia/Yerevan", false))
    listOfClocks.add(ClockCountry(67, "GMT+10:30", "Adelaide", "Australia", "Australia/Adelaide", false))
    listOfClocks.add(ClockCountry(68, "GMT+10:00", "Brisbane", "Australia", "Australia/Brisbane", false))
    listOfClocks.add(ClockCountry(69, "GMT+09:30", "Darwin", "Australia", "Australia/Darwin", false))
    listOfClocks.add(ClockCountry(70, "GMT+11:00", "Hobart", "Australia", "Australia/Hobart", false))
    listOfClocks.add(ClockCountry(71, "GMT+08:00", "Perth", "Australia", "Australia/Perth", false))
    listOfClocks.add(ClockCountry(72, "GMT+08:00", "Manila", "Australia", "Australia/Perth", false))
    listOfClocks.add(ClockCountry(73, "GMT+11:00", "Sydney", "Australia", "Australia/Sydney", true))
    listOfClocks.add(ClockCountry(74, "GMT+00:00", "Greenwich Mean Time", "Etc", "Etc/Greenwich", false))
    listOfClocks.add(ClockCountry(75, "GMT+01:00", "Amsterdam", "Europe", "Europe/Amsterdam", false))
    listOfClocks.add(ClockCountry(76, "GMT+02:00", "Athens", "Europe", "Europe/Athens", false))
    listOfClocks.add(ClockCountry(77, "GMT+01:00", "Belgrade", "Europe", "Europe/Belgrade", false))
    listOfClocks.add(ClockCountry(78, "GMT+01:00", "Brussels", "Europe", "Europe/Brussels", false))
    listOfClocks.add(ClockCountry(79, "GMT+02:00", "Helsinki", "Europe", "Europe/Helsinki", false))
    listOfClocks.add(ClockCountry(80, "GMT+02:00", "Istanbul", "Europe", "Europe/Istanbul", false))
    listOfClocks.add(ClockCountry(81, "GMT+01:00", "London", "Europe", "Europe/London", true))
    listOfClocks.add(ClockCountry(82, "GMT+01:00", "Berlin", "Europe", "Europe/Berlin", false))
    listOfClocks.add(ClockCountry(83, "GMT+01:00", "Madrid", "Europe", "Europe/Madrid", false))
    listOfClocks.add(ClockCountry(84, "GMT+03:00", "Minsk", "Europe", "Europe/Minsk", false))
    listOfClocks.add(ClockCountry(85, "GMT+03:00", "Moscow", "Europe", "Europe/Moscow", false))
    listOfClocks.add(ClockCountry(86, "GMT+01:00", "Sarajevo", "Europe", "Europe/Sarajevo", false))
    listOfClocks.add(ClockCountry(87, "GMT+13:00", "Auckland", "Pacific", "Pacific/Auckland", false))
    listOfClocks.add(ClockCountry(88, "GMT+12:00", "Fiji", "Pacific", "Pacific/Fiji", false))
    listOfClocks.add(ClockCountry(89, "GMT+10:00", "Guam", "Pacific", "Pacific/Guam", false))
    listOfClocks.add(ClockCountry(90, "GMT-10:00", "Honolulu", "Pacific", "Pacific/Honolulu", false))
    listOfClocks.add(ClockCountry(91, "GMT+12:00", "Majuro", "Pacific", "Pacific/Majuro", false))
    listOfClocks.add(ClockCountry(92, "GMT-11:00", "Midway", "Pacific", "Pacific/Midway", false))
    listOfClocks.add(ClockCountry(93, "GMT+11:00", "Noumea", "Pacific", "Pacific/Noumea", false))
    listOfClocks.add(ClockCountry(94, "GMT+13:00", "Tongatapu", "Pacific", "Pacific/Tongatapu", false))

    for (country in listOfClocks) {
        // Each clock is inserted on the database write executor
        val repository = controller.repository
        // repository is read on the calling thread, but the insert runs on the executor thread; a
        // reader that queries the table right after this method returns may see only part of the
        // 94 rows.
        AppDatabase.databaseWriteExecutor.execute { repository.clockDao.insert(country) }
    }
}

/**
 * resolveAttribute follows references to the final value, and when that value is a color, data
 * holds it as a packed ARGB int. Its boolean result is not checked, so a theme without
 * appThemeColor returns the TypedValue's initial data of 0.
 */
fun Context.getThemeColor(): Int{
    val typedValue = TypedValue()
    val theme: Resources.Theme = this.theme
    // theme color attribute (aapt 1 numbers attributes as type 1, so it is named, not numbered)
    theme.resolveAttribute(R.attr.appThemeColor, typedValue, true)
    return typedValue.data
}
/**
 * Clamps alpha into 0..1, scales it to 0..255 with truncation and puts it in front of the theme
 * color's red, green and blue. For example, 0.5 gives 127 (0x7F), 1.7 gives 255 and -0.3 gives 0.
 * A NaN alpha fails both comparisons, stays NaN, and toInt turns it into 0.
 */
fun Context.getThemeColorWithAlpha(alpha:Float): Int{
    val modifiedAlpha: Float
    modifiedAlpha = if(alpha <0f){
        0f
    }else if(alpha > 1f){
        1f
    }else{
        alpha
    }
    val alphaValue: Int = (modifiedAlpha * 255).toInt()
    val typedValue = TypedValue()
    val theme: Resources.Theme = this.theme
    // theme color attribute (aapt 1 numbers attributes as type 1, so it is named, not numbered)
    theme.resolveAttribute(R.attr.appThemeColor, typedValue, true)
    val themeColor = typedValue.data
    // The theme color's own alpha is dropped and replaced by alphaValue.
    return Color.argb(alphaValue,Color.red(themeColor),Color.green(themeColor),Color.blue(themeColor))
}
/**
 * Numbers 1 to 3 map to three-entry arrays and 4 maps to a nine-entry array. Any other value, such
 * as 0 or a negative, gives an empty array, so callers receive a zero-length pattern rather than
 * an error.
 */
fun Int.getVibrationPattern():LongArray{
    return when (this) {
        1 -> {
            longArrayOf(0,1000,0)
        }
        2 -> {
            longArrayOf(0,500,500)
        }
        3 -> {
            longArrayOf(0,1500,500)
        }
        4 -> {
            longArrayOf(0,300,100,200,400,200,400,300,100)
        }
        else -> {
            longArrayOf()
        }
    }
}
/**
 * GONE removes the view from layout so its neighbours take the space, while INVISIBLE only hides
 * it and keeps the space.
 */
fun View.makeGone(){
    this.visibility = View.GONE
}
fun View.makeInvisible(){
    this.visibility = View.INVISIBLE
}
/**
 * VISIBLE undoes either of the two helpers above.
 */
fun View.makeVisible(){
    this.visibility = View.VISIBLE
}
/**
 * Looks up checkOpNoThrow(int, int, String) with Integer.TYPE, the primitive int class, and passes
 * this process's uid and package. Any result other than 0, the value of
 * AppOpsManager.MODE_ALLOWED, gives false. A missing method, a failed cast or any other exception
 * leaves the initial true.
 */
fun Context.isAppOpAllowed():Boolean{
    // Queries the hidden app op 10021 by reflection; counts as allowed when the query fails
    var allowed: Boolean = true
    try {
        val appOpsManager = this.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val opString = AppOpsManager::class.java.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
        val result = opString.invoke(appOpsManager, 10021, Process.myUid(), this.packageName) as Int
        if (result != 0) {
            allowed = false
        }
    }catch (e: Exception){
    }
    return allowed
}
/**
 * Returns three states: true for MODE_ALLOWED, false for every other mode, and null when the
 * lookup or the call throws. getDeclaredMethod only sees methods declared on AppOpsManager itself,
 * and Int::class.java is the primitive int class, so it targets the same signature as the helper
 * above. Outside a binder call, Binder.getCallingUid returns this process's own uid.
 */
fun Context.getAppOpAllowedStatus():Boolean?{
    // Queries the hidden app op 10020 by reflection; null when the query fails
    var allowed:Boolean? = null
    try {
        val appOps = this.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java
            .getDeclaredMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
        val result =
            method.invoke(appOps, 10020, Binder.getCallingUid(), this.packageName) as Int
        // This compares against the named constant, where the helper above compares with the
        // literal 0; both treat only the allowed mode as true.
        allowed = result == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception){
        allowed = null
    }
    return allowed
}
/**
 * Toast.makeText needs a thread with a Looper, so call this from the main thread; LENGTH_SHORT
 * selects the short display duration.
 */
fun Context.showToast(message: String){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}

// Static forms used by callers
@JvmName("populateClockCountriesOf") fun populateClockCountries(context: Context) = context.populateClockCountries()
/**
 * Each plain-argument wrapper would compile to the same JVM signature as its extension twin, for
 * example showToast(Context, String), so JvmName gives it its own method name; each one only
 * forwards.
 */
@JvmName("getThemeColorWithAlphaOf") fun getThemeColorWithAlpha(context: Context, alpha: Float): Int = context.getThemeColorWithAlpha(alpha)
@JvmName("getVibrationPatternOf") fun getVibrationPattern(pattern: Int): LongArray = pattern.getVibrationPattern()
@JvmName("makeGoneOf") fun makeGone(view: View) = view.makeGone()
@JvmName("makeInvisibleOf") fun makeInvisible(view: View) = view.makeInvisible()
@JvmName("makeVisibleOf") fun makeVisible(view: View) = view.makeVisible()
@JvmName("isAppOpAllowedOf") fun isAppOpAllowed(context: Context): Boolean = context.isAppOpAllowed()
@JvmName("getAppOpAllowedStatusOf") fun getAppOpAllowedStatus(context: Context): Boolean? = context.getAppOpAllowedStatus()
@JvmName("showToastOf") fun showToast(context: Context, message: String) = context.showToast(message)
