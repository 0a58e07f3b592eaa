package listeners

import android.view.View

/**
 * Click on a world-clock row. It is built with nothing, so it has nothing to open: the tap is
 * only taken (for the row's touch feedback).
 */
class ClockItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
