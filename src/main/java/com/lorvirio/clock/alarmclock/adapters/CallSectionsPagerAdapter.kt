/*
 * Supplies the three pages of a pager: menu, message and option fragments, at positions 0, 1 and
 * 2.
 */
package com.lorvirio.clock.alarmclock.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorvirio.clock.alarmclock.fragments.CallMenuFragment
import com.lorvirio.clock.alarmclock.fragments.CallMessageFragment
import com.lorvirio.clock.alarmclock.fragments.CallOptionFragment

class CallSectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = 3

    /**
     * A new fragment is created only when the FragmentManager does not already hold the page; any
     * position outside 0 to 2 throws.
     */
    override fun getItem(position: Int): Fragment = when (position) {
            0 -> CallMenuFragment()
            1 -> CallMessageFragment()
            2 -> CallOptionFragment()
            else -> throw IllegalArgumentException("Invalid position $position")
    }
}
