/*
 * Decides on the splash screen whether ads are set up at all. onSpeedMeasured skips ads below
 * 30000 bits per second. Otherwise it creates the consent manager, stores it on the activity, and
 * runs a consent info update, followed by the consent form when one is needed. Both the success
 * and failure paths end in onConsentGatheringComplete, which reads the stored manager, so it must
 * only run after onSpeedMeasured has set it.
 */
package com.lorvirio.clock.alarmclock.activities

import com.lorvirio.clock.alarmclock.SpeedTestTask
import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashConsentListener(
    private val activity: SplashActivity
) : SpeedTestTask.Callback, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public override fun onSpeedMeasured(speedBitsPerSecond: Int) {
        if (speedBitsPerSecond < 30000) {
            activity.proceedWithoutAds()
        } else {
            val manager = GoogleMobileAdsConsentManager(activity)
            activity.mobileAdsConsentManager = manager
            // A new listener bound to the same activity receives the outcome, sharing state with
            // this one only through the activity.
            val listener = SplashConsentListener(activity)
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build()
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
            manager.consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    // The consent SDK shows the form only when it decides one is required. Either
                    // way, its callback ends the gathering, with a null error on success.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                        listener.onConsentGatheringComplete(formError)
                    }
                },
                { requestConsentError ->
                    listener.onConsentGatheringComplete(requestConsentError)
                }
            )
        }
    }

    override fun onConsentGatheringComplete(consentError: FormError?) {
        if (consentError != null) {
            String.format("%s: %s", consentError.errorCode, consentError.message)
        }
        // Ads go ahead only if consent permits requesting them, even after an error; otherwise the
        // splash continues without ads.
        if (activity.mobileAdsConsentManager.consentInformation.canRequestAds()) {
            // SDK initialization runs on a background dispatcher and is not awaited, so the timer
            // and the ad load start right away on the calling thread.
            CoroutineScope(Dispatchers.Default).launch {
                activity.initializeMobileSdk()
            }
            val timer = activity.initializeMobileSdkTimer()
            activity.timer = timer
            timer.start()
            // The load callback is stored on the activity before the load call, which reads it
            // back with !!.
            activity.appOpenAdLoadCallback = activity.loadAppOpenHighCallback()
            AppOpenAd.load(
                activity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                AdRequest.Builder().build(),
                activity.appOpenAdLoadCallback!!
            )


        } else {
            activity.proceedWithoutAds()
        }
    }
}
