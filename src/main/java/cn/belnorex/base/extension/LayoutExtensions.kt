/*
 * Inflates layout resources with a LayoutInflater taken from an activity, from a ViewGroup's
 * context or from a fragment's required context. By default the inflated view is not attached to
 * the parent.
 */
package cn.belnorex.base.extension

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

fun Activity.inflateFromActivity(
    @LayoutRes resource: Int,
    root: ViewGroup?,
    attachToRoot: Boolean = false
): View? {

    return LayoutInflater.from(this)
        .inflate(resource, root, attachToRoot)
}

fun ViewGroup.inflateFromViewGroup(
    @LayoutRes childId: Int,
    isAttach: Boolean = false
): View {
    return LayoutInflater.from(context)
        .inflate(childId, this, isAttach)
}


fun Fragment.inflateFromFragment(
    @LayoutRes resource: Int,
    root: ViewGroup?,
    attachToRoot: Boolean = false
): View? {
    // requireContext throws IllegalStateException when the fragment is not attached to a context.
    return LayoutInflater.from(requireContext())
        .inflate(resource, root, attachToRoot)
}
