/*
 * Shows a paged, sortable rank list of stock quotes for a market named in the launch intent.
 * initExtras fills the query parameters, and each title tab flips its sort state and resets page
 * to 1 before loadData queries AhStockRankViewModel. The load-more adapter advances page for later
 * requests, and results come back through the rankData observer set in onCreate to showRankData.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.market.MarketTabBuilder
import app.res2.ViewIds
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.AhStockRankViewModel
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.view.viewbinder.AhRankViewBinder
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import market.model.StockQuote

@Route(path = "/belnorex_market/AhRankActivity")
class AhRankActivity : BaseMarketListActivity(){

    companion object {

    }
    private lateinit var titleView: MarketListTitleView
    // 排序状态：1 与 0 来回切换，-1 为未排序
    private var priceSortState = 1
    private var rateSortState = -1
    private var volumeSortState = -1
    private var marketCode = "hgt"
    private var stockType = "010104"
    /**
     * Sent as the order flag with every query; the toggles set it to 1 when a column enters or
     * returns to state 1, and to 0 when it moves to state 0.
     */
    private var reverseOrder = 1
    private var sortField = ""//排序字段
    private var exchange:String = "sh"
    private var sectorCode = ""

    private val viewModel by lazy {
        createViewModel(this)
    }

    override fun getViewModel(): BaseMarketListViewModel = viewModel
    private fun createViewModel(owner: BaseMarketListActivity) = ViewModelProvider(owner).get(AhStockRankViewModel::class.java)

    /**
     * Cycles the rate column: 1 goes to 0 with reverseOrder 0, and 0 goes back to 1 with
     * reverseOrder 1. From -1 it starts at 1 and resets the other columns to -1, so one column is
     * active. Example: from the initial price=1, a rate tap gives rate=1, price=-1 and
     * reverseOrder=1.
     */
    private fun toggleRateSort() {
        when (rateSortState) {
            1 -> {
                reverseOrder = 0
                rateSortState = 0
            }
            0 -> {
                reverseOrder = 1
                rateSortState = 1
            }
            -1 -> {
                reverseOrder = 1
                rateSortState = 1
                volumeSortState = -1
                priceSortState = -1
            }
        }
    }

    /**
     * Same cycle as toggleRateSort, for the volume column.
     */
    private fun toggleVolumeSort() {
        when (volumeSortState) {
            1 -> {
                reverseOrder = 0
                volumeSortState = 0
            }
            0 -> {
                reverseOrder = 1
                volumeSortState = 1
            }
            -1 -> {
                reverseOrder = 1
                volumeSortState = 1
                rateSortState = -1
                priceSortState = -1
            }
        }
    }
    /**
     * Same cycle for the price column; price starts at 1, so its first tap moves it to 0 and sends
     * reverseOrder 0.
     */
    private fun togglePriceSort() {
        when (priceSortState) {
            1 -> {
                reverseOrder = 0
                priceSortState = 0
            }
            0 -> {
                reverseOrder = 1
                priceSortState = 1
            }
            -1 -> {
                reverseOrder = 1
                priceSortState = 1
                rateSortState = -1
                volumeSortState = -1
            }
        }
    }

    /**
     * The pair holds a last-page flag and the new items. An empty result on a later page only
     * closes the load-more footer and keeps the rows already shown. A non-empty page 1 clears
     * items first, so a sort change replaces the list instead of appending to it.
     */
    private fun showRankData(result: Pair<Boolean, List<Any>>) {
        val isLastPage = result.first
        val rankItems = result.second
        if (rankItems.isEmpty() && page == 1) {
            binding.failedLoadingEmptyLayout.showEmpty()
            loadMoreAdapter.setLoadMoreEnabled(false)
        }
        loadMoreAdapter.setLoadMoreEnabled(true)
        if (rankItems.isEmpty()) {
            loadMoreAdapter.finishLoad(!isLastPage)
            loadMoreAdapter.setLoadMoreEnabled(!isLastPage)
            return
        }
        binding.failedLoadingEmptyLayout.hideEmptyView()
        if (page == 1) items.clear()
        items.addAll(rankItems)
        loadMoreAdapter.finishLoad(!isLastPage)
    }

    override fun bindTitleView(titleView: MarketListTitleView) {
        this.titleView = titleView
        // Each tab toggles its own sort state and resets page to 1, so showRankData clears the old
        // rows, then it reloads.
        titleView.setTitles(
            MarketTabBuilder.buildTabsWithListeners(
            { toggleRateSort();page = 1;loadData() },
            { toggleVolumeSort();page = 1;loadData() },
            { togglePriceSort() ;page = 1;loadData()}))

    }

    /**
     * Missing string extras become empty strings and a missing reverse flag becomes 1; exchange
     * follows marketCode only for sgt and hgt and otherwise keeps its previous value.
     */
    override fun initExtras() {
        marketCode = intent.getStringExtra("key_market_code").orEmpty()
        stockType = intent.getStringExtra("key_stock_type").orEmpty()
        sortField = intent.getStringExtra("ket_sort_field").orEmpty()
        reverseOrder = intent.getIntExtra("key_reverse",1)
        if(marketCode == "sgt"){
            exchange = "sz"
        }else if(marketCode == "hgt"){
            exchange = "sh"
        }
        sectorCode = intent.getStringExtra("ket_sector").orEmpty()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.rankData.observe(this){ result ->
            Logs.warn("receive ah stock rank data")
            if(result != null){
                // Column 1's sort control is hidden when the view model reports no more data; null
                // results are skipped entirely.
                titleView.setSortVisibility(1, if (!viewModel.hasMore) View.GONE else View.VISIBLE)
                showRankData(result)
            }

        }
    }

    override fun notifyAdapter(adapter: MultiTypeAdapter) {
        val loadMoreAdapter = CommonLoadMoreAdapter(adapter)
        loadMoreAdapter.setReloadClickListener(ViewIds.loadMoreRetry) { loadData() }
        // Load-more advances page before querying, while the retry button reloads the current page
        // unchanged.
        loadMoreAdapter.setOnLoadMoreListener{
            page = page + 1
            loadData()
        }
        this.loadMoreAdapter = loadMoreAdapter
        adapter.register(StockQuote::class.java, AhRankViewBinder())
    }

    override fun loadData(){
        viewModel.queryAhStockRank(marketCode,sortField,reverseOrder,page,sectorCode)
    }
}
