/*
 * Keeps up to two app-open ads, each with its load time: appOpenAd, shown on process start, and
 * resumeAppOpenAd, shown by showResumeAd. An ad counts as usable only within four hours of
 * loading. As activity callbacks the manager tracks currentActivity and requests a start ad on
 * each resume. When it is registered as a process lifecycle observer, ON_START runs onResume,
 * which shows that ad behind a ResumeLoadingDialog. LoadCallback fills a slot when a load
 * finishes, while AppOpenAdCallback and ResumeAdCallback empty the slots and set or clear the
 * static isShowingAd.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvirio.clock.alarmclock.NewAds.Dialog.ResumeLoadingDialog;
import com.lorvirio.clock.alarmclock.NewAds.Event.MyLogEventManager;
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils;
import com.lorvirio.clock.alarmclock.R;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Shown over the current activity just before the app-open ad. AppOpenAdCallback dismisses it
     * when the ad ends or fails to show.
     */
    public ResumeLoadingDialog loadingDialog = null;

    /**
     * Created lazily by the synchronized getInstance; volatile makes the assignment visible to
     * other threads.
     */
    public volatile static AppOpenManager instance;

    /**
     * Keep track of the application.
     */
    public Application application;


    public AppOpenAd appOpenAd = null;
    public AppOpenAd resumeAppOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Milliseconds from Date.getTime. At 0 the difference in isAdAvailable is far above four
     * hours, so an ad never loaded counts as unavailable.
     */
    public long appOpenAdLoadTime = 0; // thời điểm load open app ad thành công
    public long resumeAdLoadTime = 0; // thời điểm load open app ad thành công

    /**
     * Static, so every instance shares it. The e() overrides of both callbacks set it; their b()
     * overrides and a failed start-ad show clear it. onResume shows nothing while it is true.
     */
    public static boolean isShowingAd;
    public boolean enabled = true;

    /** The screens switch app-open ads off under these names; all of them mean enabled. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAppOpenAdEnabled() {
        return enabled;
    }

    public void setAppOpenAdEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAppResumeEnabled() {
        return enabled;
    }

    public void setAppResumeEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The static isShowingAd, reached through the instance. */
    public boolean isShowingAd() {
        return isShowingAd;
    }

    public void setShowingAd(boolean showingAd) {
        isShowingAd = showingAd;
    }
    public Activity currentActivity;

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * While true, onResume returns before any other check and leaves skipNextResume untouched.
     */
    public boolean suspended = false;
    // Bỏ qua lần quảng cáo resume tiếp theo lúc từ backgroup vào foreground
    public boolean skipNextResume = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (!enabled) {
            return;
        }

        if (suspended) {
            return;
        }

        // nếu biến skipNextResume == true thì sẽ bỏ qua resume ad
        if (skipNextResume) {
            // It is reset as it causes the skip, so only one start is skipped.
            skipNextResume = false;
            return;
        }

        // Excluded activities are matched by fully qualified class name, so a subclass of an
        // excluded class is not excluded.
        for (Class<?> activityClass : excludedActivities) {
            if (activityClass.getName().equals(currentActivity.getClass().getName())) {
                return;
            }
        }

        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // If an ad is already showing or no fresh start ad is held, the else branch requests
            // one instead of showing anything.
            if (!isShowingAd && isAdAvailable(false)) {
                boolean canShowAd = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (canShowAd) {
                    try {
                        // A dialog left over from an earlier start is dismissed before a new one
                        // is made, and errors from dismiss are ignored.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            try {
                                loadingDialog.dismiss();
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }

                        loadingDialog = new ResumeLoadingDialog(currentActivity, R.style.DialogFullScreen);
                        try {
                            loadingDialog.show();
                        } catch (Exception exception) {
                            // If the dialog cannot be shown, the method returns and the ad stays
                            // in its slot for a later start.
                            return;
                        }
                    } catch (Exception exception) {
                        exception.getMessage();
                    }

                    if (appOpenAd != null) {
                        // The callback is set before show, so AppOpenAdCallback can release the ad
                        // and close the dialog.
                        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                        appOpenAd.show(currentActivity);
                    }

                }
            } else {
                loadAd(false);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * isResume selects which slot and which load time LoadCallback fills.
     */
    public final void loadAd(boolean isResume) {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable(isResume)) {
            return;
        }

        // Each call that gets past the check starts a new request and replaces loadCallback, so
        // every call made before a load finishes issues its own request.
        loadCallback = new LoadCallback(this, isResume);

        String adUnitId;
        if (isResume) {
            adUnitId = "ca-app-pub-0000000000000000/0000000000";
        } else {
            boolean adsEnabled = AdUtils.adsEnabled;
            adUnitId = "ca-app-pub-0000000000000000/0000000000";
        }
        // Loads with the application field as the Context. The result arrives in LoadCallback,
        // which stores it in the slot chosen by isResume.
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), loadCallback);
        boolean adsEnabled = AdUtils.adsEnabled;
    }

    /**
     * Check if ad exists and can be shown.
     */
    public final boolean isAdAvailable(boolean isResume) {
        long loadTime = 0;
        if (isResume)
            loadTime = resumeAdLoadTime;
        else
            loadTime = appOpenAdLoadTime;
        // Example: for an ad loaded exactly four hours ago the difference is 14,400,000 ms, which
        // is not less than 4 × 3,600,000, so the ad counts as expired even though its slot is
        // non-null.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        boolean wasLoadTimeLessThanNHoursAgo =
                dateDifference < (numMilliSecondsPerHour * 4) ;
        if (isResume)
            return resumeAppOpenAd != null && wasLoadTimeLessThanNHoursAgo;
        else
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // onResume, showResumeAd and the callbacks all use this field both for the dialog and for
        // show.
        currentActivity = activity;
        Objects.toString(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Objects.toString(activity);
        if (activity.getClass().getName().equals(AdActivity.class.getName())) {
            // không load open ad khi đang show quảng cáo
        } else {
            // Every other resumed activity requests a start ad, and loadAd returns at once when a
            // fresh one is already held.
            loadAd(false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, and stays null
        // until the next start or resume sets it again.
        currentActivity = null;
    }

    /**
     * onResume reads this list; for activities whose classes are added here, no start ad is shown.
     */
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();

    /**
     * Shows only resumeAppOpenAd, and does nothing when it is null. ResumeAdCallback handles its
     * callbacks.
     */
    public static void showResumeAd(AppOpenManager manager) {
        AppOpenAd ad = manager.resumeAppOpenAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new ResumeAdCallback(manager));
            manager.resumeAppOpenAd.show(manager.currentActivity);
        }
    }

    static class RunnablePlaceholder implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }

    /**
     * One is created per loadAd call, and it fills the slot that matches its isResume flag.
     */
    static class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public final AppOpenManager manager;
        public final boolean isResume;

        public LoadCallback(AppOpenManager appOpenManager, boolean isResume) {
            this.manager = appOpenManager;
            this.isResume = isResume;
        }

        /**
         * A failed load leaves the slot and its load time as they were, so a later loadAd tries
         * again.
         */
        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        @Override
        public final void onAdLoaded(AppOpenAd appOpenAd) {
            boolean isResume = this.isResume;
            AppOpenManager appOpenManager = this.manager;
            if (isResume) {
                appOpenManager.resumeAppOpenAd = appOpenAd;
                // The paid listener gets this callback, the ad, and 1 for a resume ad or 0 for a
                // start ad.
                appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this, appOpenAd, 1));
                // The load time is stamped after the slot is set, and isAdAvailable measures the
                // four-hour window from it.
                appOpenManager.resumeAdLoadTime = new Date().getTime();
            }
            else {
                appOpenManager.appOpenAd = appOpenAd;
                appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this, appOpenAd, 0));
                appOpenManager.appOpenAdLoadTime = new Date().getTime();
            }
        }
    }

    /**
     * showResumeAd attaches this to the resume slot's ad.
     */
    static class ResumeAdCallback extends FullScreenContentCallback {
        public final AppOpenManager appOpenManager;

        public ResumeAdCallback(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }

        @Override
        public final void a() {
            AppOpenManager appOpenManager = this.appOpenManager;
            Activity activity = appOpenManager.currentActivity;
            if (activity != null) {
                // Logged with a null ad id, unlike AppOpenAdCallback.
                MyLogEventManager.logAdEvent(activity, null);
            }
        }

        @Override
        public final void b() {
            AppOpenManager appOpenManager = this.appOpenManager;
            // Empties the resume slot and resets the shared showing flag, then requests the next resume
            // ad through loadAd(true).
            appOpenManager.resumeAppOpenAd = null;
            AppOpenManager.isShowingAd = false;
            appOpenManager.loadAd(true);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        @Override
        public final void e() {
            AppOpenManager appOpenManager = this.appOpenManager;
            // Sets the shared flag and empties the resume slot, so showResumeAd does nothing until
            // loadAd(true) fills it again.
            AppOpenManager.isShowingAd = true;
            appOpenManager.resumeAppOpenAd = null;
        }
    }

    /**
     * onResume attaches this just before it shows the start ad.
     */
    static class AppOpenAdCallback extends FullScreenContentCallback {
        public final AppOpenManager appOpenManager;

        public AppOpenAdCallback(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }

        @Override
        public final void a() {
            AppOpenManager appOpenManager = this.appOpenManager;
            Activity activity = appOpenManager.currentActivity;
            if (activity != null) {
                boolean adsEnabled = AdUtils.adsEnabled;
                String adId = "ca-app-pub-0000000000000000/0000000000";
                // Logged only while an activity is current.
                MyLogEventManager.logAdEvent(activity, adId);
            }
        }

        @Override
        public final void b() {
            AppOpenManager appOpenManager = this.appOpenManager;
            // Empties the start slot, clears the flag and closes the loading dialog. Unlike
            // ResumeAdCallback it requests no new ad and leaves that to the next onActivityResumed
            // or onResume.
            appOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Dialog dialog = appOpenManager.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                try {
                    appOpenManager.loadingDialog.dismiss();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            AppOpenManager appOpenManager = this.appOpenManager;
            Activity activity = appOpenManager.currentActivity;
            // The dialog is dismissed only if the current activity is alive; the slot and the flag
            // are cleared in every case, so a failed ad is not shown again.
            if (activity != null && !activity.isDestroyed()) {
                Dialog dialog = appOpenManager.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        appOpenManager.loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
            appOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
        }

        @Override
        public final void d() {
            AppOpenManager appOpenManager = this.appOpenManager;
            if (appOpenManager.currentActivity != null) {
            }
        }

        @Override
        public final void e() {
            AppOpenManager appOpenManager = this.appOpenManager;
            // Sets the shared flag and empties the start slot. Until b() or a show failure clears
            // the flag, onResume takes its else branch and calls loadAd(false).
            AppOpenManager.isShowingAd = true;
            appOpenManager.appOpenAd = null;
        }
    }
}
