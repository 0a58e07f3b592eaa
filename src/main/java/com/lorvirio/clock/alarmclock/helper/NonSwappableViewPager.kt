package com.lorvirio.clock.alarmclock.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pages change only from code, such as setCurrentItem, because both touch hooks below refuse every
 * event.
 */
class NonSwappableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    // This method will intercept the touch events, but we will return false to prevent swapping
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false  // Prevent all touch events from triggering a swipe
    }

    // This method will handle touch events, but we won't allow swiping
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false  // Prevent all touch events from triggering a swipe
    }
}
