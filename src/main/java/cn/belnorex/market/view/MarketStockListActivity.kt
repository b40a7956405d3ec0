/*
 * Shows a paged stock ranking list for the market, stock type, list type and sector passed in the
 * launching intent, with rows loaded through OneConceptRankViewModel. A request goes out from
 * loadData for the first page, or from the two load-more hooks for later pages, and every result
 * comes back through the rank LiveData into handleRankData. assetId is the paging cursor these
 * paths share: an empty value marks a first-page request, and otherwise it holds the stockCode of
 * the last row already shown. Switching tabs clears the rows and starts again from the first page.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.business.OneConceptRankViewModel
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.market.view.viewbinder.MarketTabStockViewBinder
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.res2.ViewIds
import app.market.MarketTabBuilder

@Route(path = "/belnorex_market/MarketStockListActivity")
class MarketStockListActivity : BaseMarketListActivity() {
    /**
     * Filled in onCreate from the intent extras, where a missing extra becomes an empty string
     * rather than null.
     */
    lateinit var marketCode: String

    lateinit var stockType: String
    lateinit var listType: String
    lateinit var sector: String

    /**
     * Set before every query: to empty in loadData, or to the last row's stockCode in the
     * load-more paths. handleRankData reads it to tell a first page from a later one.
     */
    lateinit var assetId: String

    private val viewModel: OneConceptRankViewModel by lazy {
        ViewModelProvider(this)[OneConceptRankViewModel::class.java]
    }

    override fun getViewModel(): BaseMarketListViewModel {
        return viewModel
    }

    override fun bindTitleView(titleView: MarketListTitleView) {
        titleView.setTitles(MarketTabBuilder.buildBasicTabs(::onPageChanged))
    }

    /**
     * Called when a tab in the title view is picked. The list is cleared and the load-more footer
     * reset before loadData, so rows from the previous tab never mix with the new page.
     */
    private fun onPageChanged(page: Int) {
        this.page = page
        binding.failedLoadingEmptyLayout.showLoading()
        items.clear()
        loadMoreAdapter.finishLoad(true)
        loadMoreAdapter.setLoading(false)
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        marketCode = intent.getStringExtra("key_market_code") ?: ""
        listType = intent.getStringExtra("key_list_type") ?: ""
        stockType = intent.getStringExtra("key_stock_type") ?: ""
        sector = intent.getStringExtra("ket_sector") ?: ""

        viewModel.rank.observe(this, ::onRankDataChanged)
    }

    private fun onRankDataChanged(data: Pair<Boolean, List<Any>>?) {
        if (data != null) {
            Logs.wtf("receive market stock list rank data")
            handleRankData(data)
        }
    }

    override fun notifyAdapter(adapter: MultiTypeAdapter) {
        // The wrapper is kept in loadMoreAdapter, which onPageChanged and handleRankData both
        // drive. Tapping retry on the footer and scrolling to the end both request the next page.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setReloadClickListener(ViewIds.load_more_retry, ::onLoadMoreClick)
            setOnLoadMoreListener(::onLoadMore)
        }
        adapter.register(MarketTabStockItemModel::class.java, MarketTabStockViewBinder())
    }

    private fun onLoadMoreClick(view: View) {
        this.items
        // This expects items to be non-empty with a MarketTabStockItemModel as its last element.
        // That row's stockCode becomes the cursor for the next request, and onLoadMore does the
        // same.
        assetId = (this.items[this.items.size - 1] as MarketTabStockItemModel).stockCode
        viewModel.queryOneConceptRank(marketCode, stockType, listType, page, sector, assetId)
    }

    private fun onLoadMore() {
        assetId = (this.items[this.items.size - 1] as MarketTabStockItemModel).stockCode
        viewModel.queryOneConceptRank(marketCode, stockType, listType, page, sector, assetId)
    }

    private fun handleRankData(data: Pair<Boolean, List<Any>>) {
        // first is the view model's end flag (fewer than 20 rows), so more may follow when it is false.
        val hasMore = !data.first
        val items = data.second
        // For example, an empty result with an empty assetId shows the empty view and turns
        // load-more off. An empty result on a later page falls through and only finishes the
        // footer with hasMore.
        if (items.isEmpty()) {
            // an empty assetId means the first page was requested
            if (assetId.isEmpty()) {
                binding.failedLoadingEmptyLayout.showEmpty()
                loadMoreAdapter.setLoadMoreEnabled(false)
                return
            }
        }
        // This is reached for every non-empty result and for an empty later page. It turns
        // load-more back on after an earlier empty first page switched it off.
        loadMoreAdapter.setLoadMoreEnabled(true)
        if (items.isEmpty()) {
            loadMoreAdapter.finishLoad(hasMore)
            loadMoreAdapter.setLoadMoreEnabled(hasMore)
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
            // A first page replaces the current rows, and a later page is appended after them.
            if (assetId.isEmpty()) {
                this.items.clear()
            }
            this.items.addAll(items)
            loadMoreAdapter.setLoading(false)
            loadMoreAdapter.finishLoad(hasMore)
        }
    }

    override fun loadData() {
        // Clearing the cursor makes handleRankData treat the response as a first page, so it
        // replaces the list instead of appending.
        assetId = ""
        viewModel.queryOneConceptRank(marketCode, stockType, listType, page, sector, "")
    }
}
