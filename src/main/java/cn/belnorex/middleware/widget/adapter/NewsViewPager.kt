/*
 * Pages fragments through a FragmentStatePagerAdapter, taking each page's title and fragment from
 * pageList. Every currently instantiated fragment is kept in cachedFragments by position. Both
 * lateinit fields must be assigned before the pager first queries the adapter, or access throws.
 * Returning POSITION_NONE makes every page be recreated after notifyDataSetChanged.
 */
package cn.belnorex.middleware.widget.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import cn.belnorex.base.component.BaseNormalFragment

/**
 * viewpager adapter
 * pageList string is title, fragment is item view
 */
class NewsViewPager protected constructor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    lateinit var pageList: List<kotlin.Pair<String, BaseNormalFragment>>

    lateinit var cachedFragments: SparseArray<BaseNormalFragment>

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Dropped before the superclass removes the fragment, so the cache holds only live pages.
        cachedFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return pageList.size
    }

    override fun getItem(position: Int): Fragment {
        return pageList[position].second
    }

    override fun getItemPosition(`object`: Any): Int {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called
        return PagerAdapter.POSITION_NONE
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return pageList[position].first
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as BaseNormalFragment
        cachedFragments.put(position, fragment)
        return fragment
    }


}
