package cn.belnorex.middleware.widget.multidirectional

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A horizontal scroller of a linked list: the header reports its scroll position to one listener,
 * and a row with isScrollable false ignores drags and only follows.
 */
open class LinkageHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    interface ScrollListener {
        fun onScrollChanged(scrollX: Int)
    }

    private var scrollListener: ScrollListener? = null

    var isScrollable = true

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollable && super.onTouchEvent(ev)
}
