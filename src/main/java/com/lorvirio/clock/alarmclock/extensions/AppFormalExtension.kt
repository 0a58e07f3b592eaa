/*
 * Context helpers for analytics, connectivity and the privacy page: events reach
 * MyApplication.mainAnalytics with the value under the key "value", connectivity is read from the
 * active network's capabilities, and the page opens through an implicit browsable view intent,
 * with a toast when no activity accepts it.
 */
package com.lorvirio.clock.alarmclock.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri

import com.lorvirio.clock.alarmclock.MyApplication
import com.lorvirio.clock.alarmclock.R
import android.os.Bundle

fun logEventWithValue(event:String, value: String) {
    val bundle = Bundle().apply { putString("value", value) }
    MyApplication.mainAnalytics.logEvent(event, bundle)
}
fun isInternetConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Only a validated network counts; with no active network, or no capabilities for it, the null
    // check falls through to false.
    return actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
}

fun Context.openPrivacyPolicy() {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.data = Uri.parse("https://policy.example/privacy")
    try {
        startActivity(intent)
    }catch (e:ActivityNotFoundException){
        // No app can open the link; show a string resource instead
        this.showToast(this.getStringRes(R.string.no_app_found))
    }
}

// Receiver form used by callers
@JvmName("isInternetConnectedOf") fun Context.isInternetConnected(): Boolean = isInternetConnected(this)
/**
 * Without JvmName, each plain or property form would compile to the same JVM signature as another
 * declaration here, such as openPrivacyPolicy(Context) or isInternetConnected(Context).
 */
@JvmName("openPrivacyPolicyOf") fun openPrivacyPolicy(context: Context) = context.openPrivacyPolicy()
val Context.isInternetConnected: Boolean @JvmName("isInternetConnectedProp") get() = isInternetConnected(this)
