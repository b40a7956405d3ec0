/*
 * Creates a CommonFragmentAdapterV1 from the fragment manager, tags and fragment factory, installs
 * it as this ViewPager's adapter, and returns it so callers can keep a reference.
 */
package app.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1

fun ViewPager.bindFragmentAdapter(
    mFragmentManager: FragmentManager,
    tags: Array<out String>,
    itemFragment: (tags: String) -> Fragment
): CommonFragmentAdapterV1 {
    val adapter = CommonFragmentAdapterV1(mFragmentManager, tags, itemFragment)
    this.adapter = adapter
    return adapter
}
