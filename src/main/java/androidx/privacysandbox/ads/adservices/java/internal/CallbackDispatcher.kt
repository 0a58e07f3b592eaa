package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.view.MenuItem
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.activities.MoreSettingActivity
import com.lorvirio.clock.alarmclock.activities.ConsentFormDismissedHandler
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
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzas
import com.google.android.gms.internal.consent_sdk.zzbi
import com.google.android.gms.internal.consent_sdk.zzbj
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzco
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import consent.ConsentCompletionForwarder

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

// Shared implementation of several callbacks; [kind] selects which behaviour runs.
class CallbackDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    NavigationBarView.OnItemSelectedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    AlarmIosSwitch.OnCheckedChangeListener,
    ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?> {
    /**
     * Bridges a coroutine [Deferred] held in [primary] to a future. The returned value is the
     * resolver's debug tag, taken from [secondary].
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = primary as Deferred<*>
        // The handler runs once, when the deferred finishes. It settles the completer exactly
        // once, on whichever of three paths applies.
        deferred.invokeOnCompletion { throwable ->
            if (throwable != null) {
                // Cancellation of the coroutine cancels the future instead of failing it. Callers
                // therefore see a cancelled future, not an exception.
                if (throwable is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(throwable)
                }
            } else {
                // getCompleted is only reached when no throwable was reported, so the deferred has
                // a result here.
                completer.set(deferred.getCompleted())
            }
        }
        return secondary
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            11 -> return ConfigFetchHandler.a(
                primary as ConfigFetchHandler,
                secondary as Map<String?, String?>,
                task
            )

            12 -> {
                val fetchHandler = primary as ConfigFetchHandler
                val date = secondary as Date
                // On success, the status and the fetch time are written together in one edit.
                // Writers are serialized on h.b so concurrent fetches cannot interleave their
                // updates.
                if (task.p()) {
                    val h = fetchHandler.h
                    synchronized(h.b) {
                        h.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", date.time).apply()
                    }
                } else {
                    val exception = task.k()
                    // A failed task with a null exception leaves the stored status unchanged.
                    if (exception != null) {
                        // Throttling is recorded as status 2, kept apart from other failures,
                        // which are recorded as 1.
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val h = fetchHandler.h
                            synchronized(h.b) {
                                h.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val h = fetchHandler.h
                            synchronized(h.b) {
                                h.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The original task is returned unchanged, so later continuations see the same
                // result or failure.
                return task
            }

            else -> {
                val configRealtimeHttpClient = primary as ConfigRealtimeHttpClient
                val googleApiManagerTask = secondary as Task<*>
                var responseCode: Int? = null
                var httpURLConnection: HttpURLConnection? = null
                var retryable = true
                try {
                    // A failed connection task is rethrown as IOException so that it takes the
                    // same retry path as a network error.
                    if (!googleApiManagerTask.p()) {
                        throw IOException(googleApiManagerTask.k())
                    }
                    // Flag b is true only while a connection attempt is in flight; the finally
                    // block always clears it.
                    synchronized(configRealtimeHttpClient) { configRealtimeHttpClient.b = true }
                    httpURLConnection = googleApiManagerTask.l() as HttpURLConnection
                    val statusCode = httpURLConnection.responseCode
                    // responseCode is set only after a connection was obtained. A null code
                    // therefore means the attempt failed before any HTTP status was read.
                    responseCode = statusCode
                    if (statusCode == 200) {
                        synchronized(configRealtimeHttpClient) { configRealtimeHttpClient.c = 8 }
                        configRealtimeHttpClient.o.d(
                            0,
                            ConfigMetadataClient.f
                        )
                        // Only a 200 response resets c to 8 and opens the stream through j.
                        configRealtimeHttpClient.j(httpURLConnection).c()
                    }
                } catch (e: IOException) {
                    // I/O failures are handled by the retry logic below
                } finally {
                    // The connection is released before the retry decision, whether or not the
                    // attempt succeeded.
                    ConfigRealtimeHttpClient.b(httpURLConnection)
                    synchronized(configRealtimeHttpClient) { configRealtimeHttpClient.b = false }
                    // An I/O failure leaves responseCode null, so it stays retryable. Only a code
                    // that d rejects stops retries.
                    if (responseCode != null && !ConfigRealtimeHttpClient.d(responseCode)) {
                        retryable = false
                    }
                    if (retryable) {
                        configRealtimeHttpClient.k(Date(System.currentTimeMillis()))
                    }
                    // A 200 response still takes the h() path even if d rejects it. Every other
                    // non-retryable code is reported as an error instead.
                    if (retryable || responseCode == 200) {
                        configRealtimeHttpClient.h()
                    } else {
                        var format = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // For 403, the server's error body replaces the generic message.
                        // httpURLConnection is non-null here because a status code was read from
                        // it.
                        if (responseCode == 403) {
                            format =
                                ConfigRealtimeHttpClient.f(httpURLConnection!!.errorStream)
                        }
                        // responseCode is non-null here because retryable can only become false
                        // when a code was read.
                        val firebaseRemoteConfigServerException =
                            FirebaseRemoteConfigServerException(responseCode!!, format, 0)
                        configRealtimeHttpClient.g(firebaseRemoteConfigServerException)
                    }
                }
                return Tasks.e(null)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kind 9 hands the whole batch of persisted events to c.p in one call, inside the
            // guard's critical section.
            9 -> (primary as Uploader).c.p(
                secondary as Iterable<PersistedEvent>
            )

            else -> {
                val uploader = primary as Uploader
                val iterable = (secondary as Map<String?, Int>).entries
                // Every other kind records one dropped-event count per key, with the reason
                // INVALID_PAYLOD. For example, an entry of 5 under some key logs 5 drops for that
                // key.
                for (next in iterable) {
                    uploader.i.i(
                        next.value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        next.key
                    )
                }
            }
        }
        // Both branches yield null as the critical-section result.
        return null
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        when (kind) {
            3 -> {
                val activity = primary as MoreSettingActivity
                val activityMoreSettingBinding = secondary as ActivityMoreSettingBinding
                var textView = activityMoreSettingBinding.screenOnStatusText

                if (isChecked) {
                    PreferenceHelper.setKeepScreenOn(isChecked)
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. The window flag is
                    // changed together with the saved preference, so the two stay in step.
                    activity.window.addFlags(128)
                    textView.text = activity.getStringRes(R.string.off)
                } else {
                    PreferenceHelper.setKeepScreenOn(isChecked)
                    activity.window.clearFlags(128)
                    textView.text = activity.getStringRes(R.string.on)
                }


            }

            4 -> {
                val alarmAdapter = primary as AlarmAdapter
                val alarmEntity = secondary as AlarmEntity
                // The toggled alarm is the entity bound when this dispatcher was created, not one
                // looked up from the switch.
                alarmAdapter.listener.onAlarmToggled(
                    alarmEntity
                )
            }

            else -> {
                val callAlarmAdapter = primary as CallAlarmAdapter
                val alarmEntity2 = secondary as AlarmEntity
                callAlarmAdapter.listener.onAlarmToggled(
                    alarmEntity2
                )
            }
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.b(
            primary as ModelManager.TaskHandler,
            secondary as Model,
            file
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activityMainBinding = primary as ActivityMainBinding
        val mainActivity = secondary as MainActivity
        val itemId = item.itemId
        val textView = activityMainBinding.titleText
        val nonSwappableViewPager = activityMainBinding.viewPager
        // Each tab maps to a fixed pager page: alarm 0, clock 1, timer 2, stopwatch 3. Each branch
        // also clears hasPendingTab and records the selected id.
        if (itemId == R.id.navAlarm) {

            logEventWithValue(
                "MainActivity",
                "alarmMenuClick"
            )
            nonSwappableViewPager.currentItem = 0
            textView.text = mainActivity.getStringRes(R.string.alarm)
            mainActivity.updateMenuVisibility(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.navAlarm
            return true
        }
        if (itemId == R.id.navClock) {
            logEventWithValue(
                "MainActivity",
                "worldClockMenuClick"
            )
            nonSwappableViewPager.currentItem = 1
            textView.text = mainActivity.getStringRes(R.string.clock2)
            mainActivity.updateMenuVisibility(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.navClock
            return true
        }
        val ivAddTimer = activityMainBinding.menuAddImage
        if (itemId == R.id.navTimer) {
            logEventWithValue(
                "MainActivity",
                "timerMenuClick"
            )
            nonSwappableViewPager.currentItem = 2
            textView.text = mainActivity.getStringRes(R.string.timer)
            mainActivity.updateMenuVisibility(1)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.navTimer
            // The argument is true exactly when there are no timers, because
            // isEmpty().compareTo(true) == 0 is the same as isEmpty().
            mainActivity.getTimerFragment(nonSwappableViewPager)
                .updateViewVisibility(
                    TimerFragment.timerHolders.isEmpty().compareTo(true) == 0
                )
            // The add-timer button is shown only while at least one timer exists. The stopwatch
            // tab always hides it.
            ivAddTimer.visibility =
                if (TimerFragment.timerHolders.isNotEmpty()) View.VISIBLE else View.GONE
            return true
        }
        if (itemId == R.id.navStop) {
            logEventWithValue(
                "MainActivity",
                "stopWatchMenuClick"
            )
            nonSwappableViewPager.currentItem = 3
            textView.text = mainActivity.getStringRes(R.string.stop_watch)
            mainActivity.updateMenuVisibility(0)
            MainActivity.hasPendingTab = false
            MainActivity.pendingTabId = R.id.navStop
            ivAddTimer.visibility = View.GONE
            return true
        }
        // Returning false for an unknown id tells NavigationBarView not to mark the item as
        // selected.
        return false
    }

    override fun onShake() {
        CodelessManager.b(
            primary as FetchedAppSettings,
            secondary as String
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            2 -> {
                val consentInformation = primary as ConsentInformation
                val mainActivity = secondary as MainActivity
                // When b() reports true, the form is loaded and shown with a
                // ConsentFormDismissedHandler, and the reset and toast below are skipped.
                if (consentInformation.b()) {
                    val googleMobileAdsConsentManager = ConsentFormDismissedHandler()
                    zza.a(mainActivity).c().b(
                        mainActivity,
                        googleMobileAdsConsentManager
                    )
                    return
                }
                // Otherwise the stored consent state is cleared and the user is notified.
                consentInformation.reset()
                showToast(mainActivity, mainActivity.getStringRes(R.string.userConfiguration))
            }

            else -> {
                val activity = primary as Activity
                val completeListener =
                    secondary as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
                val dismissedListener = ConsentCompletionForwarder(completeListener)
                // When c() reports true, gathering completes at once with a null error, and no
                // form is loaded.
                if (zza.a(activity).b().c()) {
                    dismissedListener.onConsentFormDismissed(null)
                } else {
                    val formLoader = zza.a(activity).c()
                    zzco.a()
                    val successListener = zzbi(activity, dismissedListener)
                    val failureListener = zzbj(dismissedListener)
                    zzco.a()
                    // Only a previously cached form is used. With no cached form, the failure
                    // listener receives an error instead.
                    val cachedForm = formLoader.c.get() as zzbm?
                    if (cachedForm == null) {
                        failureListener.a(zzg(3, "No available form can be built.").a())
                    } else {
                        (formLoader.a.a() as zzas).a(cachedForm).b().a()
                            .b(successListener, failureListener)
                    }
                }
            }
        }
    }
}
