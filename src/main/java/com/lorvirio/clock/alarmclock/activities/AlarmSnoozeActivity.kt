/*
 * Shows and edits an alarm's snooze settings: whether snooze is on, the interval between snoozes
 * and how many times it repeats. onCreate reads the starting values from the intent extras and
 * builds two fixed option lists. It hands each list, with its current value, to a RecyclerView
 * adapter. Row taps come back through ResultSelectionListener and overwrite intervalValue or
 * repeatValue with that row's snoozeId, where -1 stands for the custom choice. The on/off state
 * dims the labels and disables both adapters, while the switch and the custom number picker report
 * to SnoozeSettingsListener, which is given this activity.
 */
package com.lorvirio.clock.alarmclock.activities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.IntervalAdapter
import com.lorvirio.clock.alarmclock.adapters.RepeatAlarmAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityAlarmSnoozeBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.getThemeColor
import com.lorvirio.clock.alarmclock.extensions.getThemeColorWithAlpha
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.interfaces.ResultSelectionListener
import com.lorvirio.clock.alarmclock.model.AlarmSnoozeModel

class AlarmSnoozeActivity : AppBaseActivity() {

    lateinit var alarmSnoozeBinding: ActivityAlarmSnoozeBinding
    lateinit var headerBinding: AppHeaderBinding
    lateinit var intervalList: ArrayList<AlarmSnoozeModel>
    lateinit var intervalAdapter: IntervalAdapter
    lateinit var repeatList: ArrayList<AlarmSnoozeModel>
    lateinit var repeatAlarmAdapter: RepeatAlarmAdapter
    /**
     * These defaults hold only when the launching intent has no extras at all. Once any extra
     * exists, a missing interval or repeat key yields -1 instead of 5 or 3.
     */
    var snoozeEnabled = false
    var intervalValue = 5
    var repeatValue = 3

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        alarmSnoozeBinding = ActivityAlarmSnoozeBinding.inflate(layoutInflater)

        setContentView(alarmSnoozeBinding.root)

        logEventWithValue(AlarmSnoozeActivity::class.java.simpleName, "onCreate")

        if (intent.extras != null) {
            snoozeEnabled = intent.getBooleanExtra("isSnoozeEnabled", false)
            intervalValue = intent.getIntExtra("intervalValue", -1)
            repeatValue = intent.getIntExtra("repeatValue", -1)
        }

        headerBinding = AppHeaderBinding.bind(alarmSnoozeBinding.header.root)

        headerBinding.footerText.text = getStringRes(this, R.string.snooze_settings)

        // While snooze is off, both labels use the theme color at 60% alpha, so they read as
        // inactive next to the active switch state.
        if (snoozeEnabled) {
            alarmSnoozeBinding.snoozeSwitch.isChecked = true
            alarmSnoozeBinding.statusText.text = getStringRes(this, R.string.on)
            alarmSnoozeBinding.intervalLabel.setTextColor(this.getThemeColor())
            alarmSnoozeBinding.repeatLabel.setTextColor(this.getThemeColor())
        } else {
            alarmSnoozeBinding.snoozeSwitch.isChecked = false
            alarmSnoozeBinding.statusText.text = getStringRes(this, R.string.off)
            alarmSnoozeBinding.intervalLabel.setTextColor(this.getThemeColorWithAlpha(0.6f))
            alarmSnoozeBinding.repeatLabel.setTextColor(this.getThemeColorWithAlpha(0.6f))
        }

        // Both header icons get click handlers built with code 0, and the back icon's handler is
        // also given the binding.
        headerBinding.menuIcon.setOnClickListener(
            ActivityClickListener(
                0,
                this
            )
        )

        headerBinding.backIcon.setOnClickListener(
            ViewClickDispatcher(
                0,
                this,
                alarmSnoozeBinding
            )
        )

        // A value outside the preset options is shown in the custom picker
        when (intervalValue) {
            // Preset values already equal the snoozeId of a list row, so no custom UI is set up
            // for them.
            5, 10, 15, 30 -> {

            }

            else -> {
                // A value outside the presets is treated as a custom interval, so the real number
                // goes into the picker before intervalValue is overwritten below.
                alarmSnoozeBinding.customOption.visibility = View.VISIBLE
                alarmSnoozeBinding.customPicker.value = intervalValue

                // Example: 1 gives the singular "minute" label and 20 gives "minutes"; zero or a
                // negative value also takes the singular branch.
                if (intervalValue > 1)
                    alarmSnoozeBinding.unitLabel.text =
                        getStringRes(this, R.string.minutes)
                else
                    alarmSnoozeBinding.unitLabel.text =
                        getStringRes(this, R.string.minute)

                // This must stay before IntervalAdapter is built, because the adapter receives
                // intervalValue and -1 is the custom row's snoozeId. With an intent value of 20,
                // the picker keeps 20 while intervalValue becomes -1.
                intervalValue = -1
            }
        }

        // Row order is fixed: indexes 0 to 4 map to snoozeIds 5, 10, 15, 30 and -1. The selection
        // callback indexes this same list by position.
        intervalList = arrayListOf()
        intervalList.add(
            AlarmSnoozeModel(
                5,
                getStringRes(this, R.string.five_minutes)
            )
        )
        intervalList.add(
            AlarmSnoozeModel(
                10,
                getStringRes(this, R.string.ten_minutes)
            )
        )
        intervalList.add(
            AlarmSnoozeModel(
                15,
                getStringRes(this, R.string.fifteen_minutes)
            )
        )
        intervalList.add(
            AlarmSnoozeModel(
                30,
                getStringRes(this, R.string.thirty_minutes)
            )
        )
        intervalList.add(
            AlarmSnoozeModel(
                -1,
                getStringRes(this, R.string.custom)
            )
        )

        intervalAdapter =
            IntervalAdapter(intervalValue, this, object : ResultSelectionListener {

                override fun onResultSelected(position: Int) {

                    // Tapping index 2 sets intervalValue to 15. Choosing custom sets it to -1, and
                    // the actual minutes then live only in customPicker.
                    intervalValue = intervalList[position].snoozeId

                    // -1 marks the custom option
                    if (intervalValue == -1) {
                        alarmSnoozeBinding.customOption.makeVisible()
                    } else {
                        alarmSnoozeBinding.customOption.makeGone()
                    }
                }
            }, intervalList)

        alarmSnoozeBinding.intervalRecycler.layoutManager = LinearLayoutManager(
            this@AlarmSnoozeActivity,
            LinearLayoutManager.VERTICAL, false
        )
        alarmSnoozeBinding.intervalRecycler.adapter = intervalAdapter

        // Setting isDisabled alone does not redraw existing rows, so notifyDataSetChanged forces
        // them to bind again with the new flag.
        if (snoozeEnabled) {
            intervalAdapter.isDisabled = false
            intervalAdapter.notifyDataSetChanged()
        } else {
            intervalAdapter.isDisabled = true
            intervalAdapter.notifyDataSetChanged()
        }

        // Unlike the interval, a repeat value other than 3 or 5 reaches the adapter unchanged
        // rather than being rewritten to -1.
        repeatList = arrayListOf()
        repeatList.add(
            AlarmSnoozeModel(
                3,
                getStringRes(this, R.string.three_alarms_message)
            )
        )
        repeatList.add(
            AlarmSnoozeModel(
                5,
                getStringRes(this, R.string.five_alarms_message)
            )
        )
        repeatList.add(
            AlarmSnoozeModel(
                -1,
                getStringRes(this, R.string.custom_repeat),
            )
        )

        repeatAlarmAdapter =
            RepeatAlarmAdapter(repeatValue, this, object : ResultSelectionListener {

                override fun onResultSelected(position: Int) {
                    // Index 0 gives 3, index 1 gives 5 and index 2 gives -1 for the custom entry.
                    repeatValue = repeatList[position].snoozeId
                }
            }, repeatList)
        alarmSnoozeBinding.repeatRecycler.layoutManager = LinearLayoutManager(
            this@AlarmSnoozeActivity,
            LinearLayoutManager.VERTICAL, false
        )
        alarmSnoozeBinding.repeatRecycler.adapter = repeatAlarmAdapter

        if (snoozeEnabled) {
            repeatAlarmAdapter.isDisabled = false
            repeatAlarmAdapter.notifyDataSetChanged()
        } else {
            repeatAlarmAdapter.isDisabled = true
            repeatAlarmAdapter.notifyDataSetChanged()
        }

        // The switch and the picker share SnoozeSettingsListener, told apart only by the codes 0
        // and 1.
        alarmSnoozeBinding.snoozeSwitch.setOnCheckedChangeListener(
            SnoozeSettingsListener(
                this,
                0
            )
        )
        alarmSnoozeBinding.customPicker.setOnValueChangedListener(
            SnoozeSettingsListener(
                this,
                1
            )
        )

        // The callback disables itself before re-dispatching, so onBackPressed skips it and the
        // default back handling runs. Left enabled, it would call itself again without end.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                logEventWithValue(
                    AlarmSnoozeActivity::class.java.simpleName,
                    "onBackEvent"
                )
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
