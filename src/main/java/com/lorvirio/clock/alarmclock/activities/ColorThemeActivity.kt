/*
 * Shows seven accent colors in a list, marks the one stored as the current theme, and records the
 * user's pick, with a native ad slot that is filled only when the device is online. onCreate does
 * all setup in order: inflate the binding, open the alarmclockpref editor, read the current color,
 * set up the ad slot, wire the header, then build the adapter and the back handler. The selection
 * listener and the adapter share selectedColor and the editor, so both must be assigned before the
 * adapter is created.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.NewAds.ads.nativeAds.NativeAdView
import com.lorvirio.clock.alarmclock.adapters.ColorThemeAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityColorThemeBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.OnLocalizeSelectedListener
import com.lorvirio.clock.alarmclock.model.ColorThemeModel

/**
 * Every lateinit field is assigned in onCreate; reading one before that throws
 * UninitializedPropertyAccessException.
 */
class ColorThemeActivity : AppBaseActivity() {
    lateinit var colorThemeBinding: ActivityColorThemeBinding
    lateinit var headerBinding: AppHeaderBinding
    lateinit var colorList: ArrayList<ColorThemeModel>
    lateinit var themeAdapter: ColorThemeAdapter
    lateinit var selectedColor: String
    /**
     * Editor for the alarmclockpref file; the selection listener stages the chosen color in it
     * under the key colorthemepref.
     */
    lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        colorThemeBinding = ActivityColorThemeBinding.inflate(layoutInflater)
        setContentView(colorThemeBinding.root)
        logEventWithValue("ColorThemeActivity", "onCreate")

        val sharedPreferences = getSharedPreferences(
            "alarmclockpref",
            Context.MODE_PRIVATE
        )
        editor = sharedPreferences.edit()
        // The !! makes onCreate throw if PreferenceHelper returns no color theme, so a stored
        // value must exist before this screen opens.
        selectedColor = PreferenceHelper.getColorTheme()!!


        val nativeAdPlaceholder = findViewById<NativeAdView>(R.id.native_ad_placeholder)
        val adContainer = findViewById<RelativeLayout>(R.id.ad_container)

        // Without connectivity the whole ad container is hidden, so no empty ad area is left on
        // screen.
        if (isInternetConnected(this)) {
            if ("ca-app-pub-0000000000000000/0000000000".isNotEmpty()) {
                // === Custom NativeAdView Start ===
                if (nativeAdPlaceholder.loadingLayout == null) {
                    // A loading layout is supplied only when the view has none, so one already set
                    // on the view is kept.
                    nativeAdPlaceholder.setLayoutLoading(R.layout.layout_loading_adview)
                }
                // Zero means no custom ad layout is set; only then is the default AdMob native
                // layout assigned, and the resulting value is what loadNativeAd receives below.
                if (nativeAdPlaceholder.layoutCustomNativeAd == 0) {
                    nativeAdPlaceholder.layoutCustomNativeAd = R.layout.layout_admob_native_ad
                    nativeAdPlaceholder.setLayoutCustomNativeAd(R.layout.layout_admob_native_ad)
                }
                // === Custom NativeAdView End ===
                MyAd.getInstance().loadNativeAd(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    nativeAdPlaceholder.layoutCustomNativeAd,
                    nativeAdPlaceholder.adContainer,
                    nativeAdPlaceholder.loadingLayout,
                    object : MyAdCallback() {
                        // Closing the ad or failing to show it collapses the container so no blank
                        // ad area remains.
                        override fun onAdClosed() {
                            adContainer!!.visibility = View.GONE
                        }

                        override fun onAdFailedToShow() {
                            adContainer!!.visibility = View.GONE
                        }
                    })
            } else {
                adContainer!!.visibility = View.GONE
            }
        } else {
            adContainer!!.visibility = View.GONE
        }

        headerBinding = AppHeaderBinding.bind(colorThemeBinding.appHeader.rootLayout)
        headerBinding.footerText.text = getStringRes(this, R.string.color_theme)
        // The menu icon and the end text view share ColorThemeClickListener and are told apart
        // only by the mode value, 0 or 1.
        headerBinding.menuIcon.setOnClickListener(ColorThemeClickListener(this, 0))
        // The end image is hidden and the end text view is shown in its place, becoming the second
        // click target.
        headerBinding.headerEndImage.visibility = View.GONE
        headerBinding.headerEndTextView.visibility = View.VISIBLE
        headerBinding.headerEndTextView.setOnClickListener(ColorThemeClickListener(this, 1))

        // Each entry pairs a hex color string with a localized name, e.g. "#1DC941" with
        // R.string.green.
        colorList = ArrayList<ColorThemeModel>()
        colorList.add(ColorThemeModel("#FF0000", getStringRes(this, R.string.red)))
        colorList.add(ColorThemeModel("#FF6C1A", getStringRes(this, R.string.orange)))
        colorList.add(ColorThemeModel("#EFB41E", getStringRes(this, R.string.yellow)))
        colorList.add(ColorThemeModel("#1DC941", getStringRes(this, R.string.green)))
        colorList.add(ColorThemeModel("#02C895", getStringRes(this, R.string.teal)))
        colorList.add(ColorThemeModel("#248AFF", getStringRes(this, R.string.blue)))
        colorList.add(ColorThemeModel("#FC1F48", getStringRes(this, R.string.pink)))
        // selectedColor is passed so the adapter can mark the current theme; the listener below
        // updates both selectedColor and the staged preference.
        themeAdapter =
            ColorThemeAdapter(
                this, colorList, selectedColor,
                object : OnLocalizeSelectedListener {
                    // localCode is whatever value the adapter reports for the tapped row, and it
                    // is stored unchanged under colorthemepref.
                    override fun onLocalizeSelected(localCode: String) {
                        selectedColor = localCode
                        editor.putString("colorthemepref", localCode)
                    }
                }
            )
        colorThemeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        colorThemeBinding.recyclerView.adapter = themeAdapter

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling this callback first makes the re-dispatched back press skip it and
                // reach the next handler; left enabled, onBackPressed would call this method again
                // in an endless loop.
                this.isEnabled = false
                logEventWithValue("ColorThemeActivity", "onBackEvent")
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
