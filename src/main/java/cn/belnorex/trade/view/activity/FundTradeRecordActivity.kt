/*
 * Hosts the fund trade record screen, with a toolbar holding back and help buttons over a
 * three-tab ViewPager2 whose pages are FundTradeRecordFragment instances. The tab title list sets
 * the page count, the offscreen limit and the tab labels, and TabLayoutMediator keeps tabs and
 * pages in step.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.trade.databinding.TradeActivityFundRecordBinding
import cn.belnorex.trade.view.fragment.FundTradeRecordFragment
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.resources2.DrawableIds
import app.resources2.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/belnorex_trade/FundTradeRecordActivity")
class FundTradeRecordActivity : BaseViewBindingTranslucentActivity<TradeActivityFundRecordBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            //添加左边返回按钮
            addItem(
                ToolbarButtonBuilder(this@FundTradeRecordActivity, 0).leftIcon(DrawableIds.iconBack).padding(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .eventHandler { onBackClick() })
            addItem(BoldTextItem(this@FundTradeRecordActivity).setTextRes(StringIds.fundTradeRecordTitle))
            addItem(ToolbarButtonBuilder(this@FundTradeRecordActivity, 1).leftIcon(DrawableIds.iconHelp).eventHandler { onHelpClick() })
        }
        // This list's size is the page count passed to the adapter. Adding a title also needs a
        // matching entry in pageKeys.
        val tabTitles = listOf(getString(StringIds.recordTabFirst), getString(StringIds.recordTabSecond), getString(StringIds.recordTabThird))
        binding.viewPager2.apply {
            // Keeps every page alive offscreen, so switching tabs does not recreate fragments.
            offscreenPageLimit = tabTitles.size
            adapter = FundTradeRecordPagerAdapter(this@FundTradeRecordActivity, tabTitles.size)
        }
        // The adapter must already be set, because attach fails on a ViewPager2 without one.
        // Passing true re-syncs the tabs when the adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true) { tab, position ->
            bindTabTitle(tabTitles, tab, position)
        }.attach()
    }

    private fun bindTabTitle(titleList: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titleList[position]
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onHelpClick() {

    }

    /**
     * The page count comes from the caller, while pageKeys is fixed at three entries.
     */
    class FundTradeRecordPagerAdapter(activity: FragmentActivity, private val pageCount: Int) :
        FragmentStateAdapter(activity) {

        private val pageKeys = arrayOf("0", "1", "2")


        override fun getItemCount(): Int {
            return pageCount
        }

        override fun createFragment(position: Int): Fragment {
            // The position indexes pageKeys, so pageCount must not exceed its size or this throws.
            return FundTradeRecordFragment.create(position, pageKeys[position])
        }
    }
}
