/*
 * Applies a direction-based interception rule to a skinnable nested scroll view. ACTION_DOWN
 * records the start point. A later ACTION_MOVE that passes the touch slop on either axis is sorted
 * by directionOf. Horizontal moves are left to the children. Vertical moves are taken when the
 * view can still scroll toward its bottom or, for downward moves, when the ChildInterceptListener
 * says so. Anything else goes to the parent's interception.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import cn.belnorex.skin.widget.SkinCompatNestedScrollView

/**
 * 根据滑动方向决定是否拦截触摸事件的 ScrollView
 */
class StickyScrollView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatNestedScrollView(context, attrs, defStyle) {
    // 按下的 x，y坐标
    private var downX = 0f
    private var downY = 0f
    /**
     * Read once in init; the system scales it for screen density.
     */
    private var touchSlop: Int
    private var childInterceptListener: ChildInterceptListener? = null

    init {
        val viewConfiguration = ViewConfiguration.get(getContext())

        //scaledTouchSlop是系统所能识别的最小滑动距离
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    /**
     * Example: dx -30, dy 10 gives DIRECTION_LEFT because the horizontal offset is larger. Equal
     * offsets such as dx 10, dy 10 take the vertical branch and give DIRECTION_DOWN.
     */
    fun directionOf(dx: Float, dy: Float): Int {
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

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val eventX = e.x
        val eventY = e.y
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // These are the only writes to the start point, so every move is measured from the
                // latest press.
                downX = eventX
                downY = eventY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = eventX - downX
                val dy = eventY - downY
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    // Queried on every move past the slop, and false when no listener has been
                    // set.
                    val isChildDetail = childInterceptListener?.canIntercept() ?: false
                    //判断移动方向
                    when (directionOf(dx, dy)) {
                        DIRECTION_LEFT,
                        DIRECTION_RIGHT -> {
                            return false
                        }
                        DIRECTION_UP -> {
                            return canScrollVertically(1)
                        }
                        DIRECTION_DOWN -> {
                            // A downward move is taken if there is still content below or if the
                            // listener agrees.
                            return canScrollVertically(1) || isChildDetail
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    fun setChildInterceptListener(listener: ChildInterceptListener) {
        childInterceptListener = listener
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
