/*
 * Lets a nested list keep vertical drags away from its parent. The first move past touch slop in a
 * gesture decides the direction, and only a drag that is mostly vertical asks the parent not to
 * intercept.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class AutonomyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Slop in pixels; a move must exceed it on either axis before the direction is judged.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging.not()) {
                    val diffX = x - downX
                    val diffY = y - downY
                    // Judged once per gesture: with slop 8, dx 5 and dy 20 is a vertical drag,
                    // while dx 20 and dy 20 is not, so the parent may still take it.
                    val isDragged = abs(diffY) > touchSlop || abs(diffX) > touchSlop
                    if (isDragged) {
                        // 判断滑动方向
                        if (abs(diffY) > abs(diffX)) {
                            // 垂直方向滑动
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        isDragging = true
                    }
                }
            }
        }

        // Every event is passed on, so the list's own scrolling is unchanged.
        return super.dispatchTouchEvent(e)
    }
}
