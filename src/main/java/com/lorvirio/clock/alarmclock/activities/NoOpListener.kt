package com.lorvirio.clock.alarmclock.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A listener that does nothing: the drawer's consent update ignores a failure, and the review flow
 * ignores its completion.
 */
class NoOpListener : ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener<Void?> {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
    }

    override fun onComplete(task: Task<Void?>) {
    }
}
