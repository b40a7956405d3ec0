/*
 * Splits each drag between vertical list scrolling and horizontal scrolling of the scroll view
 * passed to setScrollView. On ACTION_DOWN it records the start point and checks the touched row.
 * On moves it locks scrollDirection to vertical or horizontal, and for a horizontal drag it feeds
 * the events to that scroll view instead of the children. The lock is cleared on ACTION_UP or
 * ACTION_CANCEL, and until setScrollView is called all events pass through unchanged.
 */
package cn.belnorex.middleware.widget.multidirectional

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import kotlin.math.abs

/**
 * 多方向联动列表布局
 */

class MultiDirectionalRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * 滑动产生的最小偏移量
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 当前滑动方向:
     * 0 初始状态
     * 1 竖直方向
     * 2 水平方向
     */
    private var scrollDirection: Int = 0
    private var downX: Float = 0f
    private var downY: Float = 0f

    private var scrollView: LinkageHorizontalScrollView? = null
    /**
     * Set to false at ACTION_DOWN when the touched child's holder is not a
     * MultiDirectionalViewHolder, which blocks a horizontal lock for that gesture. Touching empty
     * space leaves it true.
     */
    private var allowLinkage = true

    fun setScrollView(mScrollView: LinkageHorizontalScrollView) {
        scrollView = mScrollView
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (scrollView == null) {
            Logs.debug("mScrollView == null || adapter?.itemCount == 0")
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                this.allowLinkage = true
                val view = this.findChildViewUnder(event.x, event.y)
                if (view != null && getChildViewHolder(view) !is MultiDirectionalRecyclerAdapter<*>.MultiDirectionalViewHolder<*>) {
                    this.allowLinkage = false
                }
                scrollView?.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {

                val moveX = abs(event.x - downX)        //X轴距离
                val moveY = abs(event.y - downY)        //y轴距离
                // Positive when the finger moves left. For example, a down at x=300 and a move at
                // x=260 give deltaX 40 and moveX 40, which asks whether the view can scroll toward
                // its right end.
                val deltaX = downX - event.x

                scrollView?.apply {
                    if (canScrollHorizontally(deltaX.toInt())) {
                        when {
                            scrollDirection == 1 -> return super.dispatchTouchEvent(event)
                            scrollDirection == 2 && this@MultiDirectionalRecyclerView.allowLinkage -> {
                                this@MultiDirectionalRecyclerView.requestDisallowInterceptTouchEvent(true)
                                this.onTouchEvent(event)
                                return true
                            }
                            else -> {
                                // A vertical lock requires passing the slop, while a horizontal
                                // lock only requires moveX > moveY, so moveX 3 and moveY 1 already
                                // lock horizontal.
                                if (moveY > moveX && moveY > touchSlop) {
                                    scrollDirection = 1
                                    return super.dispatchTouchEvent(event)
                                } else if (moveX > moveY && this@MultiDirectionalRecyclerView.allowLinkage) {
                                    scrollDirection = 2
                                    this@MultiDirectionalRecyclerView.requestDisallowInterceptTouchEvent(true)
                                    this.onTouchEvent(event)
                                    // Children get a single ACTION_CANCEL when the lock is set.
                                    // Later moves take the branch above and return before reaching
                                    // them.
                                    event.action = MotionEvent.ACTION_CANCEL    //取消子View滑动事件
                                    super.dispatchTouchEvent(event)
                                    return true
                                } else {
                                    return super.dispatchTouchEvent(event)
                                }
                            }
                        }
                    } else {
                        // At the horizontal edge the list may intercept again, but scrollDirection
                        // is kept.
                        this@MultiDirectionalRecyclerView.requestDisallowInterceptTouchEvent(false)
                        return super.dispatchTouchEvent(event)
                    }
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                scrollView?.onTouchEvent(event)
                scrollDirection = 0
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
