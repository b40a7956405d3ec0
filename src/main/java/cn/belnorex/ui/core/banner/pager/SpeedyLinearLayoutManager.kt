/*
 * LinearLayoutManager whose smooth scrolls run at a fixed, settable time per pixel instead of
 * LinearSmoothScroller's density-based default.
 */
package cn.belnorex.ui.core.banner.pager

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Milliseconds spent per pixel scrolled. At 0.03, a 1000 px scroll takes about 30 ms; larger
     * values slow the scroll.
     */
    private var speed = 0.03F

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(
            recyclerView.context
        ) {
            // Ignores displayMetrics, so the pace is the same on every screen density.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return speed
            }

            // Delegates to the layout manager so the scroller knows which direction leads to a
            // target that is not yet laid out.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SpeedyLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }

        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
