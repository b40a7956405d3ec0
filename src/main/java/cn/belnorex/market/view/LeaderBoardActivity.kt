/*
 * Shows a paged ranking list of stocks whose market, stock type, sort field, direction, list type
 * and sector come from intent extras. initExtras must run before any query, because it fixes
 * marketCode and footMarketId, and stock-connect markets are queried as "hk". The loadData,
 * onLoadMore, retry and sort-tab paths all call queryStockRank with the same fields and differ
 * only in how pageIndex is set. Results come back through the stockRank LiveData observed in
 * onCreate. showRankData then uses pageIndex to decide whether to replace the list or append to
 * it.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.business.StockRankViewModel
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.market.view.viewbinder.MarketTabStockViewBinder
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.market.MarketTabBuilder
import app.market.StockConnectChecker
import app.res2.ViewIds

@Route(path = "/belnorex_market/LeaderBoardActivity")
class LeaderBoardActivity : BaseMarketListActivity() {
    companion object

    /**
     * Market sent with every query; initExtras replaces it with "hk" for stock-connect markets.
     */
    private lateinit var marketCode: String

    private lateinit var stockType: String

    private var sortField: String = "1"

    /**
     * Sort direction sent with every query: 0 or 1 from the tabs, or null when any other tab
     * position is picked.
     */
    private var reverse: Int? = 1

    private lateinit var listType: String

    private lateinit var sector: String

    /**
     * A 1-based page counter shared by all request paths: loadData resets it to 1, onLoadMore
     * increments it, and retry reuses it.
     */
    private var pageIndex = 1

    override fun initExtras() {
        marketCode = intent.getStringExtra("key_market_code") ?: ""
        stockType = intent.getStringExtra("key_stock_type") ?: ""
        // A missing extra gives an empty string, which replaces the field's initial value.
        sortField = intent.getStringExtra("ket_sort_field") ?: ""
        reverse = intent.getIntExtra("key_reverse", 1)
        listType = intent.getStringExtra("key_list_type") ?: ""
        sector = intent.getStringExtra("ket_sector") ?: ""
        // Captured before the stock-connect check below, so it keeps the market code as passed in
        // unless type "010104" overrides it.
        footMarketId = marketCode
        // Such markets are queried as "hk"; stock type "010104" also uses "hk" as foot market
        if (StockConnectChecker.isStockConnect(marketCode)) {
            marketCode = "hk"
            if ("010104" == stockType) {
                footMarketId = "hk"
            }
        }
    }

    override fun bindTitleView(titleView: MarketListTitleView) {
        // A null reverse is shown as 1, and each tab click passes its position to
        // onReverseChanged.
        val tabs = MarketTabBuilder.buildSortTabs(marketCode, sortField, reverse ?: 1) { pos ->
            onReverseChanged(pos)
        }
        titleView.setTitles(tabs)
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so every call here
     * uses one instance.
     */
    private val rankViewModel: StockRankViewModel by lazy { createRankViewModel() }

    override fun getViewModel(): BaseMarketListViewModel = rankViewModel

    private fun createRankViewModel(): StockRankViewModel {
        return ViewModelProvider(this).get(StockRankViewModel::class.java)
    }

    override fun notifyAdapter(adapter: MultiTypeAdapter) {
        // Wraps the list adapter with a load-more footer: its retry view calls onLoadMoreClick and
        // reaching the end calls onLoadMore.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).also {
            it.setReloadClickListener(ViewIds.load_more_retry) { view -> onLoadMoreClick(view) }
            it.setOnLoadMoreListener { onLoadMore() }
        }
        adapter.register(MarketTabStockItemModel::class.java, MarketTabStockViewBinder())
    }

    private fun onLoadMoreClick(view: View?) {
        // Retry asks for the page that failed again: onLoadMore already advanced pageIndex.
        rankViewModel.queryStockRank(
            marketCode, stockType, footMarketId, sortField, reverse, pageIndex, sector
        )
    }

    private fun onLoadMore() {
        pageIndex++
        rankViewModel.queryStockRank(
            marketCode, stockType, footMarketId, sortField, reverse, pageIndex, sector
        )
    }

    private fun onReverseChanged(pos: Int) {
        // Maps the tab position to a direction, so position 2 gives null; loadData then restarts
        // from page 1.
        reverse = when (pos) {
            0 -> 0
            1 -> 1
            else -> null
        }
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission pairs an end-of-list flag with the rows for the page just requested.
        rankViewModel.stockRank.observe(this) {
            onRankDataReceived(it)
        }
    }

    private fun onRankDataReceived(list: Pair<Boolean, List<Any>>?) {
        Logs.wtf("receive leader board rank data")
        // A null emission is ignored.
        list?.let {
            showRankData(it)
        }
    }

    private lateinit var footMarketId: String

    private fun showRankData(result: Pair<Boolean, List<Any>>) {
        // The first value says the server has no further pages; the second holds this page's rows.
        val (isIndexEnd, list) = result

        if (list.isEmpty() && pageIndex == 1) {
            binding.failedLoadingEmptyLayout.showEmpty()
            loadMoreAdapter.setLoadMoreEnabled(false)
        }
        loadMoreAdapter.setLoadMoreEnabled(true)
        // With an empty page, loading stops and the footer stays enabled only while more pages
        // exist; for example, an empty page 3 with isIndexEnd true disables it.
        if (list.isEmpty()) {
            loadMoreAdapter.finishLoad(!isIndexEnd)
            loadMoreAdapter.setLoadMoreEnabled(!isIndexEnd)
            return
        }
        binding.failedLoadingEmptyLayout.hideEmptyView()
        // Page 1 replaces the old rows, so a re-sort starts clean; any later page is appended.
        if (pageIndex == 1) {
            items.clear()
        }
        items.addAll(list)
        loadMoreAdapter.finishLoad(!isIndexEnd)
    }

    override fun loadData() {
        // Resetting to 1 makes showRankData clear the list when the reply arrives.
        pageIndex = 1
        rankViewModel.queryStockRank(
            marketCode, stockType, footMarketId, sortField, reverse, pageIndex, sector
        )
    }
}
