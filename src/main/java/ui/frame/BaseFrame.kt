/*
 * Base for frames that put a content view inside a newly created FrameLayout, exposed as
 * container, either by inflating a layout or by adopting an existing view. It keeps a display name
 * that serves as the title and appears in log lines, and counts the onShow calls made since the
 * last onHide.
 */
package ui.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import cn.belnorex.logger.Logs

/**
 * Frame的基类
 */
abstract class BaseFrame : FrameContract {

    val context: Context

    private val rootLayout: FrameLayout

    override val container: ViewGroup
        get() = rootLayout

    val contentView: View

    fun <T : View> findView(@IdRes id: Int): T {
        return rootLayout.findViewById<T>(id)
    }

    var frameName: String = ""

    var subtitle: String = ""

    override fun getTitle(): CharSequence {
        return frameName
    }

    var showCount = 0

    constructor(context: Context, @LayoutRes layoutId: Int) {
        this.context = context
        rootLayout = FrameLayout(context)
        // Inflated with rootLayout as parent but not attached, so the layout params are made for
        // the FrameLayout; the view is then added explicitly.
        contentView = LayoutInflater.from(context).inflate(layoutId, rootLayout, false)
        rootLayout.addView(contentView)
    }

    // Wraps an already created view instead of inflating a layout
    constructor(originalView: View) {
        context = originalView.context
        contentView = originalView
        rootLayout = FrameLayout(context)
        // addView throws if originalView already has a parent, so it must be detached before it is
        // wrapped.
        rootLayout.addView(originalView)
    }

    @CallSuper
    override fun onShow() {
        Logs.Companion.wtf("the $frameName frame show")
        showCount++
    }

    override fun onDestroy() {

    }

    @CallSuper
    override fun onHide() {
        Logs.Companion.wtf("the $frameName frame hide")
        showCount = 0
    }

}
