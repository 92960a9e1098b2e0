package org.prilario.apps.englishcommonerrortutorial.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A layout that reports horizontal swipes over its children. A touch that moves mostly sideways
 * is taken from the children (they get a cancel); any other touch stays theirs, so a list inside
 * keeps scrolling vertically.
 */
class SwipeableLayout : FrameLayout {

    interface OnSwipeListener {
        /** [next] is true for a right-to-left swipe, false for a left-to-right one. */
        fun onSwipe(next: Boolean)
    }

    private var listener: OnSwipeListener? = null
    /**
     * The platform's paging slop in pixels; shorter sideways moves are never swipes.
     */
    private val swipeDistance = ViewConfiguration.get(context).scaledPagingTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Recorded on every down, even one a child takes, since later moves are measured
                // from it.
                downX = ev.x
                downY = ev.y
            }
            // Returning true takes the rest of the gesture: children get a cancel and later events
            // come to onTouchEvent.
            MotionEvent.ACTION_MOVE -> return isSwipe(ev)
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Reached only when no child took the touch, e.g. over an empty page
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> if (isSwipe(ev)) {
                // Ending left of the down point is right-to-left, so next.
                listener?.onSwipe(ev.x < downX)
            }
        }
        // Claims every event, so the up of an intercepted gesture arrives here.
        return true
    }

    private fun isSwipe(ev: MotionEvent): Boolean {
        val dx = Math.abs(ev.x - downX)
        // Mostly sideways means over twice the vertical travel: with slop 16, dx 40 and dy 15
        // swipe, dx 40 and dy 25 don't.
        return dx > swipeDistance && dx > 2 * Math.abs(ev.y - downY)
    }
}
