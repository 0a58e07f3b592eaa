package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.ListAdapter

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarmads.GoogleMobileAdsConsentManager
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.fragments.FragmentDialogClickListener
import com.lorvirio.clock.alarmclock.fragments.StopWatchFragment
import com.lorvirio.clock.alarmclock.fragments.WorldClockFragment
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.SwipeHelper
import com.lorvirio.clock.alarmclock.worldclock.ClockController
import com.lorvirio.clock.alarmclock.worldclock.ClockCountry
import com.lorvirio.clock.alarmclock.worldclock.ClockRepository
import com.lorvirio.clock.alarmclock.worldclock.ClockVisibilityUpdater
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

// Shared callback implementation; `kind` selects the behaviour and `target` is the object it acts on.
class b_2(
    val kind: Int,
    val target: Any
) : InputConnectionCompat.OnCommitContentListener,
    OnPaidEventListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ActivityResultCallback<Any?>,
    SwipeHelper.UnderlayButtonClickListener,
    FileDownloadTask.Callback,
    DaemonRequest.Callback,
    LoginClient.OnCompletedListener,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    BiConsumer<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    EventListener.Factory {
    override fun onActivityResult(obj: Any?) {
        // Kind 3 handles the notification permission result. Every other kind forwards an
        // ActivityResult to LoginFragment.
        when(kind) {
            3 -> {
                val stopWatchFragment: StopWatchFragment = target as StopWatchFragment
                val isGranted = obj as Boolean
                // The dialog appears only when permission was denied and no rationale is to be
                // shown. A plain denial that still allows a rationale shows nothing.
                if (!isGranted && !PermissionHelper.shouldShowNotificationRationale(stopWatchFragment.requireActivity() as AppCompatActivity)) {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(
                            stopWatchFragment.requireContext()
                        )
                    // The user may dismiss the dialog without choosing the settings button.
                    builder.setCancelable(true)
                    builder.setTitle(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_tittle
                        )
                    )
                    builder.setMessage(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_desc
                        )
                    )
                    builder.setPositiveButton(
                        getStringRes(
                            stopWatchFragment.requireContext(),
                            R.string.miss_permission_go_to_setting
                        ),
                        FragmentDialogClickListener(
                            1,
                            stopWatchFragment
                        )
                    )
                    builder.create().show()
                }
            }
            else -> {
                LoginFragment.h(target as Function1<*, *>, obj as ActivityResult)
            }
        }
    }

    /**
     * The logger held in target is not used. The event is only serialised with the shared session
     * encoder.
     */
    override fun apply(value: Any?) : Any{
        val eventGDTLogger: EventGDTLogger = target as EventGDTLogger
        val sessionEvent: SessionEvent = value as SessionEvent
        return SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent).toByteArray()
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener).onConsentGatheringComplete(
            formError
        )
    }

    /**
     * The incoming result is ignored. The continuation always yields an already completed task
     * holding the captured fetch response.
     */
    override fun then(result: Any?): Task<Any?> {
        val fetchResponse: ConfigFetchHandler.FetchResponse = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult(fetchResponse)
    }

    override fun create(call: Call): EventListener = EventListener.a(target as EventListener, call)

    /**
     * The kind picks the continuation. 21 cleans up a sent crash report, 22 releases a latch, 23
     * chains the task built by a Callable, and any other kind runs a Runnable.
     */
    override fun then(task: Task<Any?>): Any? {
        if (kind == 21) {
            val sessionReportingCoordinator = target as SessionReportingCoordinator
            val logger = Logger.b
            // A successful task yields true even when the report file could not be deleted. That
            // case is only logged at a different level. A failed task yields false.
            return if (task.p()) {
                val reportWithSessionId = task.l() as CrashlyticsReportWithSessionId
                logger.a(3)
                val reportFile = reportWithSessionId.b()
                if (reportFile.delete()) {
                    reportFile.getPath()
                    logger.a(3)
                } else {
                    reportFile.getPath()
                    logger.a(5)
                }
                true
            } else {
                task.k()
                logger.a(5)
                false
            }
        } else if (kind == 22) {
            // Counting down lets a thread blocked on this latch carry on. The continuation's own
            // result is always null.
            val countDownLatch = target as CountDownLatch
            countDownLatch.countDown()
            return null
        } else if (kind == 23) {
            return (target as Callable<*>).call() as Task<*>
        } else {
            (target as Runnable).run()
            // The Runnable runs before this line, so the returned task is already complete with a
            // null result.
            return Tasks.forResult(null)
        }
    }

    // This callback always throws.
    override fun onPaidEvent(adValue: AdValue) {
        throw NullPointerException()
    }

    /**
     * Kinds 12, 13 and 14 run a single store or uploader call. Any other kind hands every context
     * from the store to the scheduler, each with the value 1.
     */
    override fun execute(): Any? {
        when (kind) {
            12 -> {
                return (target as EventStore).g()
            }
            13 -> {
                (target as Uploader).i.a()
                return null
            }
            14 -> {
                return (target as ClientHealthMetricsStore).f()
            }
            else -> {
                val workInitializer: WorkInitializer = target as WorkInitializer
                val iterator = (workInitializer.b.R() as Iterable<TransportContext>).iterator()
                while (iterator.hasNext()) {
                    workInitializer.c.a(iterator.next(), 1)
                }
                return null
            }
        }
    }

    /**
     * This runs once the deferred dependency is available. Kind 19 stores the native crash
     * component. Otherwise the remote config listener is registered with the provided instance.
     */
    override fun handle(provider: Provider<Any?>) {
        val logger = Logger.b
        if (kind == 19) {
            val crashlyticsNativeComponentDeferredProxy =
                target as CrashlyticsNativeComponentDeferredProxy
            logger.a(3)
            crashlyticsNativeComponentDeferredProxy.b.set(provider.get() as CrashlyticsNativeComponent)
            return
        }
        val crashlyticsRemoteConfigListener =
            target as CrashlyticsRemoteConfigListener
        (provider.get() as FirebaseRemoteConfigInterop).a(crashlyticsRemoteConfigListener)
        logger.a(3)
    }

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        val view = target as View
        var extras: Bundle? = bundle
        // Flag bit 1 is InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. Only from
        // API 25 is the permission requested here, and only when the editor asked for it.
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            try {
                // If this call throws, the commit is refused with false and no content reaches the
                // view.
                inputContentInfoCompat.a.b()
            } catch (e: Exception) {
                return false
            }
            val inputContentInfo = inputContentInfoCompat.a.d() as Parcelable
            // The extras are copied into a new Bundle rather than written into the caller's, so
            // the caller's bundle is never changed.
            extras = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            // The content info travels under this key so a receiver can reach it from the extras.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val impl = inputContentInfoCompat.a
        val clipData = ClipData(
            impl.getDescription(),
            ClipData.Item(impl.a())
        )
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(impl.c())
        builder.setExtras(extras)
        // performReceiveContent returns the part nobody consumed. A null result means the view
        // took everything, and only then is the commit reported as handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * i is a position in the adapter's current list, so a stale or out-of-range position throws.
     */
    override fun onClick(i: Int) {
        val worldClockFragment = target as WorldClockFragment
        logEventWithValue("WorldClockFragment", "onDeleteWorldClock")
        val controller: ClockController = worldClockFragment.clockController
        val adapterClock: ListAdapter<*, *> = worldClockFragment.clockAdapter
        val clockId = (adapterClock.currentList[i] as ClockCountry).clockId
        val repository = controller.repository
        // The clock is hidden by setting its visibility to false, not deleted. The database work
        // runs on the shared executor, off the calling thread.
        AppDatabase.executor.execute(ClockVisibilityUpdater(repository as ClockRepository, clockId, false))
    }

    override fun onComplete(file: File) {
        (null as ModelManager.TaskHandler.Companion).a(target as List<*>, file)
    }

    /**
     * Kinds 6 and 7 go to the choose and create dialogs. Any other kind goes to the switch dialog.
     */
    override fun onCompleted(graphResponse: GraphResponse) {
        when (this.kind) {
            6 -> ContextChooseDialog.a(target as ContextChooseDialog, graphResponse)
            7 -> ContextCreateDialog.b(target as ContextCreateDialog, graphResponse)
            else -> ContextSwitchDialog.a(target as ContextSwitchDialog, graphResponse)
        }
    }

    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean = BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, commandArguments)

    /**
     * Kind 17 draws for the carousel mask layout. Any other kind draws for the navigation view.
     */
    override fun run(canvas: Canvas) {
        when (this.kind) {
            17 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun onCompleted(imageResponse: ImageResponse) = ProfilePictureView.a(target as ProfilePictureView, imageResponse)

    override fun onCompleted(result: LoginClient.Result) = LoginFragment.i(target as LoginFragment, result)
}
