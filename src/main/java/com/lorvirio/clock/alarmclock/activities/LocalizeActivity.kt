/*
 * Shows a language picker: it builds a fixed list of languages, marks the stored one as selected
 * and lets the adapter report each choice back into a shared preferences editor. Alongside it, the
 * screen loads a native ad when online, logs a first-launch event, tints and pulses the header,
 * and on back decides whether to end the whole process. onCreate sets every lateinit field before
 * any callback can use it, and onDestroy cancels the endless header animation.
 */
package com.lorvirio.clock.alarmclock.activities

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.adapters.LocalizeAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityLocalizeBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.getThemeColorWithAlpha
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.OnLocalizeSelectedListener
import com.lorvirio.clock.alarmclock.model.LocalizeModel
import kotlin.system.exitProcess

class LocalizeActivity : AppBaseActivity() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var localizeBinding: ActivityLocalizeBinding
    lateinit var headerBinding: AppHeaderBinding

    lateinit var localizeList: ArrayList<LocalizeModel>
    lateinit var localizeAdapter: LocalizeAdapter
    lateinit var selectedLanguageValue: String
    lateinit var editor: SharedPreferences.Editor
    lateinit var animator: ValueAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localizeBinding = ActivityLocalizeBinding.inflate(layoutInflater)
        setContentView(localizeBinding.root)

        val sharedPreferences =
            getSharedPreferences("alarmclockpref", MODE_PRIVATE)
        // Created once from the alarmclockpref file; the adapter callback below writes the chosen
        // code into this same editor.
        editor = sharedPreferences.edit()

        // With no connection no ad is requested and the ad container is hidden at once; when an ad
        // closes or fails to show, the callback hides the same container.
        if (this.isInternetConnected()) {
            MyAd.getInstance().loadNativeAd(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.language_native_small,
                findViewById<FrameLayout>(R.id.frameNativeAd),
                findViewById<RelativeLayout>(R.id.facebookNativeAd),
                object : MyAdCallback() {
                    override fun onAdClosed() {
                        localizeBinding.relativeLayout.visibility = View.GONE
                    }

                    override fun onAdFailedToShow() {
                        localizeBinding.relativeLayout.visibility = View.GONE
                    }
                })
        } else {
            localizeBinding.relativeLayout.visibility = View.GONE
        }

        // The launch event is logged only while the picker has not been marked seen and the splash
        // counter reads exactly 1.
        if (!PreferenceHelper.isLocalizeSeen()) {
            if (PreferenceHelper.getSplashSecondTime() == 1) {
                logEventWithValue("Launch_LocalizeActivity", "onCreate")
            }
        }

        headerBinding = AppHeaderBinding.bind(localizeBinding.appHeader.root)
        headerBinding.footerText.text = getStringRes(R.string.string_language)
        headerBinding.headerStartImage.setOnClickListener(
            LocalizeClickListener(
                this@LocalizeActivity, 0
            )
        )
        // The start image is hidden when alarmIndex is 0, the same case in which onBackEvent ends
        // the process.
        headerBinding.headerStartImage.visibility = if (AlarmObject.alarmIndex == 0)
            View.GONE else View.VISIBLE
        headerBinding.headerEndImage.visibility = View.GONE
        headerBinding.headerLocalDoneLayout.visibility = View.VISIBLE
        // The start image and the done layout share LocalizeClickListener and are told apart by
        // action codes 0 and 1.
        headerBinding.headerLocalDoneLayout.setOnClickListener(LocalizeClickListener(this, 1))

        val themeColor = getThemeColorWithAlpha(this, 0.9f)
        val drawable = ContextCompat.getDrawable(this, R.drawable.background_rect_theme)!!
        // mutate gives this drawable its own state, so the color filter tints only this header
        // background and not other views drawn from background_rect_theme.
        val mutatedDrawable = drawable.mutate()
        mutatedDrawable.colorFilter =
            PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        headerBinding.actionText.background = mutatedDrawable

        // The header pulses between 80% and 100% scale. Each leg takes 1000 ms, so one full
        // in-and-out cycle takes 2 s, and it repeats until onDestroy.
        animator = ValueAnimator.ofFloat(0.8f, 1f).apply {
            duration = 1000
            addUpdateListener(HeaderScaleAnimatorListener(this@LocalizeActivity))
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()

        //add more languages here when necessary

        localizeList = ArrayList()
        // Entries appear in the order they are added, and the last field is the language code, in
        // the same form as the en fallback below. Each flag is forced non-null with !!, so a
        // missing drawable throws here.
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.english_flag)!!,
                "English", "(English)",
                "en"
            )
        )
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.portuguese_flag)!!,
                "português", "(Portuguese)", "pt"
            )
        )

        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.hindi_flag)!!,
                "हिंदी", "(Hindi)", "hi"
            )
        )
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.spanish_flag)!!,
                "española", "(Spanish)", "es"
            )
        )
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.arabic_flag)!!,
                "عربي", "(Arabic)", "ar"
            )
        )
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.french_flag)!!,
                "française", "(French)", "fr"
            )
        )
        localizeList.add(
            LocalizeModel(
                AppCompatResources.getDrawable(this, R.drawable.indonesia_flag)!!,
                "Bahasa Indonesia", "(Indonesia)", "in"
            )
        )
        // toString turns a null preference into the text "null", so the check below tests the raw
        // preference instead: a stored null gives "null" here and then "en", and an empty value
        // also becomes "en".
        selectedLanguageValue = PreferenceHelper.getLocalize().toString()

        if (PreferenceHelper.getLocalize().isNullOrEmpty()) {
            selectedLanguageValue = "en"
        }

        localizeAdapter = LocalizeAdapter(this, localizeList, selectedLanguageValue,
            object : OnLocalizeSelectedListener {
                // Each selection overwrites localizepref in the editor, so only the last tap
                // counts.
                override fun onLocalizeSelected(localCode: String) {
                    editor.putString("localizepref", localCode)
                }
            })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        localizeBinding.recyclerView.layoutManager = layoutManager
        localizeBinding.recyclerView.adapter = localizeAdapter

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback disables itself first, so the dispatcher call inside onBackEvent
                // skips it and runs the default back handling instead of looping back here.
                this.isEnabled = false
                onBackEvent()
            }
        })
    }

    override fun onDestroy() {
        // The animator repeats forever and its listener holds this activity, so without cancel it
        // would keep running after destroy.
        animator.cancel()
        super.onDestroy()
    }

    fun onBackEvent() {
        logEventWithValue("LocalizeActivity", "onBackEvent")

        // When alarmIndex is 0, the whole task stack is finished and the process exits with status
        // 0, so the dispatcher call never runs. Otherwise back goes to the dispatcher, where this
        // activity's callback is already disabled.
        if (AlarmObject.alarmIndex == 0) {
            finishAffinity()
            exitProcess(0)
        }

        onBackPressedDispatcher.onBackPressed()
    }
}
