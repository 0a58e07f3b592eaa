/*
 * Scales the header action text on both axes by the animator's current value, so the animator must
 * produce Float values or the cast throws.
 */
package com.lorvirio.clock.alarmclock.activities

import android.animation.ValueAnimator

class HeaderScaleAnimatorListener(
    val activity: LocalizeActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.headerBinding.actionText.scaleX = valueAnimator.animatedValue as Float
        activity.headerBinding.actionText.scaleY = valueAnimator.animatedValue as Float
    }
}
