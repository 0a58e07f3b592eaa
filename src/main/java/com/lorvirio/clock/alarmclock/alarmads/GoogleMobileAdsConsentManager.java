/*
 * Fetches the consent information from the user messaging platform once, when built for the splash
 * screen, and keeps it in a public final field. A nested listener interface reports when consent
 * gathering ends, passing any FormError.
 */
package com.lorvirio.clock.alarmclock.alarmads;

import com.lorvirio.clock.alarmclock.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleMobileAdsConsentManager {


    public final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(SplashActivity context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
    public interface OnConsentGatheringCompleteListener {

        void onConsentGatheringComplete(FormError formError);
    }
}
