/*
 * Maps each dispatchId to one click action on MainActivity: completing a downloaded update,
 * toggling the drawer, opening the language, theme or settings screens, opening the store listing,
 * sharing the app, opening the privacy policy, or refreshing consent information. The
 * screen-opening branches log an event and pass an explicit Intent to handleNewIntent. The
 * branches that leave the app first disable AppOpenManager.
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.openPrivacyPolicy
import com.lorvirio.clock.alarmclock.helper.AlarmObject
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Click handlers for the update action and the navigation drawer of MainActivity,
 * selected by dispatchId.
 */
class DrawerClickListener(
    private val activity: MainActivity,
    private val dispatchId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (dispatchId) {
            0 -> {
                // completeUpdate installs an update that the Play flow has already downloaded.
                activity.appUpdateManager.completeUpdate()
            }
            1 -> { // Drawer Open/Close toggle
                with(activity.mainBinding) {
                    // The same listener both opens and closes the start drawer, depending on its
                    // current state.
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)){
                        drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        drawerLayout.openDrawer(GravityCompat.START)
                    }
                }

            }
            2 -> { // Language
                logEventWithValue("MainActivity", "drawerLanguageClick")
                // alarmIndex is set to 1 only before LocalizeActivity opens; the other drawer
                // targets leave it unchanged.
                AlarmObject.alarmIndex = 1
                activity.handleNewIntent(Intent(activity, LocalizeActivity::class.java))

            }
            3 -> { // Theme
                logEventWithValue("MainActivity", "drawerThemeClick")
                activity.handleNewIntent(Intent(activity, ColorThemeActivity::class.java))

            }
            4 -> { // More Settings
                logEventWithValue("MainActivity", "drawerMoreSettingClick")
                activity.handleNewIntent(Intent(activity, MoreSettingActivity::class.java))


            }
            5 -> { // Open the Play Store listing
                // AppOpenManager is disabled here and in the share, privacy and consent branches,
                // before control leaves the activity.
                AppOpenManager.getInstance().enabled = false
                val intent = Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse("market://details?id=${activity.packageName}")
                }
                // When no activity handles the market URI, the click does nothing instead of
                // calling startActivity.
                if (activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size >= 1) {
                    activity.startActivity(intent)
                }
            }
            6 -> { // Share App
                AppOpenManager.getInstance().enabled = false
                // The store link is built from the running package name, so it always points at
                // this app's listing.
                val txt = "Don't miss out on this awesome Alarm Clock App! Download it via the link \nhttps://play.google.com/store/apps/details?id=${activity.packageName}"
                val sendIntent = Intent().setAction("android.intent.action.SEND")
                    .putExtra("android.intent.extra.SUBJECT", "Alarm Clock")
                    .putExtra("android.intent.extra.TEXT", txt)
                    .setType("text/plain").setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(sendIntent)
            }
            7 -> { // Privacy Policy
                AppOpenManager.getInstance().enabled = false
                openPrivacyPolicy(activity)
            }
            else -> { // Consent information update
                // Every dispatchId of 8 or higher lands in this branch.
                AppOpenManager.getInstance().enabled = false
                val builder = ConsentRequestParameters.Builder()
                // builder.a is set to false before the parameters are built from the builder.
                builder.a = false
                val params = ConsentRequestParameters(builder)
                val manager = UserMessagingPlatform.getConsentInformation(activity)
                // A successful update goes to CallbackDispatcher with id 2, which also receives
                // the consent manager. Failures go to NoOpListener.
                manager.requestConsentInfoUpdate(
                    activity,
                    params,
                    CallbackDispatcher(2, manager, activity),
                    NoOpListener()
                )
            }
        }
    }
}
