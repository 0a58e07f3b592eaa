/*
 * Lets the user pick repeat days for an alarm. The "repeatAlarmValue" extra seeds repeatValue,
 * which goes to RepeatDayAdapter with seven day rows. Each selection the adapter reports through
 * RepeatDayListener overwrites the activity's public fields. The header's menu icon and done text
 * get RepeatDayClickListener instances told apart by index 0 and 1.
 */
package com.lorvirio.clock.alarmclock.activities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.RepeatDayAdapter
import com.lorvirio.clock.alarmclock.databinding.ActivityRepeatDayBinding
import com.lorvirio.clock.alarmclock.databinding.AppHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.interfaces.RepeatDayListener
import com.lorvirio.clock.alarmclock.model.RepeatModel

class RepeatDayActivity : AppBaseActivity() {

    lateinit var repeatDayBinding: ActivityRepeatDayBinding

    lateinit var headerBinding: AppHeaderBinding
    lateinit var repeatDayAdapter: RepeatDayAdapter

    /**
     * Before any report, selected is false and repeatValue holds the intent value.
     */
    var selected: Boolean = false
    var repeatValue: String = ""

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repeatDayBinding = ActivityRepeatDayBinding.inflate(layoutInflater)

        setContentView(repeatDayBinding.root)

        logEventWithValue(javaClass.simpleName, "onCreate")

        if (intent.extras != null) {
            // getStringExtra returns null for an absent key, and toString on that null gives the
            // text "null". A bundle without this key therefore leaves repeatValue as "null" rather
            // than empty.
            repeatValue =
                intent.getStringExtra("repeatAlarmValue").toString()
        }

        val repeatList: ArrayList<RepeatModel> = arrayListOf()

        headerBinding = AppHeaderBinding.bind(repeatDayBinding.appHeader.rootLayout)

        headerBinding.footerText.text = getStringRes(R.string.repeat_txt)
        headerBinding.menuIcon.setOnClickListener(RepeatDayClickListener(this, 0))

        headerBinding.headerEndImage.visibility = View.GONE
        headerBinding.headerDoneTextImage.visibility = View.VISIBLE


        headerBinding.headerDoneTextImage.setOnClickListener(RepeatDayClickListener(this, 1))


        repeatDayBinding.run {
            // Rows run Monday to Sunday in this order. Each pairs a localized label with a fixed
            // three-letter key that is the same in every language.
            repeatList.add(RepeatModel(getStringRes(R.string.mon_txt), "Mon"))
            repeatList.add(RepeatModel(getStringRes(R.string.tue_txt), "Tue"))
            repeatList.add(RepeatModel(getStringRes(R.string.wed_txt), "Wed"))
            repeatList.add(RepeatModel(getStringRes(R.string.thu_txt), "Thu"))
            repeatList.add(RepeatModel(getStringRes(R.string.fri_txt), "Fri"))
            repeatList.add(RepeatModel(getStringRes(R.string.sat_txt), "Sat"))
            repeatList.add(RepeatModel(getStringRes(R.string.sun_txt), "Sun"))


            repeatDayAdapter =
                RepeatDayAdapter(this@RepeatDayActivity, repeatList, repeatValue, object :
                    RepeatDayListener {
                    override fun onRepeatSelected(value: String, isSelected: Boolean) {


                        // The adapter's string replaces the stored one whole.
                        repeatValue = value
                        selected = isSelected
                    }

                })

            val linearLayoutManager =
                LinearLayoutManager(this@RepeatDayActivity, RecyclerView.VERTICAL, false)

            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = repeatDayAdapter
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Once disabled, this callback is skipped by onBackPressed below, which falls
                    // through to the default handling that finishes the activity. Left enabled,
                    // that call would re-enter this method.
                    isEnabled = false

                    logEventWithValue("RepeatDayActivity", "onBackEvent")
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )

    }
}
