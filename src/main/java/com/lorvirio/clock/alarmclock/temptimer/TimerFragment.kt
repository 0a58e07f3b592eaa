/*
 * Runs the countdown-timer tab: an hour, minute and second entry form driven by a keypad, and a
 * list of timers that is shown in the form's place once timers exist. Timer rows live in the
 * static timerList. tickRunnable reads that list every 200 ms, from onCreate to onDestroy, to
 * redraw running rows. refreshTimerList and loadTimers hand the list work to TimerRunnable in
 * modes 0 and 1, on the UI thread and on a one-shot background thread. Start, pause and stop taps
 * go to TimerManager, whose listener set reports state changes back through onTimerStateChanged.
 * onCreateView must succeed first, because onViewCreated, onResume and the entry helpers all read
 * binding without checks.
 */
package com.lorvirio.clock.alarmclock.temptimer

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.MainActivity
import com.lorvirio.clock.alarmclock.databinding.DialogMiuiPermissionBinding
import com.lorvirio.clock.alarmclock.databinding.FragmentTimerBinding
import com.lorvirio.clock.alarmclock.databinding.TimerpadBinding
import com.lorvirio.clock.alarmclock.dialogs.TitleDialog
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.timers.TimerController
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executors
import java.util.regex.Pattern
import java.util.stream.Collectors

class TimerFragment : Fragment(), TimerListener.TimerStateListener {
    lateinit var binding: FragmentTimerBinding
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * fragment. The view updates in tickRunnable rely on that being the main thread.
     */
    val handler = Handler()
    lateinit var timerpadBinding: TimerpadBinding
    @JvmField
    var currentTab = 0
    /** 0 while the next digit starts a field, 1 once its first digit is in. */
    @JvmField var digitPosition = 0
    @JvmField
    var pickerSubIndex = 0
    lateinit var titleDialog: TitleDialog
    lateinit var mainIcon: ImageView
    lateinit var mainLabel: TextView
    lateinit var timerController: TimerController
    lateinit var miuiDialogBinding: DialogMiuiPermissionBinding
    lateinit var miuiDialog: Dialog
    @JvmField
    var isDialogShown = false
    lateinit var hourValueView: TextView
    lateinit var hourUnitView: TextView
    lateinit var minuteValueView: TextView
    lateinit var minuteUnitView: TextView
    lateinit var secondValueView: TextView
    lateinit var secondUnitView: TextView

    // The names MainActionClickListener gives the six fields: unit and value of hours (1, 2),
    // minutes (3, 4) and seconds (5, 6).
    val label1 get() = hourUnitView
    val label2 get() = hourValueView
    val label3 get() = minuteUnitView
    val label4 get() = minuteValueView
    val label5 get() = secondUnitView
    val label6 get() = secondValueView

    /**
     * Registered as a field initializer, which meets the rule that launchers be registered before
     * the fragment is created. The granted flag goes to TimerPermissionListener mode 0.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), { TimerPermissionListener(this, 0).onActivityResult(it) }
    )

    /**
     * The settings-screen result goes to TimerPermissionListener mode 1, registered at
     * construction for the same reason.
     */
    @JvmField
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { TimerPermissionListener(this, 1).onActivityResult(it) }
    )

    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            for (timer in timerList) {
                val model = timer.model
                // Only rows in state 1, the state in which a tap on the icon pauses the timer, are
                // redrawn. Rows in other states keep their last text.
                if (model.timerState != 1) continue

                // Remaining time is the set-up length minus the real time elapsed since
                // timerStartTime. Because it uses elapsedRealtime, changes to the wall clock do
                // not shift it.
                timer.model.timerVisibleTime = model.timerSetUpTime - (SystemClock.elapsedRealtime() - model.timerStartTime)
                // Adds one second before dividing. For example, with 60000 ms set and 15500 ms
                // elapsed, 44500 ms remain; (44500 + 1000) / 1000 = 45, shown as 00:00:45. Hours
                // are not capped at 24.
                val totalSeconds = (model.timerVisibleTime + 1000) / 1000
                val hours = totalSeconds / 3600
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)

                val timerText = timer.itemView.findViewById<TimerTextView>(R.id.timer_message)
                timerText.text = timeFormatted
                timer.refreshDisplay()
            }
            // Reschedules itself whether or not any timer was redrawn, so the loop keeps going
            // until onDestroy clears the handler.
            handler.postDelayed(this, 200)
        }
    }
    fun loadTimers() {
        // Each call makes a fresh single-thread executor. shutdown lets the submitted
        // TimerRunnable finish and then ends the thread, so nothing more can be queued on it.
        val adapter = Executors.newSingleThreadExecutor()
        adapter.submit(TimerRunnable(this, 1))
        adapter.shutdown()
    }

    /**
     * Reads the default duration as colon-separated fields; for example, 00:05:30 becomes 0, 5 and
     * 30, shown as 00, 05 and 30. With fewer than three fields the views keep their text, and a
     * non-numeric field throws NumberFormatException from toInt.
     */
    fun showSavedTime() {
        val saved = PreferenceHelper.getDefaultDuration()
        val parts = splitTime(saved)
        if (parts != null && parts.size >= 3) {
            binding.hourValue.setText(formatTwoDigits(parts[0].toInt()))
            binding.minuteValue.setText(formatTwoDigits(parts[1].toInt()))
            binding.secondValue.setText(formatTwoDigits(parts[2].toInt()))
        }
    }

    /**
     * Called through the TimerManager listener set. Only the first holder with a matching id is
     * updated, and an unknown id does nothing.
     */
    override fun onTimerStateChanged(timerId: Int, state: Int) {
        for (timer in timerList) {
            if (timer.model.timerId == timerId) {
                timer.updateProgress(state)
                break
            }
        }
    }
    fun refreshTimerList() {
        // Runs TimerRunnable mode 0 on the UI thread, so it may be called from any thread while
        // the fragment is attached; requireActivity throws otherwise.
        requireActivity().runOnUiThread(TimerRunnable(this, 0))
    }

    /**
     * The button's tag is its row's index in timerList, and an untagged button is ignored. State 4
     * stops the timer and hands the button and holder to TimerStartCallback 500 ms later. State 1
     * pauses the timer, and every other state starts it.
     */
    fun onTimerButtonClick(button: ImageView) {
        val id = button.id
        val index = button.tag
        if (index != null) {
            val holder = timerList[index as Int]
            when (id) {
                R.id.timerIcon -> {
                    val model = holder.model
                    val state = model.timerState
                    if (state == 4) {
                        TimerManager.instance.stopTimer(requireActivity().application, button.context, model, false)
                        // Handler(callback) binds to the calling thread's looper, so
                        // TimerStartCallback runs there once the 500 ms delay passes.
                        Handler(TimerStartCallback(this, button, holder)).sendEmptyMessageDelayed(0, 500)
                    } else if (state == 1) {
                        TimerManager.instance.pauseTimer(requireActivity().application, button.context, model)
                    } else {
                        TimerManager.instance.startTimer(requireActivity().application, button.context, model)
                    }
                }

                // Cancel stops the timer whatever its state, with the same false flag as the state
                // 4 path.
                R.id.timerCancel -> {
                    TimerManager.instance.stopTimer(
                        requireActivity().application, button.context, holder.model, false
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // A new ViewModelStore is made on each onCreate, so this TimerController belongs to this
        // fragment instance only. It is not shared with the activity or kept across recreation.
        timerController = ViewModelProvider(ViewModelStore(), factory)[TimerController::class.java]
        // Starts the tick loop and the state-change subscription. onDestroy undoes both, so they
        // span the fragment's whole life rather than the life of its view.
        handler.post(tickRunnable)
        TimerManager.instance.listeners.add(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_timer, container, false)
        // Bind the layout; the id of the first missing view is reported
        var missingId = R.id.guideline
        // hourTitle, minuteTitle, timerSetupLayout, timerDisplayLayout and timerDigitsLayout must
        // exist, but they are not kept in the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
            missingId = R.id.hourTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.hourTitle) != null) {
                missingId = R.id.hourUnit
                val hourUnit = ViewBindings.findChildViewById<TextView>(view, R.id.hourUnit)
                if (hourUnit != null) {
                    missingId = R.id.hourValue
                    val hourValue = ViewBindings.findChildViewById<TextView>(view, R.id.hourValue)
                    if (hourValue != null) {
                        missingId = R.id.minuteTitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.minuteTitle) != null) {
                            missingId = R.id.minuteUnit
                            val minuteUnit = ViewBindings.findChildViewById<TextView>(view, R.id.minuteUnit)
                            if (minuteUnit != null) {
                                missingId = R.id.minuteValue
                                val minuteValue = ViewBindings.findChildViewById<TextView>(view, R.id.minuteValue)
                                if (minuteValue != null) {
                                    missingId = R.id.secondUnit
                                    val secondUnit = ViewBindings.findChildViewById<TextView>(view, R.id.secondUnit)
                                    if (secondUnit != null) {
                                        missingId = R.id.secondValue
                                        val secondValue = ViewBindings.findChildViewById<TextView>(view, R.id.secondValue)
                                        if (secondValue != null) {
                                            missingId = R.id.timerSetupLayout
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.timerSetupLayout) != null) {
                                                missingId = R.id.timerInputLayout
                                                val timerInputLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.timerInputLayout)
                                                if (timerInputLayout != null) {
                                                    missingId = R.id.timerDisplayLayout
                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.timerDisplayLayout) != null) {
                                                        missingId = R.id.timerpad
                                                        val timerpadView = ViewBindings.findChildViewById<View>(view, R.id.timerpad)
                                                        if (timerpadView != null) {
                                                            val timerpad = TimerpadBinding.bind(timerpadView)
                                                            missingId = R.id.timerDigitsLayout
                                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.timerDigitsLayout) != null) {
                                                                missingId = R.id.timerScrollView
                                                                val timerScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.timerScrollView)
                                                                if (timerScrollView != null) {
                                                                    missingId = R.id.textView
                                                                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                                                                    if (textView != null) {
                                                                        // The cast requires the layout root to be a
                                                                        // CoordinatorLayout and throws ClassCastException
                                                                        // otherwise.
                                                                        val rootLayout = view as CoordinatorLayout
                                                                        binding = FragmentTimerBinding(
                                                                            rootLayout, hourUnit, hourValue, minuteUnit, minuteValue,
                                                                            secondUnit, secondValue, timerInputLayout, timerpad,
                                                                            timerScrollView, textView
                                                                        )
                                                                        // The six field views are looked up again by the
                                                                        // same ids from the root, and the label getters
                                                                        // expose them under other names.
                                                                        hourValueView = rootLayout.findViewById(R.id.hourValue)
                                                                        hourUnitView = binding.root.findViewById(R.id.hourUnit)
                                                                        minuteValueView = binding.root.findViewById(R.id.minuteValue)
                                                                        minuteUnitView = binding.root.findViewById(R.id.minuteUnit)
                                                                        secondValueView = binding.root.findViewById(R.id.secondValue)
                                                                        secondUnitView = binding.root.findViewById(R.id.secondUnit)

                                                                        return binding.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed. getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " +
            view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeCallbacksAndMessages(null) clears every pending tick on this handler, which ends
        // the loop started in onCreate.
        TimerManager.instance.listeners.remove(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // A non-zero elapsedTime takes priority over the saved default. For example, 3725000 ms is
        // 3725 s, shown as 01, 02 and 05.
        if (elapsedTime != 0L) {
            val totalSeconds = elapsedTime / 1000L
            val hours = totalSeconds / 3600L
            val minutes = totalSeconds % 3600L / 60L
            val seconds = totalSeconds % 60L

            binding.hourValue.setText(formatTwoDigitsLong(hours))
            binding.minuteValue.setText(formatTwoDigitsLong(minutes))
            binding.secondValue.setText(formatTwoDigitsLong(seconds))
        } else {
            showSavedTime()
        }
        // Removing first keeps repeated resumes from stacking observers. The view lifecycle owner
        // ties the observer to the current view.
        timerController.timers.removeObservers(getViewLifecycleOwner())
        timerController.timers.observe(getViewLifecycleOwner(), TimerListObserver(this))
    }

    fun showSavedTimeAndTab() {
        // Moves digit entry back to the start of a field, reloads the saved default and selects
        // the minute field. The saved value must hold three fields here, because no size check is
        // made.
        digitPosition = 0
        val saved = PreferenceHelper.getDefaultDuration()
        val parts = splitTime(saved)
        binding.hourValue.setText(formatTwoDigits(parts[0].toInt()))
        binding.minuteValue.setText(formatTwoDigits(parts[1].toInt()))
        binding.secondValue.setText(formatTwoDigits(parts[2].toInt()))
        applyTabColors(requireContext(), 1)
    }

    fun updateViewVisibility(isTimerListEmpty: Boolean) {
        // Does nothing unless the fragment is attached, has a view and is visible, so a change
        // that arrives while hidden leaves the layout as it was.
        if (!isAdded || view == null || !isVisible) return
        binding.apply {
            // Exactly one of the timer list and the entry form is shown.
            if (isTimerListEmpty) {
                timerScrollView.visibility = View.GONE
                timerInputLayout.visibility = View.VISIBLE
            } else {
                timerScrollView.visibility = View.VISIBLE
                timerInputLayout.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the keypad again from the root of the keypad binding made in onCreateView.
        timerpadBinding = TimerpadBinding.bind(binding.timerpad.root)
        // These are static views of MainActivity, and !! throws if they are not set before this
        // fragment's view is created.
        mainIcon = MainActivity.menuAddImage!!
        mainIcon = MainActivity.menuAddImage!!
        mainLabel = MainActivity.menuCancelTextView!!
        showSavedTime()

        // The permission dialog can't be closed with back or an outside touch. Its switch, handled
        // by TimerPermissionListener mode 2, is the only control wired here.
        miuiDialog = Dialog(requireContext() , R.style.FullScreenDialog)
        miuiDialogBinding = DialogMiuiPermissionBinding.inflate(layoutInflater)
        miuiDialog.window!!.setWindowAnimations(R.style.CustomDialogSlideDown)
        miuiDialog.setContentView(miuiDialogBinding.rootCard)
        miuiDialog.setCancelable(false)
        miuiDialog.setCanceledOnTouchOutside(false)

        miuiDialogBinding.permissionSwitch.setOnCheckedChangeListener(TimerPermissionListener(this, 2))

        // Tab 1 shows the minute field in the selected color at start.
        applyTabColors(requireContext(), 1)
        refreshTimerList()

        // Setup listeners

        binding.hourValue.setOnClickListener(TimerButtonClickListener(this, 0))
        // Field taps use modes 0 to 2 in hour, minute and second order, the same order as the tabs
        // in applyTabColors.
        binding.minuteValue.setOnClickListener(TimerButtonClickListener(this, 1))
        binding.secondValue.setOnClickListener(TimerButtonClickListener(this, 2))

        // One listener in mode 3 is shared by nine keypad buttons, while button1, button12, the
        // text view and button7 each get a mode of their own.
        val pad = TimerButtonClickListener(this, 3)

        timerpadBinding.button6.setOnClickListener(pad)
        timerpadBinding.button11.setOnClickListener(pad)
        timerpadBinding.button10.setOnClickListener(pad)
        timerpadBinding.button4.setOnClickListener(pad)
        timerpadBinding.button3.setOnClickListener(pad)
        timerpadBinding.button9.setOnClickListener(pad)
        timerpadBinding.button8.setOnClickListener(pad)
        timerpadBinding.button2.setOnClickListener(pad)
        timerpadBinding.button5.setOnClickListener(pad)
        timerpadBinding.button1.setOnClickListener(TimerButtonClickListener(this, 4))
        timerpadBinding.button12.setOnClickListener(TimerButtonClickListener(this, 5))

        binding.textView.setOnClickListener(TimerButtonClickListener(this, 6))
        timerpadBinding.button7.setOnClickListener(TimerButtonClickListener(this, 7))
    }

    /**
     * Tabs 0, 1 and 2 give the hour, minute and second fields the theme's alarm_count_color and
     * the other fields onPrimary. Any other value leaves all six fields unselected. currentTab
     * records the choice.
     */
    fun applyTabColors(context: Context, selectedTab: Int) {
        currentTab = selectedTab
        val typedValue = TypedValue()
        // With resolveRefs set to true, references are followed, so typedValue.data holds the
        // final color value.
        context.theme.resolveAttribute(R.attr.alarm_count_color, typedValue, true)
        val selectedColor = typedValue.data
        val unselectedColor = ContextCompat.getColor(context, R.color.md_theme_onPrimary)

        binding.hourValue.setTextColor(if (selectedTab == 0) selectedColor else unselectedColor)
        binding.hourUnit.setTextColor(if (selectedTab == 0) selectedColor else unselectedColor)
        binding.minuteValue.setTextColor(if (selectedTab == 1) selectedColor else unselectedColor)
        binding.minuteUnit.setTextColor(if (selectedTab == 1) selectedColor else unselectedColor)
        binding.secondValue.setTextColor(if (selectedTab == 2) selectedColor else unselectedColor)
        binding.secondUnit.setTextColor(if (selectedTab == 2) selectedColor else unselectedColor)
    }

    companion object {
        @JvmField
        val timerList = ArrayList<TimerChildHolder>()
        /** The same list under the name MainActivity and its tab listener use. */
        val timerHolders get() = timerList
        @JvmField
        var elapsedTime: Long = 0

        /**
         * Pattern.split drops trailing empty fields, so 10:20: gives two parts. The stream copies
         * the parts into a List.
         */
        fun splitTime(timeString: String): List<String> {
            val split = Pattern.compile(":").split(timeString)
            return Arrays.stream(split).collect(Collectors.toList())
        }

        @JvmStatic
        fun formatTwoDigits(value: Int): String {
            return String.format(Locale.getDefault(), "%02d", value)
        }

        /**
         * String.format prints null for a null value rather than throwing.
         */
        fun formatTwoDigitsLong(value: Long?): String {
            return String.format(Locale.getDefault(), "%02d", value)
        }
    }

    interface Lazy<T>
}
