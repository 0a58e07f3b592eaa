/*
 * Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
 * no package registry serves. It holds only the members this project calls, under the names the
 * project calls them. Consent can never request ads and no form is ever required or shown.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** The consent SDK's entry point: b() the consent information, c() the privacy options form. */
public final class zza {
    private static final zza INSTANCE = new zza();
    private final zzj consentInformation = new zzj();
    private final PrivacyOptionsForm privacyOptionsForm = new PrivacyOptionsForm();

    public static zza a(Context context) {
        return INSTANCE;
    }

    public zzj b() {
        return consentInformation;
    }

    public PrivacyOptionsForm c() {
        return privacyOptionsForm;
    }
}
