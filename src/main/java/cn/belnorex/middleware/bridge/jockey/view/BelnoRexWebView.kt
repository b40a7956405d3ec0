/*
 * WebView that forwards each scroll-position change to a single optional listener, after the base
 * class has handled it.
 */
package cn.belnorex.middleware.bridge.jockey.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class BelnoRexWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    /**
     * Only one listener is held. Setting a new one replaces the old, and null removes it.
     */
    private var scrollChangeListener: OnScrollChangeListener? = null

    interface OnScrollChangeListener {
        fun onScrolled(v: BelnoRexWebView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrolled(this, l, t, oldl, oldt)
    }

    fun setOnScrollChangeListener(onScrollChangeListener: OnScrollChangeListener?) {
        scrollChangeListener = onScrollChangeListener
    }
}
