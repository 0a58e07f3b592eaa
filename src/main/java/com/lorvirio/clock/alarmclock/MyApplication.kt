/*
 * Sets up process-wide state when the app starts. It applies the saved light or dark theme, builds
 * the ad configuration, starts the ad SDKs, registers the app-open ad manager, creates the alarm
 * notification channel and hands the AlarmManager to TimerManager. The companion holds the
 * application instance and two FirebaseAnalytics handles, all lateinit, so reading them before
 * onCreate has run throws. Preferences and night mode are set before super.onCreate; instance is
 * assigned only after it.
 */
package com.lorvirio.clock.alarmclock

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.AsyncTask
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorvirio.clock.alarmclock.NewAds.admob.Admob
import com.lorvirio.clock.alarmclock.NewAds.admob.AdTask
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.application.AdsMultiDexApplication
import com.lorvirio.clock.alarmclock.NewAds.config.MyAdConfig
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.activities.AlarmFireActivity
import com.lorvirio.clock.alarmclock.activities.OverlayPermissionActivity
import com.lorvirio.clock.alarmclock.activities.PermissionActivity
import com.lorvirio.clock.alarmclock.activities.PostCallActivity
import com.lorvirio.clock.alarmclock.activities.SplashActivity
import com.lorvirio.clock.alarmclock.activities.TimerFireActivity
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.temptimer.TimerManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

class MyApplication : AdsMultiDexApplication() {
    companion object {
        lateinit var instance: MyApplication
        lateinit var contextAnalytics: FirebaseAnalytics
        lateinit var mainAnalytics: FirebaseAnalytics
    }

    override fun onCreate() {
        // PreferenceHelper gets the same "alarmclockpref" file that AlarmFireActivity writes
        // "activealarmpref" into, so both read one store.
        val sharedPreferences =
            applicationContext.getSharedPreferences("alarmclockpref", Context.MODE_PRIVATE)
        PreferenceHelper.sharedPreferences = sharedPreferences
        val appThemePreference = sharedPreferences.getBoolean("appthemepref", false)
        // True selects the dark theme; a missing key reads as false, so a fresh install starts
        // light. It is set before any activity exists, so the first screen inflates with it.
        if (appThemePreference) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate()
        instance = this

        contextAnalytics = FirebaseAnalytics.getInstance(this@MyApplication.applicationContext)
        val myAdConfig = MyAdConfig()
        myAdConfig.adList = ArrayList<String>()
        myAdConfig.loaded = false
        myAdConfig.adsEnabled = true
        myAdConfig.application = this
        adConfig = myAdConfig
        myAdConfig.loaded = true
        val config = adConfig
        MyAd.getInstance()
        if (config == null) {
            throw RuntimeException("cant not set AdConfig null")
        }
        AdUtils.adsEnabled = config.adsEnabled
        val admob = Admob.getInstance()
        val adList = config.adList
        // AdTask runs on AsyncTask's shared executor with the config's ad list, so it works off
        // the main thread while setup continues.
        AsyncTask.execute(AdTask(1, this, adList))
        admob.context = this
        // Hook the app-open ad manager into the activity and process lifecycles.
        if (config.loaded) {
            val appOpenManager = AppOpenManager.getInstance()
            appOpenManager.isShowingAd = false
            val application = config.application
            appOpenManager.application = application
            // The manager is registered for both per-activity callbacks and the process lifecycle,
            // so it sees single-screen changes as well as whole-app foreground and background
            // moves.
            application.registerActivityLifecycleCallbacks(appOpenManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
        }
        Admob.getInstance().isInitialized = true
        Admob.getInstance().isLoading = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Mediation is initialized only on Android 9 and later, on its own thread. MobileAds
            // also starts off the main thread, while AudienceNetworkAds initializes inline.
            Thread { MediationInitializer.initialize(this@MyApplication) }.start()
        }
        Thread {
             MobileAds.initialize(this@MyApplication) }.start()
        AudienceNetworkAds.initialize(this)
        // The splash, alarm and timer firing, post-call and permission screens are added to the
        // manager's excludedActivities list after it was registered.
        AppOpenManager.getInstance().excludedActivities.add(SplashActivity::class.java)
        AppOpenManager.getInstance().excludedActivities.add(TimerFireActivity::class.java)
        AppOpenManager.getInstance().excludedActivities.add(AlarmFireActivity::class.java)
        AppOpenManager.getInstance().excludedActivities.add(PostCallActivity::class.java)
        AppOpenManager.getInstance().excludedActivities.add(PermissionActivity::class.java)
        AppOpenManager.getInstance().excludedActivities.add(OverlayPermissionActivity::class.java)


        // Channels exist only from Android 8, and the id "ALARM_NOTIFICATION_CHANNEL" must match
        // the id used when posting. Once a channel exists, Android keeps its sound and importance,
        // so changing them here has no effect on an installed app unless the channel id changes or
        // app data is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel.
            val name = getString(R.string.app_name) + " Service Channel"
            val mChannel = NotificationChannel("ALARM_NOTIFICATION_CHANNEL", name, NotificationManager.IMPORTANCE_HIGH)
            // The sound is the app's raw "custom" resource, tagged with alarm usage so it plays as
            // an alarm sound.
            mChannel.setSound(Uri.parse("android.resource://" + packageName + "/" + R.raw.custom),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build())
            // Register the channel with the system.
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(mChannel)
        }
        mainAnalytics = FirebaseAnalytics.getInstance(instance)
        val timerManager = TimerManager.getInstance()
        // The lookup may return null, and in that case the assignment to TimerManager is skipped.
        val alarmService = getSystemService(Context.ALARM_SERVICE)
        if (alarmService != null) {
            timerManager.alarmManager = alarmService as AlarmManager
        }

    }

}
