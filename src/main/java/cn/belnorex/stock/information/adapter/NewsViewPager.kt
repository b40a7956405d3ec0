/*
 * Turns a list of titled fragments into ViewPager pages through FragmentStatePagerAdapter, with
 * tabs supplying the page count, titles and fragments. Each live page is recorded by position in
 * activeFragments. instantiateItem adds it and destroyItem removes it, which lets isPageReady
 * check the real fragment. updateFragments swaps the list and calls notifyDataSetChanged, and
 * because getItemPosition returns POSITION_NONE the pager rebuilds every page.
 */
package cn.belnorex.stock.information.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.belnorex.base.component.BaseNormalFragment

/**
 * 新闻页面的ViewPager适配器
 *
 */
class NewsViewPager(fragmentManager: FragmentManager, fragmentList: List<Pair<String, BaseNormalFragment>>) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Copied into a new ArrayList, so the clear and addAll in updateFragments act on this copy
     * rather than the caller's list.
     */
    var tabs: MutableList<Pair<String, BaseNormalFragment>> = ArrayList(fragmentList)

    /**
     * Keyed by page position and holds only pages between instantiateItem and destroyItem.
     */
    val activeFragments: SparseArray<BaseNormalFragment> = SparseArray()

    /**
     * 判断当前page是否已经加载完成
     * 对应的fragment尚未创建时，认为ready
     *
     * @param position page所在索引
     * @return 是否加载完成
     */
    fun isPageReady(position: Int): Boolean {
        val currFragment = activeFragments.get(position)
        // A page that has never been instantiated, or has been destroyed, has no entry here and
        // counts as ready.
        return if (currFragment == null) {
            true
        } else {
            currFragment.isLazyEnabled()
        }
    }

    /**
     * 刷新fragment
     * @param fragmentList 新fragment集合
     */
    fun updateFragments(fragmentList: List<Pair<String, BaseNormalFragment>>) {
        // Old position mappings would point at fragments from the previous list; the pager refills
        // this map as it re-instantiates pages.
        activeFragments.clear()

        tabs.clear()
        tabs.addAll(fragmentList)

        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        activeFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = tabs[position].second

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].first

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may hand back a restored fragment instead of calling getItem; the cast
        // requires every page to be a BaseNormalFragment.
        val fragment = super.instantiateItem(container, position) as BaseNormalFragment
        activeFragments.put(position, fragment)
        return fragment
    }

    /**
     * Makes notifyDataSetChanged drop and recreate every page, so a list passed to updateFragments
     * takes effect.
     */
    override fun getItemPosition(any: Any): Int = PagerAdapter.POSITION_NONE
}
