/*
 * Keeps the pager from taking leftward drags inside a strip at its left edge, twice the system
 * edge slop wide. Interception flags such a gesture, and onTouchEvent then refuses events in the
 * strip until an UP, CANCEL or new DOWN clears the flag.
 */
package cn.belnorex.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager

class EdgeAvoidViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Secondary constructor bodies run after property initializers, so the 0 default below
        // cannot overwrite this value.
        updateEdgeThreshold()
    }

    private var edgeThreshold: Int = 0
    private var avoidingEdge = false
    private var lastTouchX: Float = 0F

    private fun updateEdgeThreshold() {
        edgeThreshold = ViewConfiguration.get(context).scaledEdgeSlop * 2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            // lastTouchX comes from the DOWN or from the last MOVE seen in onTouchEvent. With an
            // edge slop of 12 px the strip is 24 px, so moving from x=30 to x=20 gives dx=-10 at
            // 20<24 and the pager does not intercept.
            val dx = ev.x - lastTouchX
            // leftward swipe near the left edge is left to the parent
            if (dx < 0F && ev.x < edgeThreshold) {
                avoidingEdge = true
                return false
            }
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x
            avoidingEdge = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // This returns before the UP/CANCEL check, so an UP inside the strip leaves the flag set
        // until the next DOWN clears it.
        if (avoidingEdge && ev.x < edgeThreshold) {
            return false
        }

        if (ev.action == MotionEvent.ACTION_MOVE) {
            lastTouchX = ev.x
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            avoidingEdge = false
        }

        return super.onTouchEvent(ev)
    }
}
