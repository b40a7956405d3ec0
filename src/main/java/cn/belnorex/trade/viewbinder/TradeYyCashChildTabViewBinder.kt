/*
 * Binds a row that hosts two child tabs over a ViewPager of list fragments, and keeps the tab
 * selection, the pager page and a shared SelectedIndex in step. Each bind clears the old listeners
 * and tabs, rebuilds the tabs from buildTabs, installs a new pager adapter and links the TabLayout
 * and ViewPager in both directions. Before the adapter is set, the action callback receives a
 * listener through which a StickyRecyclerView can ask whether the visible page's fragment lets it
 * intercept. The last chosen tab is stored in item.currentItemIndex and restored on rebind.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.asset.model.SelectedIndex
import app.resources2.ColorRes3
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.startup.FragmentAdapterModel
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.middleware.widget.StickyRecyclerView
import cn.belnorex.trade.view.fragment.TradeYyCashListFragment
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.tabs.TabLayout

@Suppress("UNCHECKED_CAST")
class TradeYyCashChildTabViewBinder(
    private val fragmentManager: FragmentManager,
    private val action: (StickyRecyclerView.ChildInterceptListener) -> Unit,

    ) : ItemViewBinder<SelectedIndex, TradeYyCashChildTabViewBinder.ViewHolder>() {

    // 构建子标签
    private fun buildTabs(context: Context): List<FragmentAdapterModel> {
        // The titles are resolved from resources on every call; list order matches fragmentIndex 0
        // and 1, which ChildTabPagerAdapter maps to fragments.
        val freezeOrder = context.getString(StringIds.yyCashFirstTabTitle)
        val redForOrder = context.getString(StringIds.yyCashSecondTabTitle)
        return kotlin.collections.listOf(
            FragmentAdapterModel(freezeOrder, 0),
            FragmentAdapterModel(redForOrder, 1)
        )
    }

    override fun onBindViewHolder(holder: TradeYyCashChildTabViewBinder.ViewHolder, item: SelectedIndex) {

        val list = buildTabs(holder.context)
        val tabLayout = holder.tabLayout
        // Clears listeners from the previous bind, which still reference the old item and holder,
        // before the tabs are rebuilt.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        list.forEach { model ->
            val inflate: View = LayoutInflater.from(tabLayout.context).inflate(LayoutIds.customTabItem, tabLayout, false)
            val text = inflate.findViewById<TextView>(ViewIds.tabTitle)
            text.text = model.titleName
            val newTab = tabLayout.newTab().setCustomView(inflate)
            tabLayout.addTab(newTab)
        }
        val viewPager = holder.viewPager
        viewPager.clearOnPageChangeListeners()
        // A limit equal to the tab count, here 2, keeps both pages alive, so switching tabs does
        // not recreate the other page's fragment.
        viewPager.offscreenPageLimit = list.size
        val pagerAdapter = ChildTabPagerAdapter(fragmentManager, list)

        // canIntercept reads the pager's current item when it is called, so it always answers for
        // the page shown at that moment.
        action.invoke(object : StickyRecyclerView.ChildInterceptListener {
            override fun canIntercept(): Boolean {
                return pagerAdapter.isFragmentScrollable(holder.viewPager.currentItem)
            }
        })
        viewPager.adapter = pagerAdapter
        // The two listeners form a two-way link: a swipe selects the matching tab, and a tab tap
        // moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(holder.tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(holder.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                tab.view.findViewById<TextView>(ViewIds.tabTitle).setTextAppearance(holder.context, ColorRes3.tabSelectedText)
                // Writes the choice back into the item so a later rebind of this row reopens the
                // same tab.
                item.currentItemIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.findViewById<TextView>(ViewIds.tabTitle).setTextAppearance(holder.context, ColorRes3.tabUnselectedText)
            }
        })
        // 记录上次选择
        holder.viewPager.currentItem = item.currentItemIndex
        // 选中第一个标签时，手动应用选中样式
        if (item.currentItemIndex == 0) {
            // Tab 0 was auto-selected when it was first added, before the styling listener
            // existed, so its selected style is applied here. Other indices get styled by the
            // listener once the pager's page change selects their tab.
            holder.tabLayout.getTabAt(0)?.view?.findViewById<TextView>(ViewIds.tabTitle)
                ?.setTextAppearance(holder.context, ColorRes3.tabSelectedText)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.yyCashChildTabItem, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val tabLayout: TabLayout = itemView.findViewById(ViewIds.childTabLayout)


        val viewPager: ViewPager = itemView.findViewById(ViewIds.childViewPager)
    }

    /**
     * Maps fragmentIndex 0 and 1 to list fragments created with the arguments "1" and "2"; any
     * other index yields a plain, empty Fragment.
     */
    class ChildTabPagerAdapter(fragmentManager: FragmentManager, adapterModelList: List<FragmentAdapterModel>) :
        BaseFragmentAdapter<Fragment>(fragmentManager, adapterModelList) {

        override fun createFragment(adapterModel: FragmentAdapterModel): Fragment {
            return when (adapterModel.fragmentIndex) {
                0 -> {
                    TradeYyCashListFragment.newInstance("1")
                }
                1 -> {
                    TradeYyCashListFragment.newInstance("2")
                }
                else -> Fragment()
            }
        }

        /**
         * Looks up the fragment the base adapter cached for this position. A BaseNormalFragment
         * answers with isLazyEnabled(); any other result, including null, answers true.
         */
        fun isFragmentScrollable(position: Int): Boolean {
            val fragment = fragmentCache[position]
            return if (fragment is BaseNormalFragment) {
                return fragment.isLazyEnabled()
            } else {
                true
            }
        }
    }
}
