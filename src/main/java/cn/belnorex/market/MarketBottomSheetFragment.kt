/*
 * Hosts four market pages in a pager with a tab indicator, building each page from its localized
 * title. onViewCreated must run before anything else, since it creates the adapter used to find
 * the current page by its tag. Show, hide and refresh calls are passed to that page, and an event
 * bus channel can switch pages by index.
 */
package cn.belnorex.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.CompletionListener
import cn.belnorex.market.databinding.MarketFragmentBottomSheetBinding
import cn.belnorex.market.va.view.VAMarketFragment
import cn.belnorex.market.view.BaseMarketFragment
import cn.belnorex.market.view.HSGTMarketFragment
import cn.belnorex.market.view.HkMarketFragment
import cn.belnorex.market.view.UsMarketFragment
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import app.res2.StringIds
import app.viewpager.bindFragmentAdapter

@Route(path = "/belnorex_market/MarketBottomSheetFragment")
class MarketBottomSheetFragment : BaseViewBindingFragment<MarketFragmentBottomSheetBinding>() {
    /**
     * Assigned only in onViewCreated; touching it earlier throws because it is lateinit.
     */
    private lateinit var pagerAdapter: CommonFragmentAdapterV1
    var pendingRefresh: Boolean = false
        private set

    /**
     * Array order fixes page order: index 0 is the hkMarket title, 1 usMarket, 2 hsgtMarket, 3
     * vaMarket, matching the index selectTab receives.
     */
    fun getTabTitles(): Array<String> {
        return arrayOf(getString(StringIds.hkMarket), getString(StringIds.usMarket), getString(StringIds.hsgtMarket), getString(StringIds.vaMarket))
    }

    /**
     * Matches on title text, so these keys must equal the strings from getTabTitles; an unmatched
     * title yields an empty Fragment.
     */
    private fun createTabFragment(tab: String): Fragment = when (tab) {
        getString(StringIds.hkMarket) -> HkMarketFragment()
        getString(StringIds.usMarket) -> UsMarketFragment()
        getString(StringIds.hsgtMarket) -> HSGTMarketFragment()
        getString(StringIds.vaMarket) -> VAMarketFragment()
        else -> {
            Fragment()
        }
    }

    private fun selectTab(index: Int) {
        binding.vpMarket.currentItem = index
    }

    private fun onRefreshClick(view: View) {
        binding.ivRefresh.startRotation()
        refreshCurrentFragment()
    }

    fun onTabShown() {
        pendingRefresh = false
        // Finds the visible page through the adapter's tag for the pager id and current item; a
        // null result or a non-market page leaves it untouched.
        val currentFragment = childFragmentManager.findFragmentByTag(
                pagerAdapter.createFragmentTag(binding.vpMarket.id, binding.vpMarket.currentItem))
        if (currentFragment is BaseMarketFragment<*, *>) {
            currentFragment.unsubscribeMarket()
        }
    }

    fun onTabHidden() {
        pendingRefresh = true
        val currentFragment = childFragmentManager.findFragmentByTag(
                pagerAdapter.createFragmentTag(binding.vpMarket.id, binding.vpMarket.currentItem))
        if (currentFragment is BaseMarketFragment<*, *>) {
            currentFragment.subscribeMarket()
        }
    }

    // Asks the current tab to reload and stops the refresh indicator once it is done
    private fun refreshCurrentFragment() {
        val currentFragment = childFragmentManager.findFragmentByTag(
                pagerAdapter.createFragmentTag(binding.vpMarket.id, binding.vpMarket.currentItem))
        // A null lookup or a page that is not a CompletionListener skips the callback, so
        // stopRefreshing is not called from here.
        if (currentFragment is CompletionListener) {
            currentFragment.runWhenDone { stopRefreshing() }
        }
    }

    private fun stopRefreshing() {
        binding.ivRefresh.stopRotation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentTitles = getTabTitles()
        binding.apply {
            // Keeps up to the tab count of pages on each side alive, so with four tabs none is
            // destroyed while paging.
            vpMarket.offscreenPageLimit = fragmentTitles.size
            pagerAdapter = vpMarket.bindFragmentAdapter(childFragmentManager, fragmentTitles) { title -> createTabFragment(title) }
            tlIndicator.setupWithViewPager(vpMarket)
        }

        // Observed with this fragment as owner; each Int received selects that pager position.
        EventBus
                .get<Int>("EVENT_SYNC_MARKET_TAB_INDEX")
                .observe(this) { selectTab(it) }

        binding.ivRefresh.setOnClickListener { onRefreshClick(it) }
    }

    override fun onInvisible() {
        // Only logs the hide event with the class's canonical name at wtf level.
        Logs.wtf("on ${MarketBottomSheetFragment::class.java.canonicalName} hide")
    }

    override fun onVisible() {
        Logs.wtf("on ${MarketBottomSheetFragment::class.java.canonicalName} show")
    }
}
