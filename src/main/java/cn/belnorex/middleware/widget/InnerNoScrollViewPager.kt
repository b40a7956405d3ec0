/*
 * A ViewPager whose touch paging is switched by scrollable, which starts false. While it is false,
 * the pager neither intercepts nor consumes touches and reports that it cannot scroll
 * horizontally.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可控制滑动开关的ViewPager
 */
class InnerNoScrollViewPager constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var scrollable = false

    override fun canScrollHorizontally(direction: Int): Boolean {
        return scrollable
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

}
