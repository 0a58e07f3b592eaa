package com.lorvirio.clock.alarmclock.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAd
import com.lorvirio.clock.alarmclock.NewAds.ads.MyAdCallback
import com.lorvirio.clock.alarmclock.NewAds.application.AdUtils
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.SystemApiHelper
import com.lorvirio.clock.alarmclock.adapters.ViewPagerFragmentAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityMainBinding
import com.lorvirio.clock.alarmclock.databinding.AppDrawerBinding
import com.lorvirio.clock.alarmclock.databinding.DialogCallPermissionBinding
import com.lorvirio.clock.alarmclock.databinding.DialogExitBinding
import com.lorvirio.clock.alarmclock.databinding.DialogMiuiPermissionBinding
import com.lorvirio.clock.alarmclock.databinding.DialogRateBinding
import com.lorvirio.clock.alarmclock.dialogs.CallPermissionClickableSpan
import com.lorvirio.clock.alarmclock.dialogs.CallPermissionDialog
import com.lorvirio.clock.alarmclock.dialogs.NotificationPermissionDialog
import com.lorvirio.clock.alarmclock.extensions.getAppOpAllowedStatus
import com.lorvirio.clock.alarmclock.extensions.getColorCompat
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.isAppOpAllowed
import com.lorvirio.clock.alarmclock.extensions.isInternetConnected
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.populateClockCountries
import com.lorvirio.clock.alarmclock.fragments.AlarmFragment
import com.lorvirio.clock.alarmclock.fragments.StopWatchFragment
import com.lorvirio.clock.alarmclock.fragments.WorldClockFragment
import com.lorvirio.clock.alarmclock.helper.NonSwappableViewPager
import com.lorvirio.clock.alarmclock.helper.PermissionHelper
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.PermissionListener
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment
import app.dialogs.listeners.DialogDismissClickListener
import app.dialogs.listeners.PermissionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainActivity : AppBaseActivity() {
    lateinit var mainBinding: ActivityMainBinding
    lateinit var fragmentAdapter: ViewPagerFragmentAdapter
    /**
     * Set to the binding root in onCreate; onResume applies the keep-screen-on preference through
     * it.
     */
    var drawerLayout: DrawerLayout? = null
    lateinit var alarmFragment: AlarmFragment
    lateinit var worldClockFragment: WorldClockFragment
    lateinit var timerFragment: TimerFragment
    lateinit var stopWatchFragment: StopWatchFragment
    lateinit var drawerBinding: AppDrawerBinding
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Rebuilt by each handleShowCase call that decides to show it; the goToSettings action reads
     * this field to dismiss the current instance.
     */
    lateinit var callPermissionDialog: CallPermissionDialog
    var selectedRating: Int = 5
    /**
     * Set once the rate sheet has actually been shown. After that, a back press on the first page
     * goes straight to the exit sheet for the rest of this activity instance.
     */
    var rateDialogShown: Boolean = false
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    /**
     * Read from the main_active_tab extra in onCreate. handleTabSelection applies the values 2 and
     * 3 once, then resets it to 0.
     */
    var mainActiveTab: Int = 0
    /**
     * Built once in onCreate and not cancelable by back or an outside touch; its permissionSwitch
     * reports to a MainActivityPermissionListener with the MIUI_SWITCH action.
     */
    lateinit var miuiPermissionDialog: Dialog
    lateinit var miuiPermissionBinding: DialogMiuiPermissionBinding
    lateinit var notificationDialog: NotificationPermissionDialog
    /**
     * While false, handleMiuiPermissionFlow shows miuiPermissionDialog instead of going on to
     * handleShowCase; it is not changed anywhere in this class.
     */
    var miuiPermissionChecked = false

    /**
     * Main-looper handler created in onCreate. requestOverlayPermission posts on it, and onDestroy
     * removes callbacks from it.
     */
    var handler: Handler? = null
    /**
     * Holds only the most recent OverlayHintRunnable, so onDestroy removes that one.
     */
    var pendingCallback: OverlayHintRunnable? = null

    // Never assigned here; the cancel action of the notification-denied dialog shows it when set.
    var overlayDialog: Dialog? = null

    // Names the listeners use for members of this activity.
    fun showCallPermissionDialog() = handleShowCase()
    fun checkXiaomiPermission() = handleMiuiPermissionFlow()
    fun requestMiuiPermission() = handleMiuiPermissionFlow()
    fun showBannerAd() = manageBannerAd()
    fun openExactAlarmSettings() = requestExactAlarmPermission()
    fun getTimerFragment(viewPager: NonSwappableViewPager) = findTimerFragment(viewPager)
    fun updateMenuState(selectedItem: Int) = updateMenuActions(selectedItem)
    fun showUpdateReadySnackbar() = updateReadySnackbar()

    /**
     * Drawer entries that open another screen close the drawer first.
     */
    fun handleNewIntent(intent: Intent) {
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(intent)
    }

    /**
     * Used instead of a new permission prompt after too many denials: the drawer closes and the
     * call-popup switch shows the stored setting again.
     */
    fun closeDrawerAndRefresh() {
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        drawerBinding.callPopupSwitch.isChecked = PreferenceHelper.isShowCallPopup
    }

    /**
     * The companion keeps view references beyond any single activity instance; the lint warning
     * for that is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Same view as mainBinding.mainViewPager, assigned in every onCreate. handleTabSelection
         * moves both references together.
         */
        var viewPager: NonSwappableViewPager? = null

        var menuAddImage: ImageView? = null

        var menuCancelTextView: TextView? = null

        /**
         * When true, onCreate and onResume use pendingTabId instead of the bottom bar's current
         * selection. onCreate fills pendingTabId with the alarm tab id while it is still 0.
         */
        var hasPendingTab: Boolean = false
        var pendingTabId: Int = 0

        /**
         * Fills stars one through rating and empties the rest. Rating 3 gives three filled and two
         * empty stars; 0 or below leaves all five empty, and anything above 5 fills all five. Both
         * drawables are looked up again on every call.
         */
        fun setRatingStars(activity: MainActivity, binding: DialogRateBinding, rating: Int) {
            val filledStar = AppCompatResources.getDrawable(activity, R.drawable.filled_star)
            val emptyStar = AppCompatResources.getDrawable(activity, R.drawable.empty_star)

            binding.apply {
                star1.setImageDrawable(if (rating >= 1) filledStar else emptyStar)
                star2.setImageDrawable(if (rating >= 2) filledStar else emptyStar)
                star3.setImageDrawable(if (rating >= 3) filledStar else emptyStar)
                star4.setImageDrawable(if (rating >= 4) filledStar else emptyStar)
                star5.setImageDrawable(if (rating >= 5) filledStar else emptyStar)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        // Initialize variables here
        drawerLayout = mainBinding.root
        menuAddImage = mainBinding.menuAddImage
        menuCancelTextView = mainBinding.menuCancelTextView
        viewPager = mainBinding.mainViewPager
        alarmFragment = AlarmFragment()
        worldClockFragment = WorldClockFragment()
        timerFragment = TimerFragment()
        stopWatchFragment = StopWatchFragment()
        // The drawer layout is included in the main layout, so its binding is bound to that
        // existing view instead of being inflated.
        drawerBinding = AppDrawerBinding.bind(mainBinding.drawerContent.root)
        miuiPermissionDialog = Dialog(this, R.style.RoundedCornersDialog).apply {
            window!!.setWindowAnimations(R.style.DialogAnimation)
        }
        // The dialog's content view is set once here and reused each time handleMiuiPermissionFlow
        // shows it.
        miuiPermissionBinding = DialogMiuiPermissionBinding.inflate(layoutInflater).also {
            miuiPermissionDialog.setContentView(it.root)
            miuiPermissionDialog.setCancelable(false)
            miuiPermissionDialog.setCanceledOnTouchOutside(false)
        }

        handler = Handler(Looper.getMainLooper())

        // 0 is treated as unset, so the alarm tab becomes the pending tab unless a caller stored
        // another id first.
        if (pendingTabId == 0) pendingTabId = R.id.alarmclock

        // Attach listeners
        // Listener for the Miui
        miuiPermissionBinding.permissionSwitch.setOnCheckedChangeListener(
            MainActivityPermissionListener(
                this,
                PermissionAction.MIUI_SWITCH
            )
        )

        // The call-popup preference is turned off whenever either the phone-state grant or overlay
        // drawing is missing, before the drawer switch below reads that preference.
        if (!PermissionHelper.hasPhoneStatePermission(this) || !Settings.canDrawOverlays(this)) {
            PreferenceHelper.setShowCallPopup(false)
        }

        // The theme switch shows the inverse of appthemepref: a stored false shows as checked. Its
        // listener stores !isChecked back, so checking the switch stores false.
        drawerBinding.themeSwitch.isChecked =
            !PreferenceHelper.sharedPreferences.getBoolean("appthemepref", false)
        drawerBinding.callPopupSwitch.isChecked = PreferenceHelper.isShowCallPopup

        // requestAppPermission runs in both branches; only the update check depends on
        // connectivity. When offline, NetworkChangeReceiver is registered to start the check
        // later, and any failure during registration is dropped.
        if (this.isInternetConnected) {
            requestAppPermission()
            checkForAppUpdate()
        } else {
            requestAppPermission()
            try {
                networkChangeReceiver = NetworkChangeReceiver()
                val intentFilter = IntentFilter().apply {
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }

                // From API 33 on, registration goes through SystemApiHelper; older levels use the
                // plain registerReceiver call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SystemApiHelper.registerNetworkReceiver(this, networkChangeReceiver, intentFilter)
                } else {
                    registerReceiver(networkChangeReceiver, intentFilter)
                }
            } catch (e: Exception) {
            }
        }
        // On API 33 and above, the banner is requested only when both the notification and
        // exact-alarm grants are present; below 33 it is always requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.hasNotificationPermission(this) && PermissionHelper.canScheduleExactAlarms2(
                    this
                )
            ) manageBannerAd()
        } else manageBannerAd()

        // getIntExtra returns 0 when the extra is absent, and handleTabSelection treats 0 as no
        // override.
        mainActiveTab = intent?.getIntExtra("main_active_tab", 0)!!

        // Replaces any manager that checkForAppUpdate created earlier in this method. If a
        // flexible update has already been downloaded, the install snackbar appears at once. If
        // the query fails, installUpdatedListener is registered on this manager.
        appUpdateManager = AppUpdateManagerFactory.create(this).also {
            it.getAppUpdateInfo().addOnSuccessListener {
                    appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    updateReadySnackbar()
                }
            }
                .addOnFailureListener{
                    appUpdateManager.registerListener(installUpdatedListener)
                }
        }

        // Preload the exit native ad
        val isAppRated = PreferenceHelper.sharedPreferences.getBoolean("isRateApppref", false)
        // When the app is already rated, a back press on the first page goes straight to
        // showExitDialog, so the exit native ad is preloaded now. For unrated users, the preload
        // happens when the rate sheet opens.
        if (isAppRated && isInternetConnected) {
            if(AdUtils.adsEnabled) {
                if ("ca-app-pub-0000000000000000/2222222222".isNotEmpty()) {
                    MyAd.getInstance().preloadNative(this)
                }
            }
        }

        // Store a default timer duration of five minutes when none is set
        val dur = PreferenceHelper.getDefaultDuration()!!

        // Only an empty stored value triggers the default; any existing value is kept as it is.
        if (dur.isEmpty()) {
            val hoursStr = "00"
            val minutesStr = "05"
            val secondsStr = "00"

            // Worked through: 0 + 5·60 + 0 = 300 s, so 300000 ms. Then 300 / 3600 = 0 hours, 300 %
            // 3600 / 60 = 5 minutes and 300 % 60 = 0 seconds, which are stored as 00:05:00.
            val totalMilliseconds = (secondsStr.toInt() + minutesStr.toInt() * 60 + hoursStr.toInt() * 3600) * 1000L

            var totalSeconds = totalMilliseconds / 1000
            val hours = totalSeconds / 3600
            totalSeconds %= 3600
            val minutes = totalSeconds / 60
            totalSeconds = totalMilliseconds / 1000 % 60
            val seconds = totalSeconds

            val formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            PreferenceHelper.setDefaultDuration(formattedTime)
        }

        mainBinding.mainViewPager.apply {
            // Pages are added in the order alarm 0, world clock 1, timer 2, stopwatch 3.
            // handleTabSelection, the back handler and findTimerFragment rely on these indices.
            fragmentAdapter = ViewPagerFragmentAdapter(supportFragmentManager).apply {
                with(fragments) {
                    add(alarmFragment)
                    add(worldClockFragment)
                    add(timerFragment)
                    add(stopWatchFragment)
                }
            }
            adapter = fragmentAdapter
            // With four pages, a limit of 4 covers every other page from any position, so no page
            // is torn down when the user switches tabs.
            offscreenPageLimit = 4
        }

        // This runs before the bottom navigation listener is attached below, so the selectedItemId
        // changes made inside handleTabSelection during onCreate reach no listener.
        if (hasPendingTab) {
            handleTabSelection(pendingTabId)
        } else handleTabSelection(mainBinding.bottomNavigation.selectedItemId)


        mainBinding.apply {
            bottomNavigation.setOnItemSelectedListener(CallbackDispatcher(1, this, this@MainActivity))
            menuDrawerImage.setOnClickListener(DrawerClickListener(this@MainActivity , DrawerAction.TOGGLE_DRAWER))
            menuAddImage.setOnClickListener(MainActionClickListener(this,this@MainActivity))
            menuCancelTextView.setOnClickListener(MainActionClickListener(this@MainActivity,this))
        }
        drawerBinding.run {
            versionTextView.text = packageManager.getPackageInfo(packageName, 0).versionName
        }

        mainBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Moves the content sideways along with the drawer. For example, with a 300 px
                // navigation view half open, offset 0.5 shifts the content by 150 px.
                mainBinding.contentLayout.translationX = slideOffset * mainBinding.navigationView.width
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        drawerBinding.apply {
            notificationItem.setOnClickListener(DrawerClickListener(this@MainActivity , DrawerAction.LANGUAGE))
            privacyItem.setOnClickListener(DrawerClickListener(this@MainActivity , DrawerAction.PRIVACY))
            callPopupItem.setOnClickListener(DrawerClickListener(this@MainActivity , DrawerAction.COLOR_THEME))
            themeSwitch.setOnCheckedChangeListener { _, isChecked ->
                PreferenceHelper.isAppTheme = !isChecked
            }
            // Setting this switch's isChecked from code also runs this listener when the value
            // changes, so onRequestPermissionsResult, onCallPermissionGranted and
            // closeDrawerAndRefresh all reach it.
            callPopupSwitch.setOnCheckedChangeListener(MainActivityPermissionListener(this@MainActivity, PermissionAction.SWITCH_CHECK_CHANGE))
            shareItem.setOnClickListener(DrawerClickListener(this@MainActivity,DrawerAction.SHARE))
            rateItem.setOnClickListener(DrawerClickListener(this@MainActivity, DrawerAction.RATE))
            moreAppsItem.setOnClickListener(DrawerClickListener(this@MainActivity,DrawerAction.MORE_SETTINGS))
            miuiItem.setOnClickListener(DrawerClickListener(this@MainActivity, DrawerAction.CONSENT))
        }

        // Populate the clock data once
        if (!PreferenceHelper.sharedPreferences.getBoolean("clockdataadeedpref", false)) {
            // The flag is written only after populateClockCountries returns. If that call throws,
            // the flag stays unset and the work runs again on the next onCreate.
            populateClockCountries(this)
            PreferenceHelper.sharedPreferences.edit().putBoolean("clockdataadeedpref", true).apply()
        }

        // Register a new back press handler
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Checked in order: an open drawer is closed; a page other than the alarm page returns
            // to the alarm page; on the alarm page, the rate sheet or the exit sheet appears.
            override fun handleOnBackPressed() {
                logEventWithValue("MainActivity", "onBackEvent")
                if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    return
                } else if (mainBinding.mainViewPager.currentItem != 0) {
                    // Both the pager and the bottom bar are set. The bar's listener is already
                    // attached at this point, and setting selectedItemId notifies it just as a tap
                    // does.
                    mainBinding.mainViewPager.currentItem = 0
                    mainBinding.bottomNavigation.selectedItemId = R.id.alarmclock
                    mainBinding.toolbarTitle.text = getStringRes(this@MainActivity, R.string.menu_alarm)
                    updateMenuActions(0)
                } else {
                    if (rateDialogShown) {
                        showExitDialog()
                        return
                    } else {
                        // The rate sheet is offered only while isRateApppref is false; otherwise
                        // the exit sheet shows directly.
                        if (!PreferenceHelper.sharedPreferences.getBoolean("isRateApppref", false)) {
                            val rateDialogBinding = DialogRateBinding.inflate(layoutInflater)
                            // A new sheet and binding are built on each qualifying back press.
                            // Each star listener gets this activity, the sheet's binding and its
                            // own RateDialogAction.
                            BottomSheetDialog(this@MainActivity, R.style.RoundedCornersDialog).apply {
                                window!!.setWindowAnimations(R.style.DialogAnimation)
                            }
                                .also {
                                    it.setContentView(rateDialogBinding.root)
                                    rateDialogBinding.apply {
                                        star1.setOnClickListener(
                                            RateOptionClickListener(
                                                this@MainActivity,
                                                this,
                                                RateDialogAction.STAR_1
                                            )
                                        )
                                        star2.setOnClickListener(
                                            RateOptionClickListener(
                                                this@MainActivity,
                                                this,
                                                RateDialogAction.STAR_2
                                            )
                                        )
                                        star3.setOnClickListener(
                                            RateOptionClickListener(
                                                this@MainActivity,
                                                this,
                                                RateDialogAction.STAR_3
                                            )
                                        )
                                        star4.setOnClickListener(
                                            RateOptionClickListener(
                                                this@MainActivity,
                                                this,
                                                RateDialogAction.STAR_4
                                            )
                                        )
                                        star5.setOnClickListener(
                                            RateOptionClickListener(
                                                this@MainActivity,
                                                this,
                                                RateDialogAction.STAR_5
                                            )
                                        )

                                        // The remind-later item is wired to the SUBMIT action and
                                        // the cancel item to DISMISS; both listeners receive the
                                        // sheet itself.
                                        itemRemindMeLater.setOnClickListener(
                                            RateDialogClickListener(
                                                this@MainActivity,
                                                it,
                                                RateAppAction.SUBMIT
                                            )
                                        )
                                        itemCancel.setOnClickListener(
                                            RateDialogClickListener(
                                                this@MainActivity,
                                                it,
                                                RateAppAction.DISMISS
                                            )
                                        )
                                    }

                                    // rateDialogShown is set only when show actually ran, so the
                                    // next back press on the first page goes to the exit sheet.
                                    // The exit ad is preloaded at the same moment, when online
                                    // with ads enabled.
                                    if (!it.isShowing) {
                                        it.show()
                                        if (this@MainActivity.isInternetConnected) {
                                            if(AdUtils.adsEnabled) {
                                                MyAd.getInstance().preloadNative(this@MainActivity)
                                            }
                                        }
                                        rateDialogShown = true
                                    }
                                }
                        } else {
                            showExitDialog()
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 110 is handled here; checkOverlayPermission uses it to request
        // READ_PHONE_STATE.
        if (requestCode == 110) {
            // A grant moves on to the overlay step unless overlay drawing is already allowed. An
            // empty result array, which Android delivers when the request is interrupted, counts
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Settings.canDrawOverlays(this@MainActivity)) {
                    onCallPermissionGranted()
                } else {
                    requestOverlayPermission()
                }
            } else {
                // The denial count is increased and written under permissiondeniedcountpref. When
                // the count PreferenceHelper reports is above 2, the app details screen opens
                // instead of another prompt. For example, the third denial gives 3, which opens
                // settings.
                val deniedCount = PreferenceHelper.permissionDeniedCount + 1
                PreferenceHelper.sharedPreferences.edit().putInt("permissiondeniedcountpref", deniedCount).apply()

                if (PreferenceHelper.permissionDeniedCount > 2) {
                    openAppSettings()
                }
                // Setting isChecked runs the switch's change listener when the value actually
                // changes, so this also reaches MainActivityPermissionListener.
                drawerBinding.callPopupSwitch.isChecked = false
                PreferenceHelper.setShowCallPopup(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Titles and menu icons are refreshed on every resume, so they match the pending tab or
        // the bar's current item.
        if (hasPendingTab) {
            setToolbarTitle(pendingTabId)
        } else {
            setToolbarTitle(mainBinding.bottomNavigation.selectedItemId)
        }
        // Read again on each resume, so a change to the preference made on another screen applies
        // when the user returns.
        drawerLayout!!.keepScreenOn = PreferenceHelper.isKeepScreenOn
        // Pattern: day without padding, full month name in the default locale, comma, four-digit
        // year.
        drawerBinding.run {
            dateTextView.text =
                SimpleDateFormat("d MMMM, yyyy", Locale.getDefault()).format(
                    Calendar.getInstance().time
                )
        }
    }

    /**
     * Removes the pending OverlayHintRunnable so it cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.let { h ->
            pendingCallback?.let { r -> h.removeCallbacks(r) }
        }
        // The receiver is created only when onCreate ran offline, hence the initialization check
        // before unregistering.
        if (::networkChangeReceiver.isInitialized) unregisterReceiver(networkChangeReceiver)
        // appUpdateManager is always assigned by the end of onCreate, so this access does not hit
        // an uninitialized lateinit.
        appUpdateManager.unregisterListener(installUpdatedListener)
    }

    /**
     * Runs on every Wi-Fi state or connectivity broadcast. When Wi-Fi or mobile reports available
     * and isInternetConnected agrees, it starts a fresh update check, so several broadcasts can
     * start several checks. Any exception is dropped.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                val mobileNetwork =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if ((wifiNetwork != null && wifiNetwork.isAvailable) || (mobileNetwork != null && mobileNetwork.isAvailable)) {
                    if (context.isInternetConnected) {
                        this@MainActivity.checkForAppUpdate()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The launchers are property initializers, which run during construction, before the activity
     * starts, as registerForActivityResult requires. Each forwards its result to a
     * MainActivityPermissionListener tagged with its own PermissionAction.
     */
    val dialogResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityPermissionListener(this, PermissionAction.DIALOG_RESULT)::onActivityResult
        )

    /**
     * Receives the return from the overlay settings screen opened by requestOverlayPermission.
     */
    val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityPermissionListener(this, PermissionAction.OVERLAY)::onActivityResult
        )

    /**
     * Takes a permission name; requestAppPermission passes POST_NOTIFICATIONS.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MainActivityPermissionListener(this, PermissionAction.NOTIFICATION)::onActivityResult
        )

    /**
     * Launched from other classes; its result is tagged CALL_PERMISSION_SETTINGS.
     */
    val callPermissionSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityPermissionListener(this, PermissionAction.CALL_PERMISSION_SETTINGS)::onActivityResult
        )

    /**
     * Used by openAutoStartSettings.
     */
    val autoStartLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityPermissionListener(this, PermissionAction.AUTO_START)::onActivityResult
        )

    /**
     * Used by requestExactAlarmPermission.
     */
    val exactAlarmLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityPermissionListener(this, PermissionAction.EXACT_ALARM)::onActivityResult
        )

    fun checkMiuiPermissionStatus() {
        if (Build.MANUFACTURER.lowercase() == "xiaomi" && isAppOpAllowed(this@MainActivity)) {
            val permissionStatus = getAppOpAllowedStatus(this@MainActivity) == true
        }
    }

    /**
     * Closes the drawer first, then 150 ms later on the main looper turns app-open ads off and
     * launches the given intent. The result goes to autoStartLauncher.
     */
    fun openAutoStartSettings(autoStartIntent: Intent) {
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        Handler(Looper.getMainLooper()).postDelayed({
            AppOpenManager.getInstance().enabled = false
            autoStartLauncher.launch(autoStartIntent)
        }, 150)
    }

    /**
     * On API levels above R (31 and up), it returns adapter page 2 directly. On older levels,
     * instantiateItem returns the fragment for the pager's current page, so the cast holds only
     * while the timer page, index 2, is current.
     */
    fun findTimerFragment(viewPager: NonSwappableViewPager): TimerFragment {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            fragmentAdapter.getItem(2) as TimerFragment
        } else {
            fragmentAdapter.instantiateItem(viewPager, viewPager.currentItem) as TimerFragment
        }
    }

    /**
     * The last step of the startup permission chain. It shows the call-permission dialog only when
     * ads are initialized, islocalizeseconftimepref is true, the call popup is off, and the
     * phone-state grant or overlay drawing is missing. In every other case it stops after the
     * first check.
     */
    fun handleShowCase() {
        // When getSplashSecondTime returns 1, app-open ads are switched back on and a launch event
        // is logged, whether or not the dialog follows.
        if (PreferenceHelper.getSplashSecondTime() == 1) {
            AppOpenManager.getInstance().enabled = true
            logEventWithValue("Launch_MainActivity","onCreate")
        }

        val isLocalize2ndTime = PreferenceHelper.sharedPreferences.getBoolean("islocalizeseconftimepref", false)
        val isPopupShown = PreferenceHelper.isShowCallPopup
        val isAdInitialized = AdUtils.adInitialized

        if (isAdInitialized && isLocalize2ndTime && !isPopupShown) {
            if ((!PermissionHelper.hasPhoneStatePermission(this) || !Settings.canDrawOverlays(this))) {
                // A new dialog is built on each qualifying call, cancelable by back or an outside
                // touch; its content is inflated fresh each time.
                callPermissionDialog = CallPermissionDialog(this, R.style.RoundedCornersDialog).apply permissionDialog@{
                    val callPermissionBinding = DialogCallPermissionBinding.inflate(layoutInflater)
                    window!!.setWindowAnimations(R.style.DialogAnimation)
                    setContentView(callPermissionBinding.root)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)

                    callPermissionBinding.apply {
                        headline.isSelected = true
                        bodyText.isSelected = true

                        val text = getStringRes(this@MainActivity , R.string.call_permission_des)
                        val link = getStringRes(this@MainActivity , R.string.link)
                        val spannableString = SpannableString(text)
                        // indexOf finds the first case-sensitive match of the link text. The
                        // clickable span and the primary-colour span both cover exactly that run,
                        // and LinkMovementMethod below makes the clickable span respond to taps.
                        val startIndex = text.indexOf(link, 0, false)
                        val endIndex = startIndex + link.length

                        // Apply SpannableString to TextView
                        spannableString.setSpan(
                            CallPermissionClickableSpan(this@MainActivity),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(this@MainActivity.getColorCompat(R.color.colorPrimary)),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        descriptionText.text = spannableString
                        descriptionText.movementMethod = LinkMovementMethod.getInstance()

                        // Dismisses this dialog before checkOverlayPermission, which may open a
                        // system prompt or a settings screen.
                        goToSettings.setOnClickListener(PermissionClickListener(object : PermissionListener {
                            override fun onPermissionResult() {
                                if (callPermissionDialog.isShowing) {
                                    callPermissionDialog.dismiss()
                                }
                                this@MainActivity.checkOverlayPermission()
                            }
                        }))

                        // The center icon only dismisses the dialog; the permission state is left
                        // unchanged.
                        centerIcon.setOnClickListener(DialogDismissClickListener(this@permissionDialog))
                    }
                }
                if (!callPermissionDialog.isShowing) {
                    callPermissionDialog.show()
                }
            }
        }
    }

    /**
     * miuiPermissionDialog can appear only when the manufacturer matches the one checked here. If
     * the app op can be queried and reports allowed, the dialog is skipped; otherwise it is shown
     * while miuiPermissionChecked is false. Every other path, including any exception, goes on to
     * handleShowCase.
     */
    fun handleMiuiPermissionFlow() {
        val manufacturer = Build.MANUFACTURER.lowercase()
        if (manufacturer == "xiaomi") {
            try {
                if (isAppOpAllowed(this)) {
                    // The !! turns a null status into an exception, which the catch below sends to
                    // handleShowCase.
                    val customPermissionEnabled = getAppOpAllowedStatus(this)!!
                    if (customPermissionEnabled) {
                        handleShowCase()
                        return
                    }
                }

                if (!miuiPermissionChecked) {
                    if (!miuiPermissionDialog.isShowing) {
                        miuiPermissionDialog.show()
                    }
                } else {
                    handleShowCase()
                }
            } catch (e: Exception) {
                handleShowCase()
            }
        } else {
            handleShowCase()
        }
    }

    /**
     * Creates a fresh manager on each call and registers installUpdatedListener on it. The
     * flexible flow starts only when an update is available and that type is allowed; the download
     * then runs in the background, and the listener shows the install snackbar when it completes.
     */
    fun checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(installUpdatedListener)
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            }
        }
    }

    fun onCallPermissionGranted() {
        // Turns the call popup on and mirrors it in the drawer switch, which runs the switch's
        // listener if the value changed. App-open ads, switched off before the permission screens,
        // are enabled again.
        PreferenceHelper.setShowCallPopup(true)

        drawerBinding.callPopupSwitch.isChecked = PreferenceHelper.isShowCallPopup
        // Re-enable app open ads
        AppOpenManager.getInstance().enabled = true
        logEventWithValue("MainActivity","Call Permission Granted")
    }

    /**
     * Makes the banner child layout visible, then either asks MyAd for a native ad in bannerAdView
     * or hides the outer bannerAdContainer. The container is hidden when offline, when ads are
     * disabled, or when the ad closes or fails to show.
     */
    fun manageBannerAd() {
        // Show container
        mainBinding.run {
            mainBannerAdChildLayout.visibility = View.VISIBLE
            if (isInternetConnected) {
                if(AdUtils.adsEnabled) {
                    if ("ca-app-pub-0000000000000000/1111111111".isNotEmpty()) {
                        MyAd.getInstance().showNativeAd(
                            this@MainActivity,
                            mainBinding.bannerAdView,
                            object : MyAdCallback() {
                                override fun onAdClosed() {
                                    mainBinding.bannerAdContainer.visibility = View.GONE
                                }

                                override fun onAdFailedToShow() {
                                    mainBinding.bannerAdContainer.visibility = View.GONE
                                }

                            })
                    } else {
                        bannerAdContainer.visibility = View.GONE
                    }
                } else {
                    bannerAdContainer.visibility = View.GONE
                }
            } else {
                bannerAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Every branch shows the add icon and hides the cancel text. For the stopwatch tab, callers
     * hide the add icon after this call.
     */
    fun updateMenuActions(selectedItem: Int) {
        mainBinding.run {
            if (selectedItem == 1) {
                if(TimerFragment.timerHolders.isNotEmpty()){
                    menuAddImage.visibility = View.VISIBLE
                    menuCancelTextView.visibility = View.GONE
                }else{
                    menuAddImage.visibility = View.VISIBLE
                    menuCancelTextView.visibility = View.GONE
                }
            } else {
                menuAddImage.visibility = View.VISIBLE
                menuCancelTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Opens this app's details screen through dialogResultLauncher, 150 ms after closing the
     * drawer, with app-open ads off. onRequestPermissionsResult calls it once the phone-state
     * denial count passes 2.
     */
    fun openAppSettings() {
        // Close the navigation drawer if open
        mainBinding.drawerLayout.let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            AppOpenManager.getInstance().enabled = false
            dialogResultLauncher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
            )
        }, 150)
    }

    // Alert shown when the notification permission was denied
    fun showNotificationDeniedDialog() {
        logEventWithValue("Launch_MainActivity" , "Notification Denied")
        // The alert is not cancelable, so the user must pick settings or cancel. Each button goes
        // to a PermissionDialogClickListener with its own PermissionDialogAction.
        AlertDialog.Builder(this).run {
            setCancelable(false)
            setTitle(getStringRes(this@MainActivity , R.string.alert_dialog_title))
            setMessage(getStringRes(this@MainActivity , R.string.alert_dialog_message))
            setPositiveButton(
                getStringRes(this@MainActivity , R.string.alert_dialog_settings),
                PermissionDialogClickListener(this@MainActivity, PermissionDialogAction.GOTO_SETTINGS)
            )
            setNegativeButton(
                resources.getString(R.string.cancel),
                PermissionDialogClickListener(this@MainActivity, PermissionDialogAction.CANCEL_DIALOG)
            )
            create().show()
        }
    }

    /**
     * The start of the permission chain. On API 33 and above it asks for notifications first; with
     * notifications granted it checks exact alarms, and only with both present does it go on to
     * handleMiuiPermissionFlow. Below 33 it goes straight there. After each dialog, the next step
     * depends on the launcher results.
     */
    fun requestAppPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasNotificationPermission(this)) {
                notificationDialog = NotificationPermissionDialog(
                    this,
                    getStringRes(this , R.string.enable_notifications),
                    getStringRes(this , R.string.notifications_body_text),
                    object : PermissionListener {
                        override fun onPermissionResult() {
                            logEventWithValue("Launch_MainActivity", "Notification Dialog Allow")
                            notificationDialog.dismiss()
                            // App-open ads are switched off before the system prompt appears;
                            // onCallPermissionGranted and handleShowCase turn them back on.
                            AppOpenManager.getInstance().enabled = false
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                )
                notificationDialog.show()

            } else {
                if (PermissionHelper.canScheduleExactAlarms2(this@MainActivity)) {
                    handleMiuiPermissionFlow()
                } else {
                    // The exact-alarm dialog reuses the notificationDialog field, so only the
                    // latest of the two dialogs is referenced.
                    notificationDialog = NotificationPermissionDialog(
                        this,
                        getStringRes(this , R.string.dialog_alert_permission_headline),
                        getStringRes(this , R.string.dialog_alert_permission_body),
                        object : PermissionListener {
                            override fun onPermissionResult() {
                                logEventWithValue("Launch_MainActivity", "Alarm Dialog Allow")
                                notificationDialog.dismiss()
                                requestExactAlarmPermission()
                            }
                        }
                    )
                    notificationDialog.show()
                }
            }
        } else {
            handleMiuiPermissionFlow()
        }
    }

    // Requests the phone state permission, then the 'Display over other apps' permission
    fun checkOverlayPermission() {
        // Three outcomes. With phone state missing, the drawer closes and READ_PHONE_STATE is
        // requested with code 110 after 100 ms. With phone state granted and overlay drawing
        // allowed, onCallPermissionGranted runs. With only overlay drawing missing,
        // requestOverlayPermission runs.
        if (!PermissionHelper.hasPhoneStatePermission(this)) {
            // Disable app open ad resume temporarily
            AppOpenManager.getInstance().enabled = false

            // Close the navigation drawer if open
            mainBinding.drawerLayout.let {
                if (it.isDrawerOpen(GravityCompat.START)) {
                    it.closeDrawer(GravityCompat.START)
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
                requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 110)
            }, 100)
        } else if (Settings.canDrawOverlays(this@MainActivity)) {
            onCallPermissionGranted()
        } else {
            requestOverlayPermission()
        }
    }

    /**
     * The call popup stays off until the overlay grant is confirmed. OverlayHintRunnable is
     * posted 1200 ms after launch on one manufacturer and 800 ms on others. The reference is kept
     * so onDestroy can remove it.
     */
    fun requestOverlayPermission() {
        PreferenceHelper.setShowCallPopup(false)
        // Disable app open ad resume temporarily
        AppOpenManager.getInstance().enabled = false
        // If the launch throws, the exception is dropped and no OverlayHintRunnable is posted.
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this@MainActivity.packageName)
            )

            overlayPermissionLauncher.launch(intent)

            // A fresh runnable is made on each call. handler!! relies on onCreate having created
            // the handler.
            pendingCallback = OverlayHintRunnable(this@MainActivity)
            val delay =
                if ("oppo".equals(Build.MANUFACTURER, ignoreCase = true)) 1200L else 800L
            handler!!.postDelayed(pendingCallback!!, delay)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Opens the system exact-alarm screen for this package, with app-open ads off; the result goes
     * to exactAlarmLauncher. The settings action exists from API 31 on, and requestAppPermission
     * reaches this method only on 33 and above.
     */
    fun requestExactAlarmPermission() {
        AppOpenManager.getInstance().enabled = false
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
            data = Uri.parse("package:$packageName")
        }
        exactAlarmLauncher.launch(intent)
    }

    /**
     * Builds a new exit sheet on each call. The native ad goes into the sheet's exitNativeAds and
     * exitlayoutNative views, and callNativeAdLayout is hidden when offline, when ads are off, or
     * when the ad closes or fails. The exit item gets a RateDialogClickListener built from the
     * sheet and this activity.
     */
    fun showExitDialog() {
        val exitDialogBinding = DialogExitBinding.inflate(layoutInflater)
        val rateDialog =
            BottomSheetDialog(this@MainActivity, R.style.RoundedCornersDialog_EXIT).apply {
                window!!.setWindowAnimations(R.style.DialogAnimation)
            }
                .also {
                    it.setContentView(exitDialogBinding.root)
                    if (this@MainActivity.isInternetConnected) {
                        if(AdUtils.adsEnabled) {
                            if ("ca-app-pub-0000000000000000/2222222222".isNotEmpty()) {
                                MyAd.getInstance().showExitNative(
                                    this@MainActivity,
                                    it.findViewById<FrameLayout>(R.id.exitNativeAds),
                                    it.findViewById<RelativeLayout>(R.id.exitlayoutNative),
                                    object : MyAdCallback() {
                                        override fun onAdClosed() {
                                            exitDialogBinding.callNativeAdLayout.visibility = View.GONE
                                        }

                                        override fun onAdFailedToShow() {
                                            exitDialogBinding.callNativeAdLayout.visibility = View.GONE
                                        }
                                    })
                            } else {
                                exitDialogBinding.callNativeAdLayout.visibility = View.GONE
                            }
                        } else {
                            exitDialogBinding.callNativeAdLayout.visibility = View.GONE
                        }
                    } else {
                        exitDialogBinding.callNativeAdLayout.visibility = View.GONE
                    }
                    exitDialogBinding.itemExit.setOnClickListener(
                        RateDialogClickListener(
                            it,
                            this@MainActivity
                        )
                    )
                }
        if (!rateDialog.isShowing) {
            rateDialog.show()
        }
    }

    /**
     * DOWNLOADED shows the install snackbar, and INSTALLED unregisters this listener from the
     * manager currently held. Other install states are ignored.
     */
    val installUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(installState: InstallState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED)
                this@MainActivity.updateReadySnackbar()
            else if (installState.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager.unregisterListener(this)
            }
        }
    }

    /**
     * Maps a bottom-bar item id to its title and menu state. The timer passes 1 to
     * updateMenuActions, and the stopwatch hides the add icon afterwards. An unknown id changes
     * nothing.
     */
    fun setToolbarTitle(selectedItem: Int) {
        if (selectedItem == R.id.alarmclock) {
            updateMenuActions(0)
            mainBinding.toolbarTitle.text = getStringRes(this@MainActivity,R.string.menu_alarm)
        } else if (selectedItem == R.id.timer) {
            updateMenuActions(1)
            mainBinding.toolbarTitle.text = getStringRes(this@MainActivity , R.string.timer)
        } else if (selectedItem == R.id.stopWatch) {
            updateMenuActions(0)
            mainBinding.toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_stopwatch)
            mainBinding.menuAddImage.makeGone()
        } else if (selectedItem == R.id.worldClock) {
            updateMenuActions(0)
            mainBinding.toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_clock)
        }
    }

    /**
     * The snackbar stays until the user acts. Install calls completeUpdate, which installs the
     * downloaded flexible update and restarts the app. A view with id mainFrame must exist in the
     * current layout.
     */
    fun updateReadySnackbar() {
        val snackbar = Snackbar.make(findViewById(R.id.mainFrame), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Install") {
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(getColor(R.color.colorPrimary))
        snackbar.show()
    }

    /**
     * For the four known ids, it sets the title, the bottom bar, the pager and the companion
     * viewPager, which is the same view. The stopwatch also hides the add icon, and an unknown id
     * leaves the page unchanged. The viewPager!! calls rely on onCreate having set it.
     */
    fun handleTabSelection(itemId: Int) {
        mainBinding.run {
            if (itemId == R.id.alarmclock) {
                mainViewPager.currentItem = 0
                toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_alarm)
                bottomNavigation.selectedItemId = R.id.alarmclock
                viewPager!!.currentItem = 0
            } else if (itemId == R.id.worldClock) {
                toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_clock)
                mainViewPager.currentItem = 1
                bottomNavigation.selectedItemId = R.id.worldClock
                viewPager!!.currentItem = 1
            } else if (itemId == R.id.timer) {
                bottomNavigation.selectedItemId = R.id.timer
                toolbarTitle.text = getStringRes(this@MainActivity , R.string.timer)
                mainViewPager.currentItem = 2
                viewPager!!.currentItem = 2
            } else if (itemId == R.id.stopWatch) {
                toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_stopwatch)
                bottomNavigation.selectedItemId = R.id.stopWatch
                mainViewPager.currentItem = 3
                viewPager!!.currentItem = 3
                menuAddImage.makeGone()
            }
        }
        // mainActiveTab is applied after the itemId branch of the first call. While it is 2 or 3,
        // that page is the timer or stopwatch whatever itemId was passed.
        when (mainActiveTab) {
            // Timer override: page 2 with its title, and the bottom bar set to match.
            2 -> {
                mainBinding.run {
                    bottomNavigation.selectedItemId = R.id.timer
                    mainViewPager.currentItem = 2
                    viewPager!!.currentItem = 2
                    toolbarTitle.text = getStringRes(this@MainActivity , R.string.timer)
                }
            }

            // Stopwatch override: page 3 with its title, and the add icon hidden as in the
            // stopwatch branch above.
            3 -> {
                mainBinding.run {
                    bottomNavigation.selectedItemId = R.id.stopWatch
                    mainViewPager.currentItem = 3
                    viewPager!!.currentItem = 3
                    toolbarTitle.text = getStringRes(this@MainActivity , R.string.menu_stopwatch)
                    menuAddImage.makeGone()
                }
            }
        }
        // The tab from the intent applies once; later taps choose freely.
        mainActiveTab = 0
    }
}
