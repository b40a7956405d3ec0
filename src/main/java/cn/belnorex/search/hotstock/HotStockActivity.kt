/*
 * Hosts a three-tab pager of hot-stock lists for the HK, US and ML markets, under a toolbar with a
 * back button and a bold title. setupViews builds the tab titles, sizes the adapter and offscreen
 * limit from that list, and picks the start page from the MARKET_KEY extra. Only then does it
 * attach the TabLayoutMediator, which names each tab from the same list by position.
 */
package cn.belnorex.search.hotstock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.search.databinding.SearchActivityHotStockBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.chart.res.DrawableRes2
import app.chart.res.StringRes2
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

@Route(path = "/belnorex_search/HotStockActivity")
class HotStockActivity : BaseViewBindingTranslucentActivity<SearchActivityHotStockBinding>() {
    private lateinit var adapter: HotStockPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            // The back button is hidden when this screen is the task root
            addItem(
                ToolbarButtonBuilder(this@HotStockActivity, 0)
                    .setIcon(DrawableRes2.ic_back)
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackPressed() }
            )

            addItem(BoldTextItem(this@HotStockActivity)).apply {
                setText(getString(StringRes2.hot_stock_title))
            }
        }

        val tabs = listOf(
            getString(StringRes2.market_hk),
            getString(StringRes2.market_us),
            getString(StringRes2.market_ml)
        )
        adapter = HotStockPagerAdapter(this, tabs.size)
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // rebuild a page's view and repeat its initial request.
        binding.viewPager2.setOffscreenPageLimit(tabs.size)
        binding.viewPager2.adapter = adapter
        // Uppercasing lets "us" select index 1; a missing intent or extra gives null and so the HK
        // tab.
        val initMarket = intent?.getStringExtra("MARKET_KEY")?.uppercase()
        // Tab order: HK, US, ML; unknown markets fall back to HK
        val initialIndex = when (initMarket) {
            "US" -> 1
            "ML" -> 2
            else -> 0
        }
        // This is set without animation before the mediator attaches, and attach then selects the
        // tab matching the current item.
        binding.viewPager2.setCurrentItem(initialIndex, false)
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true) { tab, position ->
            bindTabTitle(tabs, tab, position)
        }.attach()
    }

    private fun bindTabTitle(
        titleList: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position stays within the list because the adapter was sized from this same list.
        tab.text = titleList[position]
    }

    /**
     * createFragment maps positions 0 to 2 to HK, US and ML and returns an empty Fragment for any
     * other position, so a count above three would show blank pages.
     */
    class HotStockPagerAdapter(
        activity: FragmentActivity,
        private val itemCount: Int
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = itemCount

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HotStockFragment.newInstance("HK")
                1 -> HotStockFragment.newInstance("US")
                2 -> HotStockFragment.newInstance("ML")
                else -> Fragment()
            }
        }
    }
}
