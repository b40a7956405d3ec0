/*
 * Removes fragments through transactions committed at once while allowing state loss, so the
 * removal still goes through after the host has saved its state.
 */
package cn.belnorex.base.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 移除fragment指定tag
 */
fun FragmentManager.removeFragmentByTag(@IdRes containerId: Int, tag: String) {
    val fragmentTransaction = beginTransaction()
    findFragmentByTag(tag)?.let {
        // Removes the fragment only when it sits in the given container and is not detached;
        // otherwise nothing is committed.
        if (it.id == containerId && it.tag == tag && !it.isDetached) {
            fragmentTransaction.remove(it)
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }
}

fun FragmentManager.removeFragment(fragment: Fragment?) {
    fragment ?: return
    // A fragment that is already being removed is skipped, so a second call does not queue another
    // remove.
    if (!fragment.isRemoving) {
        val transition = beginTransaction()
        transition.remove(fragment)
        transition.commitNowAllowingStateLoss()
    }
}
