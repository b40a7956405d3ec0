/*
 * Locates ChartRenderView instances in a view hierarchy, inflates layouts, and looks up views by
 * id among ancestors. Both chart searches go depth-first and stop at a ChartRenderView without
 * visiting its children, so chart views nested inside another chart view are not found.
 */
package app.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.chart.view.ChartRenderView

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findFirstChartView(): T? = if (this is ChartRenderView<*>) {
    // The cast is unchecked, so a T that does not match the view fails only where the caller uses
    // the result.
    this as T
} else if (this is ViewGroup) {
    var index = 0
    var firstView: T? = null
    val num = childCount
    // Children are searched in index order, and the loop stops at the first child subtree that
    // yields a chart view.
    while (index < num && firstView == null) {
        firstView = getChildAt(index).findFirstChartView<T>()
        index++
    }
    firstView
} else {
    null
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> View.collectChartViews(destination: MutableList<T>, clazz: Class<*>) {
    // Matches are appended in depth-first order, and the destination is never cleared, so repeated
    // calls accumulate.
    if (this is ChartRenderView<*>) {
        destination.add(this as T)
    } else if (this is ViewGroup) {
        val count = childCount
        for (index in 0..<count) {
            getChildAt(index).collectChartViews(destination, clazz)
        }
    }
}

fun Context.inflateLayout(
    @LayoutRes layout: Int, into: ViewGroup, attachToRoot: Boolean
): View = LayoutInflater.from(this).inflate(layout, into, attachToRoot)

fun ViewGroup.inflateLayoutInGroup(
    @LayoutRes layout: Int, attachToRoot: Boolean = false
): View = context.inflateLayout(layout, this, attachToRoot)

/**
 * Only the direct parent's subtree is searched, which includes this view and its siblings.
 * View.NO_ID or a missing parent gives null.
 */
fun <T : View> View.findViewInParent(@IdRes id: Int): T? = if (id != View.NO_ID && parent != null) {
    (parent as? View)?.findViewById<T>(id)
} else {
    null
}

/**
 * Searches this view's ancestors, nearest first, for a view with the given id.
 */
fun findViewInParents(view: View, @IdRes id: Int): View? {
    var parent = view.parent
    while (parent is View) {
        // Each ancestor searches its whole subtree, so a match under a nearer ancestor wins. The
        // loop ends when the parent is no longer a View, such as at the root.
        parent.findViewById<View>(id)?.let { return it }
        parent = parent.parent
    }
    return null
}
