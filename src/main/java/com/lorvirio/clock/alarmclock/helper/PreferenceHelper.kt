/*
 * Wraps one SharedPreferences instance with typed getters and setters for app settings. Each is
 * tied to a fixed key and returns a default when that key is absent. sharedPreferences is lateinit
 * and must be assigned before any member is used, or every call throws. Writes go through apply,
 * which updates memory at once and reaches disk asynchronously.
 */
package com.lorvirio.clock.alarmclock.helper

import android.content.SharedPreferences

object PreferenceHelper {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    fun getSplashSecondTime() = sharedPreferences.getInt("splashsecondtimepref", 0)
    fun getLocalize() = sharedPreferences.getString("localizepref", "")
    /**
     * With no saved theme this returns "#248AFF"; like the other string getters, its result is a
     * nullable String.
     */
    fun getColorTheme() = sharedPreferences.getString("colorthemepref", "#248AFF")
    fun getDefaultDuration() = sharedPreferences.getString("defaultdurationpref", "")
    fun getSoundType() = sharedPreferences.getString("soundtypepref", "")
    /**
     * Returns 10 when nothing has been saved; getTimerVibration below returns 2 in the same case.
     */
    fun getSilenceAfter() = sharedPreferences.getInt("silenceafterpref", 10)
    fun getTimerVibration() = sharedPreferences.getInt("timervibrationpref", 2)
    fun isLocalizeSeen() = sharedPreferences.getBoolean ("islocalizeseenpref",false)
    fun isKeepScreenOn() = sharedPreferences.getBoolean("keepscreenonpref", false)
    fun isShowCallPopup() = sharedPreferences.getBoolean("showcallpopuppref", false)
    fun getPermissionDeniedCount() = sharedPreferences.getInt("permissiondeniedcountpref", 0)

    /**
     * The same three values read as properties; the JVM names keep them apart from the functions.
     */
    val isKeepScreenOn: Boolean
        /**
         * Each of these properties reads the stored value on every access, so a setter's change
         * shows on the next read.
         */
        @JvmName("keepScreenOnValue") get() = isKeepScreenOn()
    val isShowCallPopup: Boolean
        @JvmName("showCallPopupValue") get() = isShowCallPopup()
    val permissionDeniedCount: Int
        @JvmName("permissionDeniedCountValue") get() = getPermissionDeniedCount()

    /**
     * The theme switch writes "appthemepref" through this; its getter reads the same key.
     */
    var isAppTheme: Boolean
        get() = sharedPreferences.getBoolean("appthemepref", false)
        set(value) {
            // Because apply updates the in-memory values at once, the getter returns the new value
            // immediately after the set.
            sharedPreferences.edit().putBoolean("appthemepref", value).apply()
        }

    fun setKeepScreenOn(keepScreenOn: Boolean){
        sharedPreferences.edit().putBoolean("keepscreenonpref", keepScreenOn).apply()
    }
    /**
     * PhoneStateReceiver reads this key, so writing false stops the post-call popup.
     */
    fun setShowCallPopup(showCallPopup: Boolean){
        sharedPreferences.edit().putBoolean("showcallpopuppref", showCallPopup).apply()
    }
    fun setDefaultDuration(duration: String){
        sharedPreferences.edit().putString("defaultdurationpref", duration).apply()
    }
}
