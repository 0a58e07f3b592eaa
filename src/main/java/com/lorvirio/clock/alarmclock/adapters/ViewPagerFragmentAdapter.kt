/*
 * Supplies pager pages straight from fragmentList in insertion order through the deprecated
 * FragmentStatePagerAdapter, so fragments must be added before the pager asks for the count.
 */
package com.lorvirio.clock.alarmclock.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@Suppress("DEPRECATION")
class ViewPagerFragmentAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    val fragmentList = ArrayList<Fragment>()
    val fragments get() = fragmentList

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
