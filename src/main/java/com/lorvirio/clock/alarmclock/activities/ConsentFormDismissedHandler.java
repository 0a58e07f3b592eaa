/*
 * Reacts to the consent form being dismissed by reading the menu add image from MainActivity's
 * companion object into a local variable.
 */
package com.lorvirio.clock.alarmclock.activities;

import android.widget.ImageView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedHandler implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError){
        ImageView menuAddImage = MainActivity.Companion.getMenuAddImage();
    }
}
