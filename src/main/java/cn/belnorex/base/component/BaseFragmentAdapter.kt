package cn.belnorex.base.component

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.startup.FragmentAdapterModel

/**
 * Both constructor arguments must be non-null, or construction throws. The models are copied, and
 * fragments are cached by position.
 */
abstract class BaseFragmentAdapter<T : Fragment>
/**
 * Instantiates a new base fragment adapter.
 *
 * @param fragmentManager the fragment manager
 * @param adapterModels   the adapter models
 */
constructor(fragmentManager: FragmentManager?, adapterModels: List<FragmentAdapterModel>?) :
    FragmentPagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The Adapter models.
     */
    protected val adapterModels: MutableList<FragmentAdapterModel> = mutableListOf()

    /**
     * The Fragment cache.
     */
    protected val fragmentCache: SparseArray<T> = SparseArray()

    init {
        this.adapterModels!!.addAll(adapterModels!!)
    }

    /**
     * Create fragment t.
     *
     * @param adapterModel the adapter model
     * @return the t
     */
    protected abstract fun createFragment(adapterModel: FragmentAdapterModel): T

    /**
     * Gets cached fragment.
     *
     * @param position the position
     * @return the cached fragment
     */
    fun getCachedFragment(position: Int): T? {
        return fragmentCache.get(position, null)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cache holds only pages the pager still has, so getCachedFragment returns null for
        // destroyed ones.
        fragmentCache.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return adapterModels!!.size
    }

    override fun getItem(position: Int): Fragment {
        // This always creates a fresh fragment and replaces any cached one at this position.
        val fragment = createFragment(adapterModels!![position])
        fragmentCache.put(position, fragment)
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An out-of-range position yields a null title instead of throwing.
        val adapterModel = adapterModels!!.getOrNull(position)
        return adapterModel?.titleName
    }
}
