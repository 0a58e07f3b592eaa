package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.SpeedTestTask
import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.lorvirio.clock.alarmclock.databinding.ActivitySplashBinding
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Launcher screen. It counts the start in "splashsecondtimepref", marks a start after the language
 * was chosen in "islocalizeseconftimepref", gathers consent when the connection is fast enough and
 * then opens the language screen on the first run or the main screen afterwards.
 */
class SplashActivity : AppBaseActivity() {
    lateinit var splashBinding: ActivitySplashBinding
    lateinit var mobileAdsConsentManager: GoogleMobileAdsConsentManager
    var timer: CountDownTimer? = null
    var appOpenAdLoadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var nextScreenOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)

        val editor = PreferenceHelper.sharedPreferences.edit()
        editor.putInt("splashsecondtimepref", PreferenceHelper.getSplashSecondTime() + 1)
        if (PreferenceHelper.isLocalizeSeen()) {
            editor.putBoolean("islocalizeseconftimepref", true)
        }
        editor.apply()

        // Offline there is nothing to measure or to ask consent for.
        if (isInternetConnected(this)) {
            SpeedTestTask(SplashConsentListener(this)).start()
        } else {
            proceedWithoutAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    fun initializeMobileSdk() {
        MobileAds.initialize(this)
    }

    /**
     * Waits at most SPLASH_TIMEOUT_MS for the app-open ad, then moves on without it.
     */
    fun initializeMobileSdkTimer(): CountDownTimer {
        return object : CountDownTimer(SPLASH_TIMEOUT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                moveToNextScreen()
            }
        }
    }

    fun loadAppOpenHighCallback(): AppOpenAd.AppOpenAdLoadCallback {
        return object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                timer?.cancel()
                appOpenAd.show(this@SplashActivity)
                moveToNextScreen()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                timer?.cancel()
                moveToNextScreen()
            }
        }
    }

    fun proceedWithoutAds() {
        timer?.cancel()
        moveToNextScreen()
    }

    /**
     * Runs once: the first run (language not chosen yet) opens LocalizeActivity with alarmIndex 0,
     * any later start opens MainActivity.
     */
    private fun moveToNextScreen() {
        if (nextScreenOpened || isFinishing) return
        nextScreenOpened = true
        AdUtils.adInitialized = true
        if (!PreferenceHelper.isLocalizeSeen()) {
            AlarmObject.alarmIndex = 0
            startActivity(Intent(this, LocalizeActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    companion object {
        const val SPLASH_TIMEOUT_MS = 8000L
    }
}
