/*
 * Pager adapter that keeps one fragment per position in the inherited cache and reports every page
 * as changed, so notifyDataSetChanged rebuilds all pages with new fragment instances.
 */
package cn.belnorex.base.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.startup.FragmentAdapterModel

abstract class BaseForceRefreshFragmentAdapter<T : Fragment>(fragmentManager: FragmentManager?, adapterModels: List<FragmentAdapterModel>?)
    : BaseFragmentAdapter<T>(fragmentManager, adapterModels) {
    override fun getItem(position: Int): Fragment {
        // Returns the instance that getItemId already put in the cache, since FragmentPagerAdapter
        // asks for the item id before it calls getItem.
        return fragmentCache.get(position)
    }

    fun getOrCreateFragment(position: Int): T {
        var fragment = getCachedFragment(position)
        if (null == fragment) {
            fragment = createFragment(adapterModels!![position])
            fragmentCache.put(position, fragment)
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        val fragment = getOrCreateFragment(position)
        // The id comes from the fragment's hash, so a recreated fragment at the same position gets
        // a new tag.
        return fragment.hashCode().toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and reinstantiate every page on a data change.
        return POSITION_NONE
    }
}
