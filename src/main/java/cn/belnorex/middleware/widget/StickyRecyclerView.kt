/*
 * Decides, per gesture, whether this RecyclerView takes the touch stream away from its children.
 * The down position is saved on ACTION_DOWN. On each ACTION_MOVE, the offset from that point is
 * compared with the touch slop and, once past it, classified into one of four directions.
 * Horizontal moves are never intercepted. Vertical moves depend on whether the list can still
 * scroll toward its end and, for downward moves, on the optional ChildInterceptListener. Every
 * other case falls back to RecyclerView's own logic.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * 根据滑动方向决定是否拦截触摸事件的 RecyclerView
 */
class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    // 按下的 x，y坐标
    private var downX = 0f
    private var downY = 0f
    /**
     * Assigned in init from the system configuration; a move must exceed it on at least one axis
     * before any direction is judged.
     */
    private var touchSlop: Int
    private var childInterceptListener: ChildInterceptListener? = null

    init {
        val viewConfiguration = ViewConfiguration.get(getContext())

        //scaledTouchSlop是系统所能识别的最小滑动距离
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val eventX = e.x
        val eventY = e.y
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = eventX
                downY = eventY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = eventX - downX
                val dy = eventY - downY
                // Example: with a slop of 8 px, a move of dx 3, dy 5 stays with the default
                // handling, while dx 2, dy -20 is judged as DIRECTION_UP.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    // Without a listener this is false, so a downward move is intercepted only
                    // when the list can scroll further.
                    val isChildDetail = childInterceptListener?.canIntercept() ?: false
                    //判断移动方向
                    when (directionOf(dx, dy)) {
                        DIRECTION_LEFT,
                        DIRECTION_RIGHT -> {
                            // Returning false leaves horizontal gestures to the children.
                            return false
                        }
                        DIRECTION_UP -> {
                            // canScrollVertically(1) is true while content remains below the
                            // visible area.
                            return canScrollVertically(1)
                        }
                        DIRECTION_DOWN -> {
                            return canScrollVertically(1) || isChildDetail
                        }
                    }
                }
            }
        }
        // Reached for ACTION_DOWN, for moves still within the slop and for any other action.
        return super.onInterceptTouchEvent(e)
    }

    fun setChildInterceptListener(listener: ChildInterceptListener) {
        childInterceptListener = listener
    }

    /**
     * 判断滑动方向
     * 0 左，1右，2上，3下
     */
    private fun directionOf(dx: Float, dy: Float): Int {
        // Ties go to the vertical branch, and a positive dy, meaning the finger moved down, gives
        // DIRECTION_DOWN.
        if (Math.abs(dx) > Math.abs(dy)) {
            return if (dx > 0) {
                DIRECTION_RIGHT
            } else {
                DIRECTION_LEFT
            }
        }
        return if (dy > 0) {
            DIRECTION_DOWN
        } else {
            DIRECTION_UP
        }
    }

    interface ChildInterceptListener {
        fun canIntercept(): Boolean
    }

    companion object {
        private const val DIRECTION_LEFT = 0
        private const val DIRECTION_RIGHT = 1
        private const val DIRECTION_UP = 2
        private const val DIRECTION_DOWN = 3
    }
}
