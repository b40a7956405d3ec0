/*
 * Lets the caller name one page view whose natural height sets the pager's height. Each measure
 * pass measures that view at the pager's width with no height limit, then passes its height on as
 * an exact spec. updateHeightFor does the same as updateHeight.
 */
package cn.belnorex.middleware.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose height follows the page given to updateHeight; until then it measures as a
 * plain ViewPager.
 */
class AutoHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var currentView: View? = null

    fun updateHeight(view: View?) {
        currentView = view
        requestLayout()
    }

    fun updateHeightFor(view: View?) = updateHeight(view)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view = currentView
        if (view == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // With UNSPECIFIED height the page reports its full content height, e.g. 480px even when
        // the parent offers 300px.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY))
    }
}
