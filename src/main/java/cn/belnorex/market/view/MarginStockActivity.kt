/*
 * Shows a paged list of margin stocks as StockSummary rows, with sort tabs that pick the order.
 * The first load goes through queryMarginStockList, while sort changes, next pages and retries go
 * through loadMarginQuotes with an isLoadMore flag. listState, observed in onCreate, returns that
 * flag with an end flag and the rows. showData uses the flag to clear or append, and for users who
 * have not signed the agreement it keeps a tip row as the last item.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.business.MarginStockViewModel
import cn.belnorex.market.view.viewbinder.MarginStockViewBinder
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.market.MarketTabBuilder
import market.model.StockSummary
import app.res2.StringIds
import app.res2.ViewIds

@Route(path = "/belnorex_market/MarginStockActivity")
class MarginStockActivity : BaseMarketListActivity() {

    private lateinit var marketCode: String

    private var reverse = 1

    /**
     * Order sent with each request: 0 or 1, or null when the tab position is neither.
     */
    private var sortOrder: Int? = 1

    /**
     * Lazily created and scoped to this activity, so all requests and the observer share one
     * instance.
     */
    private val marginStockViewModel: MarginStockViewModel by lazy { createViewModel() }

    override fun initExtras() {
        // A missing market extra defaults to "hk".
        marketCode = intent.getStringExtra("market_code") ?: "hk"
        reverse = intent.getIntExtra("key_reverse", 1)
        title = getString(StringIds.margin_stock_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgBtnRefresh.visibility = View.GONE
        // Emissions arrive as (isLoadMore, isEnd, rows) triples.
        marginStockViewModel.listState.observe(this) {
            onDataReceived(it)
        }
    }

    override fun bindTitleView(titleView: MarketListTitleView) {
        titleView.setTitles(MarketTabBuilder.buildTabsWithListener {
            onSortOrderChanged(it)
        })
    }

    override fun getViewModel(): BaseMarketListViewModel = marginStockViewModel

    private fun createViewModel(): MarginStockViewModel {
        return ViewModelProvider(this).get(MarginStockViewModel::class.java)
    }

    override fun notifyAdapter(adapter: MultiTypeAdapter) {
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).also {
            it.setReloadClickListener(ViewIds.load_more_retry) { view -> onLoadMoreClick(view) }
            it.setOnLoadMoreListener { onLoadMore() }
        }
        adapter.register(StockSummary::class.java, MarginStockViewBinder())
    }

    private fun onLoadMoreClick(view: View?) {
        // Asks for the current page again as a load-more, so its rows are appended rather than
        // replacing the list.
        requestData(true)
    }

    private fun onLoadMore() {
        // The next page is requested as a load-more so its rows are appended.
        page++
        requestData(true)
    }

    private fun onSortOrderChanged(pos: Int) {
        // Position 0 maps to 0/0, 1 maps to 1/1, and any other position maps to -1 with a null
        // order; the page then resets to 1 and the request is not a load-more, so the list is
        // replaced.
        reverse = when (pos) {
            0 -> {
                sortOrder = 0
                0
            }
            1 -> {
                sortOrder = 1
                1
            }
            else -> {
                sortOrder = null
                -1
            }
        }
        page = 1
        requestData(false)
    }

    override fun loadData() {
        // Initial load; unlike requestData, it passes no load-more flag.
        marginStockViewModel.queryMarginStockList(
            page, sortOrder
        )
    }

    private fun requestData(isLoadMore: Boolean) {
        marginStockViewModel.loadMarginQuotes(page, sortOrder, isLoadMore)
    }

    private fun onDataReceived(pair: Triple<Boolean, Boolean, List<Any>>?) {
        Logs.wtf("receive margin stock data")
        pair?.let {
            showData(it)
        }
    }

    private fun showData(result: Triple<Boolean, Boolean, List<Any>>) {
        val (isLoadMore, isEnd, list) = result
        // The empty view appears only on a fresh load when the adapter already shows nothing.
        if (list.isEmpty() && !isLoadMore && mAdapter.itemCount <= 0) {
            binding.failedLoadingEmptyLayout.showEmpty()
            loadMoreAdapter.setLoadMoreEnabled(false)
        }
        loadMoreAdapter.setLoadMoreEnabled(true)

        // An empty reply ends loading, and the footer stays enabled only while isEnd is false.
        if (list.isEmpty()) {
            loadMoreAdapter.finishLoad(!isEnd)
            loadMoreAdapter.setLoadMoreEnabled(!isEnd)
            return
        }
        binding.failedLoadingEmptyLayout.hideEmptyView()
        // A fresh load or re-sort replaces the rows instead of appending.
        if (!isLoadMore) {
            items.clear()
        }
        if (!MiddlewareManager.userProtocol.isSignedAgreement()) {
            //没签协议
            if (items.isNotEmpty()) {
                // A tip row that is already last is removed before appending, so exactly one tip
                // stays at the end: [A, B, tip] plus [C] becomes [A, B, C, tip].
                if (items.last() is CommonTipModel) {
                    items.removeAt(items.lastIndex)
                    items.addAll(list)
                    items.add(CommonTipModel(StringIds.margin_protocol_tip))
                } else {
                    items.addAll(list)
                    items.add(CommonTipModel(StringIds.margin_protocol_tip))
                }
            } else {
                items.addAll(list)
                items.add(CommonTipModel(StringIds.margin_protocol_tip))
            }
        } else {
            // When the agreement is signed, rows are appended without a tip.
            items.addAll(list)
        }
        // After any non-empty page, hasMore follows isEnd.
        loadMoreAdapter.finishLoad(!isEnd)
    }
}
