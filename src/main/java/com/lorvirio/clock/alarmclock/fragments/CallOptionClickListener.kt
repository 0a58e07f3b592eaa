/*
 * Handles a tap on one of the call-screen options by opening another app through an implicit
 * intent, chosen by the integer action given at construction. Each branch first records an event
 * through logEventWithValue, then builds its intent and starts it from the fragment. If no
 * installed app can handle the intent, the ActivityNotFoundException is caught and a toast names
 * the missing kind of app, so the tap never crashes the screen.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.view.View
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast

/**
 * Action 0 opens contacts, 1 messages, 2 email and 3 the calendar; any other value, including
 * negative ones, falls through to the browser branch.
 */
class CallOptionClickListener(private val fragment:CallOptionFragment, private val action: Int):
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {


            0 -> {
                logEventWithValue("CallOptionFragment", "addContactClick")

                // ACTION_VIEW on the Contacts content URI asks for the contacts list itself rather
                // than a single contact.
                val intent = Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // requireContext throws if the fragment is no longer attached, so the toast
                    // assumes the click arrives while the fragment is still on screen.
                    showToast(
                        fragment.requireContext(),
                        fragment.requireContext().getStringRes(R.string.no_contact_app_found)
                    )
                }
            }

            1 -> {
                logEventWithValue("CallOptionFragment", "messageClick")
                val intent = Intent(Intent.ACTION_VIEW)
                // The bare "sms:" scheme carries no recipient, so the messaging app opens without
                // a preset number.
                intent.data = Uri.parse("sms:")

                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(
                        fragment.requireContext(),
                        fragment.requireContext().getStringRes(R.string.no_messages_app_found)
                    )
                }
            }

            2 -> {
                logEventWithValue("CallOptionFragment", "mailClick")
                // ACTION_SENDTO with a "mailto:" URI limits the chooser to email apps; the empty
                // subject and body extras leave a blank draft.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                }

                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(
                        fragment.requireContext(),
                        fragment.requireContext().getStringRes(R.string.no_email_app_found)
                    )
                }
            }

            3 -> {
                logEventWithValue("CallOptionFragment", "calendarClick")
                val timeMillis = System.currentTimeMillis()
                // Builds the calendar provider URI ending in "time/<current millis>", which
                // calendar apps open at that moment.
                val builder = CalendarContract.CONTENT_URI.buildUpon()
                builder.appendPath("time")
                ContentUris.appendId(builder, timeMillis)
                val intent = Intent(Intent.ACTION_VIEW).setData(builder.build())
                try {
                    fragment.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    showToast(
                        fragment.requireContext(),
                        fragment.requireContext().getStringRes(R.string.no_calendar_app_found)
                    )
                }

            }

            else -> {

                logEventWithValue("CallOptionFragment", "webClick")
                // ACTION_MAIN with CATEGORY_APP_BROWSER launches the default browser on its own
                // start page, since no URL is given.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_BROWSER)
                try {
                    fragment.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    showToast(
                        fragment.requireContext(),
                        fragment.requireContext().getStringRes(R.string.no_browser_found)
                    )
                }
            }

        }
    }

}
