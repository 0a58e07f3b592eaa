/*
 * Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
 * no package registry serves. It holds only the members this project calls, under the names the
 * project calls them. Consent can never request ads and no form is ever required or shown.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PrivacyOptionsForm {
    /** show(activity, listener): never available, so the listener hears an error. */
    public void b(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not available.")));
    }
}
