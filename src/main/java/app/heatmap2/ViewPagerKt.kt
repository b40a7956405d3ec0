/*
 * Declares two static companion functions taking a ViewPagerKt owner; as shown, each throws
 * NullPointerException on any call.
 */
package app.heatmap2

import androidx.viewpager.widget.ViewPager

class ViewPagerKt {
    companion object {
        @JvmStatic
        fun viewPagerOf(owner: ViewPagerKt): ViewPager {
            throw NullPointerException()
        }

        @JvmStatic
        fun setPageSelectedListener(owner: ViewPagerKt, index: Int, smoothScroll: Boolean) {
            throw NullPointerException()
        }
    }
}
