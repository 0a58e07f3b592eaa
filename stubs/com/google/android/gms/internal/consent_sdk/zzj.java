/*
 * Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
 * no package registry serves. It holds only the members this project calls, under the names the
 * project calls them. Consent can never request ads and no form is ever required or shown.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/** The consent information: every update succeeds, and ads can never be requested. */
public final class zzj implements ConsentInformation {
    @Override
    public boolean canRequestAds() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void reset() {
    }

    /** Calls exactly one listener, the success one, on the main thread. */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    /** requestConsentInfoUpdate */
    public void d(Activity activity, ConsentRequestParameters params,
                  OnConsentInfoUpdateSuccessListener successListener,
                  OnConsentInfoUpdateFailureListener failureListener) {
        requestConsentInfoUpdate(activity, params, successListener, failureListener);
    }
}
