package consent

import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Ends consent gathering when the consent form is dismissed, passing on the form's error (null when
 * no form was needed or it closed normally).
 */
class ConsentCompletionForwarder(
    private val listener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        listener.onConsentGatheringComplete(formError)
    }
}
