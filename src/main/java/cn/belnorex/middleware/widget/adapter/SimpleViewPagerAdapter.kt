/*
 * Pages a list of prebuilt views, adding each to the container when instantiated and removing it
 * when destroyed; the page object is the view itself, which isViewFromObject checks by identity.
 */
package cn.belnorex.middleware.widget.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

open class SimpleViewPagerAdapter @JvmOverloads constructor(views: List<View> = emptyList()) : PagerAdapter() {

    val views: MutableList<View>

    init {
        // Copied into a mutable list so pages can be changed through views.
        this.views = views.toMutableList()
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
