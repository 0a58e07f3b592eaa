/*
 * Click listener that, on each click, passes a number derived from a button index fixed at
 * construction to a callback supplied by the caller.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import android.view.View

class DurationButtonClickListener(
    private val buttonIndex: Int,
    private val onButtonClick: (Int) -> Unit
) : View.OnClickListener {
    companion object {
        private const val DEFAULT_MODE = 0

        private const val MODE1 = 1

        private const val MODE2 = 2

        private const val MODE3 = 3

        private const val MODE4 = 4

        private const val MODE5 = 5

        private const val MODE6 = 6

        private const val MODE7 = 7

        private const val MODE8 = 8

        private const val MODE9 = 9
    }

    /**
     * Indexes 0 through 7 report index + 1, so index 3 calls onButtonClick(4). Every other value
     * falls to the else branch and reports 9. That includes 8, 9, any larger index and negatives.
     */
    override fun onClick(view: View?) {
        // invoke the lambda
        when (buttonIndex) {
            DEFAULT_MODE -> {
                onButtonClick(MODE1)
            }

            MODE1 -> {
                onButtonClick(MODE2)
            }

            MODE2 -> {
                onButtonClick(MODE3)
            }

            MODE3 -> {
                onButtonClick(MODE4)
            }

            MODE4 -> {
                onButtonClick(MODE5)
            }

            MODE5 -> {
                onButtonClick(MODE6)
            }

            MODE6 -> {
                onButtonClick(MODE7)
            }

            MODE7 -> {
                onButtonClick(MODE8)
            }

            else -> {
                onButtonClick(MODE9)
            }
        }
    }

}
