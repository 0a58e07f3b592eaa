package com.lorvirio.clock.alarmclock.alarmads;

import com.lorvirio.clock.alarmclock.activities.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.FormError;

public class GoogleMobileAdsConsentManager {


    /**
     * Obtained once from the splash activity when the manager is built, and never reassigned
     * afterwards.
     */
    public final zzj consentInformation;

    public GoogleMobileAdsConsentManager(SplashActivity context) {
        consentInformation = zza.a(context).b();
    }
    /**
     * Callback for when consent gathering finishes. The form error describes the failure, if there
     * was one.
     */
    public interface OnConsentGatheringCompleteListener {

        void onConsentGatheringComplete(FormError formError);
    }
}
