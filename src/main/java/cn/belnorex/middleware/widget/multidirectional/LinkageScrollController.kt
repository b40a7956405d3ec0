/*
 * Keeps a set of horizontal row scroll views in step with one header scroll view. bindHeader
 * registers the controller as the header's scroll listener, and onScrollChanged forwards each
 * scrollX it receives to every registered row. The adapter adds and removes rows as they attach
 * and detach, keyed by hashCode, and each new row starts at the header's current offset.
 */
package cn.belnorex.middleware.widget.multidirectional

import android.util.ArrayMap
import android.view.View

/**
 * 联动控制器
 */
class LinkageScrollController : LinkageHorizontalScrollView.ScrollListener {

    private var headerScrollView: LinkageHorizontalScrollView? = null

    /**
     * Rows are keyed by hashCode, so adding the same view twice keeps one entry, and removal needs
     * the same instance.
     */
    private val scrollViews = ArrayMap<Int, LinkageHorizontalScrollView>()

    override fun onScrollChanged(scrollX: Int) {
        scrollViews.forEach {
            it.value.smoothScrollTo(scrollX, 0)
        }
    }

    fun bindHeader(headerLinkageScrollView: LinkageHorizontalScrollView) {
        headerScrollView = headerLinkageScrollView
        headerScrollView?.setScrollListener(this@LinkageScrollController)
    }

    fun addScrollView(target: LinkageHorizontalScrollView) {
        val key = target.hashCode()
        target.isScrollable = false
        headerScrollView?.apply {
            target.scrollTo(scrollX, 0)
        }
        // Repeats the alignment once after the next layout pass, then removes itself so that later
        // layouts do not reset the row's offset.
        target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                headerScrollView?.apply {
                    target.scrollTo(scrollX, 0)
                }
                target.removeOnLayoutChangeListener(this)
            }
        })
        scrollViews[key] = target
    }

    fun clearScrollViews() {
        if (scrollViews.size > 0) {
            scrollViews.clear()
            if (headerScrollView != null) {
                bindHeader(headerScrollView!!)
            }
        }
    }

    fun removeScrollView(target: LinkageHorizontalScrollView) {
        val key = target.hashCode()
        scrollViews.remove(key)
    }

    companion object Factory {
        fun createController(): LinkageScrollController = LinkageScrollController()
    }
}
