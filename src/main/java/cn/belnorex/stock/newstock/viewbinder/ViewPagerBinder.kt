/*
 * Shows a four-tab ViewPager with a linked TabLayout as a single list item whose pages come from
 * TopFragmentAdapter. The holder builds the tabs once at creation. It gives the scroll container a
 * listener that allows interception only when the current page is ready, and it schedules the
 * initial tab. Each bind sets the page from the PositionRefreshHolder and installs a refresh
 * function that reloads the shown fragment.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.belnorex.middleware.widget.StickyRecyclerView
import cn.belnorex.stock.newstock.TopFragmentAdapter
import cn.belnorex.stock.newstock.fragment.BaseTopFragment
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.tabs.TabLayout
import app.model.apply.PositionRefreshHolder
import app.res.ResourceIds
import res.StringIds
import app.res.ViewIds
import app.startup.FragmentAdapterModel

class ViewPagerBinder(
    val defaultIndex: Int,
    val fragmentManager: FragmentManager,
    val action: ((StickyRecyclerView.ChildInterceptListener) -> Unit),
) :
    ItemViewBinder<PositionRefreshHolder, ViewPagerBinder.ViewHolder>() {

    /**
     * It is declared inner so its init block can reach the binder's fragmentManager, action and
     * defaultIndex.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewPager: ViewPager = itemView.findViewById(ViewIds.viewPager)
        val tabLayout: TabLayout = itemView.findViewById(ViewIds.tabLayout)
        var adapter: TopFragmentAdapter

        init {
            val context = itemView.context
            val data = mutableListOf(
                FragmentAdapterModel(context.getString(StringIds.topTabFirst), 0),
                FragmentAdapterModel(context.getString(StringIds.topTabCount, 0), 1),
                FragmentAdapterModel(context.getString(StringIds.topTabThird), 2),
                FragmentAdapterModel(context.getString(StringIds.topTabFourth), 3),
            )
            val topFragmentAdapter =
                TopFragmentAdapter(this@ViewPagerBinder.fragmentManager, {
                    // The second tab title embeds a count that starts at 0. The adapter's callback
                    // rewrites it and notifies the pager, so the linked TabLayout rebuilds its
                    // tabs.
                    data[1].titleName = context.getString(StringIds.topTabCount, it)
                    viewPager.adapter?.notifyDataSetChanged()
                }, data)
            action.invoke(object :
                StickyRecyclerView.ChildInterceptListener {
                override fun canIntercept(): Boolean {
                    return topFragmentAdapter.isPageReady(viewPager.currentItem)
                }
            })
            adapter = topFragmentAdapter
            // A limit equal to the page count keeps every tab's page retained once it has been
            // created.
            viewPager.offscreenPageLimit = data.size
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)

            // This step is posted so it runs after pending work. defaultIndex is applied only when
            // it is below the pager's child count, and on a new holder this can land after the
            // first bind has already set item.position.
            viewPager.post {
                if (defaultIndex < viewPager.childCount) {
                    viewPager.currentItem = defaultIndex
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(ResourceIds.itemViewPager, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PositionRefreshHolder) {
        holder.viewPager.currentItem = item.position
        // The lambda reads currentItem when it is called, not at bind time, and does nothing when
        // no cached fragment exists or that fragment is not a BaseTopFragment.
        item.refresh = {
            holder.adapter.getCachedFragment(holder.viewPager.currentItem)?.apply {
                (this as? BaseTopFragment<*>)?.loadData(it)
            }
        }
    }
}
