/*
 * While a row is being swiped, onChildDraw builds and caches the underlay buttons for each
 * position in buttonsBuffer. It also slides the row only as far as those buttons are wide. When
 * the swipe completes, onSwiped records swipedPos and moves that row's buttons into buttons. The
 * RecyclerView touch listener then passes taps on the open row through a GestureDetector to those
 * buttons. recoverSwipedItem clears swipedPos and rebinds the row. Constructing a subclass
 * attaches this helper to the RecyclerView at once.
 */
package com.lorvirio.clock.alarmclock.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left uncovers the buttons that createUnderlayButtons supplies for it; a tap on
 * an uncovered button reports the row's adapter position to that button's listener, and a tap
 * anywhere else closes the row again.
 */
abstract class SwipeHelper(
    private val context: Context,
    private val recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /**
     * One button drawn under a swiped row: its background colour fills its share of the uncovered
     * width, the drawable (if any) sits in the middle, the text below it.
     */
    class UnderlayButton(
        private val context: Context,
        private val text: String,
        private val drawable: Drawable?,
        private val bgColor: Int,
        private val textColor: Int,
        private val listener: UnderlayButtonClickListener
    ) {
        /**
         * Both fields stay at their defaults until draw runs, so onClick returns false for a
         * button that has never been drawn.
         */
        private var pos = 0
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            val region = clickRegion ?: return false
            if (region.contains(x, y)) {
                listener.onClick(pos)
                return true
            }
            return false
        }

        fun draw(canvas: Canvas, rect: RectF, pos: Int) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = bgColor
            canvas.drawRect(rect, paint)
            paint.color = textColor
            // 14 scaled pixels, so the label follows the user's font-size setting.
            paint.textSize = 14 * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            // Offsets the baseline by half the ascent-descent sum, so the text is centred
            // vertically when there is no drawable.
            var textY = rect.centerY() - (paint.descent() + paint.ascent()) / 2
            if (drawable != null) {
                // With a drawable, the icon takes a third of the row height and sits just above
                // the centre. For a 120-pixel row the icon is 40 pixels, running from centreY
                // minus 40 to centreY, and the text baseline lands at centreY plus the text size.
                val size = (rect.height() / 3).toInt()
                val left = (rect.centerX() - size / 2).toInt()
                val top = (rect.centerY() - size).toInt()
                drawable.setBounds(left, top, left + size, top + size)
                drawable.draw(canvas)
                textY = top + size + paint.textSize
            }
            canvas.drawText(text, rect.centerX(), textY, paint)
            // The last drawn rectangle and position become the tap target, so taps always match
            // the frame most recently painted.
            clickRegion = rect
            this.pos = pos
        }
    }

    /**
     * 80 dp per button converted to pixels; on a density of 2.0 that is 160 pixels.
     */
    private val buttonWidth = (80 * context.resources.displayMetrics.density).toInt()
    /**
     * Minus one means no row is open. The touch listener ignores touches while it is negative.
     */
    private var swipedPos = -1
    /**
     * Buttons of the open row, the only ones the gesture detector tests for taps.
     */
    private var buttons = ArrayList<UnderlayButton>()
    /**
     * Buttons built during drawing, keyed by adapter position. They are kept until a swipe
     * completes, then cleared.
     */
    private val buttonsBuffer = HashMap<Int, ArrayList<UnderlayButton>>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Stops at the first button whose region contains the tap, so overlapping regions never
        // fire twice. It returns true whether or not a button was hit.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            for (button in buttons) {
                if (button.onClick(e.x, e.y)) break
            }
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPos < 0) return@OnTouchListener false
        // If the open row is no longer bound, for example scrolled away, no row is treated as open
        // any more.
        val swipedItem = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
        if (swipedItem == null) {
            swipedPos = -1
            return@OnTouchListener false
        }
        // Touches on the open row go to its buttons; a touch on any other row closes it.
        if (e.y >= swipedItem.top && e.y <= swipedItem.bottom) {
            gestureDetector.onTouchEvent(e)
        } else if (e.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN closes the row, so one gesture outside closes it once. The listener
            // returns false, and the RecyclerView still handles the touch itself.
            recoverSwipedItem()
        }
        false
    }

    /**
     * Must stay below the property declarations, because Kotlin initialises in declaration order
     * and onTouchListener would otherwise still be null here.
     */
    init {
        recyclerView.setOnTouchListener(onTouchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /** Fills the list with the buttons shown under one swiped row. */
    abstract fun createUnderlayButtons(underlayButtons: ArrayList<UnderlayButton>)

    /**
     * Drag directions were set to zero, so rows can never be moved; returning false keeps it that
     * way.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * A NO_POSITION holder sets swipedPos negative, which the touch listener treats as no open
     * row.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipedPos != pos && swipedPos >= 0) recoverSwipedItem()
        swipedPos = pos
        // Picks the list cached for this row during drawing, or an empty one. Clearing the buffer
        // makes the next swipe on any row build fresh buttons.
        buttons = buttonsBuffer[swipedPos] ?: ArrayList()
        buttonsBuffer.clear()
    }

    /** The row stays open once half of the buttons' width is uncovered. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f * buttons.size.coerceAtLeast(1) * buttonWidth / viewHolder.itemView.width.coerceAtLeast(1)

    /**
     * A tenth of the default, so a slower fling still counts as a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    /**
     * Five times the default cap on the fling speed that ItemTouchHelper measures.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // A negative position means the holder has no adapter position. The method records that
        // and returns without drawing or translating the row.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // Buttons are created once per position and reused every frame of the swipe, so their
            // click regions follow the latest drawing.
            var rowButtons = buttonsBuffer[pos]
            if (rowButtons == null) {
                rowButtons = ArrayList()
                createUnderlayButtons(rowButtons)
                buttonsBuffer[pos] = rowButtons
            }
            // Scales finger travel down to the buttons' total width. With a 1080-pixel row, 2
            // buttons and 160-pixel buttons, a full swipe of -1080 gives -1080 × 2 × 160 / 1080 =
            // -320, and half a swipe gives -160.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width.coerceAtLeast(1)
            drawButtons(c, itemView, rowButtons, pos, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Splits the uncovered width equally and lays the buttons from the row's right edge leftwards,
     * so the first button in the list is rightmost. At dX -320 with two buttons, the first spans
     * right-160 to right and the second spans right-320 to right-160.
     */
    private fun drawButtons(c: Canvas, itemView: View, rowButtons: List<UnderlayButton>, pos: Int, dX: Float) {
        var right = itemView.right.toFloat()
        val width = -dX / rowButtons.size.coerceAtLeast(1)
        for (button in rowButtons) {
            val left = right - width
            button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }
    }

    /** Closes the open row by redrawing it in place. */
    private fun recoverSwipedItem() {
        // swipedPos is cleared before the rebind so touches stop reaching the buttons. With no
        // open row, nothing is rebound.
        val pos = swipedPos
        swipedPos = -1
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }
}
