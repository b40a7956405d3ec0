/*
 * Backs a view pager with one fragment per WatchlistItem, building each page through the
 * subclass's createFragment and caching it by position in a SparseArray. Both instantiateItem and
 * getItem record fragments in that cache, and destroyItem removes them, so it tracks the pages the
 * pager currently holds. setData swaps the list, and because getItemPosition always answers
 * POSITION_NONE, the pager rebuilds every page.
 */
package cn.belnorex.watchlist.module.roottab.view.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.belnorex.watchlist.module.roottab.model.WatchlistItem

abstract class MainTabFragmentAdapter<T : Fragment> protected constructor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    lateinit var fragmentModels: List<WatchlistItem>
    lateinit var fragments: SparseArray<T>

    /**
     * Only this constructor sets both lateinit fields; after the primary one alone, getCount and
     * getItem throw until they are assigned.
     */
    protected constructor(fragmentManager: FragmentManager, fragmentModels: List<WatchlistItem>) : this(fragmentManager) {
        this.fragmentModels = fragmentModels
        this.fragments = SparseArray()
    }

    /** The page built for [position], null while the pager has not built it. */
    fun getFragment(position: Int): T? = fragments[position]

    fun setData(fragmentModels: List<WatchlistItem>) {
        this.fragmentModels = fragmentModels
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        this.fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = this.fragmentModels.size

    override fun getItem(position: Int): Fragment {
        // Reuses a cached page for this position, otherwise builds one from the model at the same
        // index.
        this.fragments[position]?.let { return it}

        val fragModel = this.fragmentModels[position]
        val createdFragment = createFragment(fragModel)
        fragments.put(position, createdFragment)
        return createdFragment
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE for every object makes notifyDataSetChanged drop and recreate all pages,
        // which setData relies on.
        return FragmentStatePagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentModels.getOrNull(position)?.tabName
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The super call may hand back a fragment the pager already holds without calling getItem,
        // so it is cached here as well.
        val fragment = super.instantiateItem(container, position) as T
        this.fragments.put(position, fragment)
        return fragment
    }

    abstract fun createFragment(fragmentModel: WatchlistItem): T

}
