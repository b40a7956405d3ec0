package cn.belnorex.middleware.widget

import androidx.viewpager.widget.ViewPager

/**
 * 可控制滑动开关的ViewPager
 */
class InnerNoScrollViewPager protected constructor() : ViewPager(null) {

    var scrollable = false

    /**
     * Horizontal scrolling is refused until scrollable is set true.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return scrollable
    }

}
