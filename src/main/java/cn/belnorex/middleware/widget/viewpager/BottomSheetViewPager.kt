package cn.belnorex.middleware.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The ViewPager of a bottom sheet: the sheet looks for its nested scrolling child through the
 * pager's children, so only the page on screen reports itself as nested scrolling.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateNestedScrolling()
                requestLayout()
            }
        })
    }

    private fun updateNestedScrolling() {
        val current = adapter?.let { currentItemView() }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            setNestedScrollingDeep(child, child == current)
        }
    }

    private fun currentItemView(): View? {
        // A page is on screen when its left edge matches the scroll position of the current item.
        val left = currentItem * (width + pageMargin)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.left == left) return child
        }
        return null
    }

    /** Views this pager switched off; only these are switched on again. */
    private val switchedOff = java.util.WeakHashMap<View, Boolean>()

    private fun setNestedScrollingDeep(view: View, enabled: Boolean) {
        if (enabled) {
            if (switchedOff.remove(view) != null) view.isNestedScrollingEnabled = true
        } else if (view.isNestedScrollingEnabled) {
            switchedOff[view] = true
            view.isNestedScrollingEnabled = false
        }
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) setNestedScrollingDeep(view.getChildAt(i), enabled)
        }
    }
}
