package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 可控制滑动开关的ViewPager
 */
class InnerNoScrollViewPager protected constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var scrollable = false

    /**
     * Horizontal scrolling is refused until scrollable is set true.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return scrollable
    }

}
