/*
 * A TabLayout that stops its parent from intercepting touches while a drag is mainly horizontal,
 * and lets the parent take over otherwise. On a down event it stores the touch point and blocks
 * the parent, so nothing is taken before the direction is known. Every event still reaches
 * TabLayout's own dispatch.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

/**
 * @Description 拦截是否请求parentinterceptTouchEvent 判断是否是横向滑动
 */
class HorizontalInterceptTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    TabLayout(context, attrs, defStyle) {
    /**
     * Density-scaled slop; the horizontal offset must exceed it before the drag counts as
     * horizontal.
     */
    private var touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = x
                this.downY = y
                //通知父控件不拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Offsets run from the down point, not the last move, so the decision is made
                // again on each move and can flip mid-gesture.
                val xoffset = x - this.downX
                val yoffset = y - this.downY
                //横向滑动时通知父控件不拦截，否则允许父控件拦截
                if (abs(xoffset) > touchSlop && abs(xoffset) > abs(yoffset)) {
                    // Both tests must hold. If the slop is 16 px, then dx=20 and dy=50 let the
                    // parent intercept, since the motion is mostly vertical.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
