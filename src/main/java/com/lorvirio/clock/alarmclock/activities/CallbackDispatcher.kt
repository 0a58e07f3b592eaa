/*
 * Routes UI and consent callbacks through one class that holds an integer kind and two untyped
 * objects, and each callback casts those objects to the types it needs. onCheckedChanged uses kind
 * 3 for the keep-screen-on switch on the more-settings screen, kind 4 for alarm rows in
 * AlarmAdapter, and any other value for CallAlarmAdapter rows. onNavigationItemSelected ignores
 * kind and expects the main binding plus MainActivity. onConsentInfoUpdateSuccess uses kind 2 to
 * open the privacy options form and any other value to load the consent form if required. The
 * creator must pair each kind with matching objects, or the casts throw ClassCastException.
 */
package com.lorvirio.clock.alarmclock.activities

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.AlarmAdapter
import com.lorvirio.clock.alarmclock.adapters.CallAlarmAdapter
import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.databinding.ActivityMainBinding
import com.lorvirio.clock.alarmclock.databinding.ActivityMoreSettingBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation

import consent.ConsentCompletionForwarder

import com.google.android.ump.UserMessagingPlatform

// Shared implementation of several callbacks; [kind] selects which behaviour runs.
class CallbackDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) :
    NavigationBarView.OnItemSelectedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    AlarmIosSwitch.OnCheckedChangeListener {
    /**
     * The switch passes only its new state, so the adapter and alarm for a row must be bound into
     * this instance when it is created.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        when (kind) {
            3 -> {
                val activity = primary as MoreSettingActivity
                val activityMoreSettingBinding = secondary as ActivityMoreSettingBinding
                val textView = activityMoreSettingBinding.screenOnStatusText

                // Both branches save the new value first, then update the window flag and the
                // status label, so the screen, the stored setting and the text stay in step.
                if (isChecked) {
                    PreferenceHelper.setKeepScreenOn(isChecked)
                    // The window flag is changed together with the saved preference, so the two
                    // stay in step.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    textView.text = activity.getStringRes(R.string.on)
                } else {
                    PreferenceHelper.setKeepScreenOn(isChecked)
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    textView.text = activity.getStringRes(R.string.off)
                }


            }

            // The alarm itself is passed on to the adapter's listener, not the switch state, so
            // that listener must read or toggle the state on its own.
            4 -> {
                val alarmAdapter = primary as AlarmAdapter
                val alarmEntity = secondary as AlarmEntity
                alarmAdapter.switchListener.onAlarmSwitchChanged(
                    alarmEntity
                )
            }

            else -> {
                // Any kind other than 3 or 4 reaches this branch, so it must be built with a
                // CallAlarmAdapter and an AlarmEntity.
                val callAlarmAdapter = primary as CallAlarmAdapter
                val alarmEntity2 = secondary as AlarmEntity
                callAlarmAdapter.switchListener.onAlarmSwitchChanged(
                    alarmEntity2
                )
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activityMainBinding = primary as ActivityMainBinding
        val mainActivity = secondary as MainActivity
        val itemId = item.itemId
        val textView = activityMainBinding.toolbarTitle
        val nonSwappableViewPager = activityMainBinding.mainViewPager
        // Each tab sets a fixed pager page (alarm 0, world clock 1, timer 2, stopwatch 3), sets
        // the toolbar title, clears the pending-tab flag and records this tab's id as the pending
        // one.
        if (itemId == R.id.alarmclock) {

            logEventWithValue(
                "MainActivity",
                "alarmMenuClick"
            )
            nonSwappableViewPager.currentItem = 0
            textView.text = mainActivity.getStringRes(R.string.alarm)
            mainActivity.updateMenuActions(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.alarmclock
            return true
        }
        if (itemId == R.id.worldClock) {
            logEventWithValue(
                "MainActivity",
                "worldClockMenuClick"
            )
            nonSwappableViewPager.currentItem = 1
            textView.text = mainActivity.getStringRes(R.string.clock2)
            mainActivity.updateMenuActions(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.worldClock
            return true
        }
        val ivAddTimer = activityMainBinding.menuAddImage
        if (itemId == R.id.timer) {
            logEventWithValue(
                "MainActivity",
                "timerMenuClick"
            )
            nonSwappableViewPager.currentItem = 2
            textView.text = mainActivity.getStringRes(R.string.timer)
            // The timer tab alone passes 1 to updateMenuActions; the other tabs pass 0.
            mainActivity.updateMenuActions(1)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.timer
            // The comparison equals isEmpty(): with no timers, true compared to true gives 0, so
            // true is passed, and with any timer false is passed.
            mainActivity.findTimerFragment(nonSwappableViewPager)
                .updateViewVisibility(
                    TimerFragment.timerList.isEmpty().compareTo(true) == 0
                )
            // The add icon is shown only on the timer tab when at least one timer exists; the
            // stopwatch tab hides it and the alarm and world clock tabs leave it as it was.
            ivAddTimer.visibility =
                if (TimerFragment.timerList.isNotEmpty()) View.VISIBLE else View.GONE
            return true
        }
        if (itemId == R.id.stopWatch) {
            logEventWithValue(
                "MainActivity",
                "stopWatchMenuClick"
            )
            nonSwappableViewPager.currentItem = 3
            textView.text = mainActivity.getStringRes(R.string.stop_watch)
            mainActivity.updateMenuActions(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.stopWatch
            ivAddTimer.visibility = View.GONE
            return true
        }
        // Returning false for an unknown id tells the navigation bar not to show that item as
        // selected.
        return false
    }

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            // Kind 2 opens the privacy options form when the check on the consent information
            // passes; otherwise it resets consent and tells the user with a toast.
            2 -> {
                val consentInformation = primary as ConsentInformation
                val mainActivity = secondary as MainActivity
                if (consentInformation.b()) {
                    val dismissedHandler = ConsentFormDismissedHandler()
                    UserMessagingPlatform.showPrivacyOptionsForm(
                        mainActivity,
                        dismissedHandler
                    )
                    return
                }
                // The early return above keeps this reset and the toast to the case where the form
                // was not shown.
                consentInformation.reset()
                showToast(mainActivity, mainActivity.getStringRes(R.string.userConfiguration))
            }

            else -> {
                val activity = primary as Activity
                val completeListener =
                    secondary as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
                // The listener is wrapped so that, once the form is dismissed or not needed, the
                // result can reach the completion listener supplied with this instance.
                val dismissedListener = ConsentCompletionForwarder(completeListener)
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dismissedListener)
            }
        }
    }
}
