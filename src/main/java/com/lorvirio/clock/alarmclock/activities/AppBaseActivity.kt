/*
 * Applies the user's saved color theme and language before subclasses build their views.
 * Subclasses therefore call super.onCreate before inflating layouts, as AlarmSnoozeActivity does.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import java.util.Locale

open class AppBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate so the style is in place when the window is
        // set up. A stored color matching none of these cases keeps the manifest theme.
        when (PreferenceHelper.getColorTheme()) {
            "#FF0000" -> {
                setTheme(R.style.RedTheme)
            }

            "#1DC941" -> {
                setTheme(R.style.GreenTheme)
            }

            "#FF6C1A" -> {
                setTheme(R.style.OrangeTheme)
            }

            "#EFB41E" -> {
                setTheme(R.style.YellowTheme)
            }

            "#02C895" -> {
                setTheme(R.style.SeaBlueTheme)
            }

            "#248AFF" -> {
                setTheme(R.style.SkyBlueTheme)
            }

            "#FC1F48" -> {
                setTheme(R.style.PinkTheme)
            }
        }

        super.onCreate(savedInstanceState)

        val languageCode = PreferenceHelper.getLocalize()

        val config = resources.configuration
        // The !! throws if no language is stored. Layout direction follows the locale, so a
        // right-to-left language also mirrors layouts.
        val locale = Locale(languageCode!!)
        config.setLayoutDirection(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
