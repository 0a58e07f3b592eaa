/*
 * Handles clicks on the main screen's top-bar action, working either as "add" or as "cancel". In
 * add mode it checks which ViewPager page is showing and either opens the new-alarm or world-clock
 * screen or switches the timer page into edit mode, filling its hour, minute and second labels and
 * swapping the add icon for a cancel label. Cancel mode leaves timer edit mode and resets the menu
 * through updateMenuState(1).
 */
package com.lorvirio.clock.alarmclock.activities

import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.ActivityMainBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.temptimer.TimerFragment

/**
 * The action is fixed at construction, and only the two public constructors below can create a
 * listener. They differ only in argument order: activity first means cancel, binding first means
 * add, so swapping the arguments silently flips the behaviour.
 */
class MainActionClickListener private constructor(
    private val action: Int,
    private val activity: MainActivity,
    private val binding: ActivityMainBinding,

    ) : View.OnClickListener {

    // Leaves the timer edit mode.
    constructor(activity: MainActivity, binding: ActivityMainBinding) :
            this(ACTION_CANCEL, activity, binding)

    // Adds an item on the current page.
    constructor(binding: ActivityMainBinding, activity: MainActivity) :
            this(ACTION_ADD, activity, binding)

    override fun onClick(view: View) {
        if (action == ACTION_ADD) {
            val sectionsPagerAdapter = binding.alarmViewPager
            // Page 0 is alarms, 1 is world clock and 2 is timer; any other index does nothing.
            when (sectionsPagerAdapter.currentItem) {
                0 -> {
                    logEventWithValue("MainActivity", "alarmAddClick")
                    val addAlarmIntent = Intent(activity, SetAlarmActivity::class.java)
                    activity.startActivity(addAlarmIntent)
                }

                1 -> {
                    logEventWithValue("MainActivity", "worldClockAddClick")
                    val addCountryClockIntent = Intent(activity, CountryClockActivity::class.java)
                    activity.startActivity(addCountryClockIntent)
                }

                2 -> {
                    logEventWithValue("MainActivity", "TimerAddClick")
                    val fragment = activity.getTimerFragment(sectionsPagerAdapter)
                    fragment.updateViewVisibility(true)
                    val startTime = TimerFragment.elapsedTime
                    // elapsedTime is in milliseconds. A nonzero value is split into hours, minutes
                    // and seconds, so 3,725,000 ms gives 3725 s, then 1 h, 2 min and 5 s in labels
                    // 2, 4 and 6.
                    if (startTime != 0L) {
                        val seconds = startTime / 1000
                        val hours = seconds / 3600
                        val minutes = (seconds % 3600) / 60
                        val remainingSeconds = seconds % 60
                        fragment.label2.text = TimerFragment.formatTwoDigitsLong(hours)
                        fragment.label4.text = TimerFragment.formatTwoDigitsLong(minutes)
                        fragment.label6.text = TimerFragment.formatTwoDigitsLong(remainingSeconds)
                    }else {
                        // With no elapsed time, the saved default duration fills the labels
                        // instead. A null default throws here, a non-numeric part throws on toInt,
                        // and fewer than three parts leave the labels unchanged.
                        val defaultValue = PreferenceHelper.getDefaultDuration()!!
                        val timeParts = TimerFragment.splitTime(defaultValue)
                        if (timeParts != null && timeParts.size >= 3) {
                            if (fragment.label2 != null && fragment.label4 != null && fragment.label6 != null) {
                                fragment.label2?.setText(TimerFragment.formatTwoDigits(timeParts[0].toInt()))
                                fragment.label4?.setText(TimerFragment.formatTwoDigits(timeParts[1].toInt()))
                                fragment.label6?.setText(TimerFragment.formatTwoDigits(timeParts[2].toInt()))
                            }
                        }
                    }
                    // The minute pair (labels 3 and 4) gets the theme's primary text colour, while
                    // the hour and second pairs are dimmed to the secondary colour.
                    fragment.currentTab = 1
                    val typedValue = TypedValue()
                    val theme = activity.theme
                    theme.resolveAttribute(R.attr.textColorPrimary, typedValue, true)
                    val colorPrimary = typedValue.data
                    val colorSecondary = ContextCompat.getColor(activity, R.color.secondary_text)
                    fragment.label2?.setTextColor(colorSecondary)
                    fragment.label1?.setTextColor(colorSecondary)
                    fragment.label4?.setTextColor(colorPrimary)
                    fragment.label3?.setTextColor(colorPrimary)
                    fragment.label6?.setTextColor(colorSecondary)
                    fragment.label5?.setTextColor(colorSecondary)
                    binding.menuAddImage.visibility = View.GONE
                    binding.menuCancelTextView.visibility = View.VISIBLE
                }
            }
        } else {
            logEventWithValue("MainActivity", "TimerCancelClick")
            activity.getTimerFragment(binding.alarmViewPager).updateViewVisibility(false)
            activity.updateMenuState(1)
        }
    }

    companion object {
        private const val ACTION_ADD = 0
        private const val ACTION_CANCEL = 1
    }

}
