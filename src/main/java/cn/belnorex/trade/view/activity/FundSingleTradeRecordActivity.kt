/*
 * Shows one fund's trade records with paging. onCreate reads the product id and titles from the
 * intent, builds the list and status views, observes the view model's records and status, then
 * asks for the first page. Every load, whether first page, retry or next page, goes through
 * loadRecords with the current user id and productId. The two observers switch either the
 * full-screen status layout or the list footer, depending on whether the list already has items.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.asset.model.OrderItem
import app.margin.RouteNavigator
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.trade.business.FundTradeRecordViewModel
import cn.belnorex.trade.databinding.TradeActivityFundSingleTradeRecordBinding
import cn.belnorex.trade.viewbinder.FundSingleTradeRecordItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Trade records of one fund, opened by Navigator.openFundSingleRecord with the product id, fund
 * name, asset class and ISIN.
 */
@Route(path = "/belnorex_trade/FundSingleRecordActivity")
class FundSingleTradeRecordActivity : BaseViewBindingTranslucentActivity<TradeActivityFundSingleTradeRecordBinding>() {

    /**
     * Lazy, so the provider is reached only after the activity exists; the view model is scoped to
     * this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FundTradeRecordViewModel::class.java) }

    private lateinit var adapter: MultiTypeAdapter
    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    private var productId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty id, which is still sent to queryRecord.
        productId = intent.getStringExtra("key_fund_product_id").orEmpty()
        binding.tvFundTitle.text = intent.getStringExtra("key_fund_name").orEmpty()
        // Blank parts are dropped before joining. Asset class Equity with no ISIN gives Equity,
        // both present give Equity | the ISIN, and neither gives an empty subtitle.
        binding.tvFundSubtitle.text = listOf(
            intent.getStringExtra("key_fund_asset_class"),
            intent.getStringExtra("key_fund_isin")
        ).filterNot { it.isNullOrEmpty() }.joinToString(" | ")
        // initViews must run before the observers, since handleStatus and handleRecords read the
        // lateinit adapters.
        initViews()
        viewModel.recordResult.observe(this) { handleRecords(it) }
        viewModel.status.observe(this) { handleStatus(it) }
        loadRecords(isLoadMore = false)
    }

    private fun initViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 0).leftIcon(DrawableIds.iconBack).eventHandler { onBackPressed() })
        adapter = MultiTypeAdapter().apply {
            register(OrderItem::class.java, FundSingleTradeRecordItemViewBinder { routeToOrderDetail(it) })
        }
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            // Both retry buttons restart from the first page rather than repeating the failed
            // next-page request.
            setReloadClickListener(ViewIds.loadMoreRetry) { loadRecords(isLoadMore = false) }
            setOnLoadMoreListener { loadRecords(isLoadMore = true) }
            // Paging stays off until a non-empty page arrives in handleRecords.
            setLoadMoreEnabled(false)
        }
        binding.recyclerView.adapter = loadMoreAdapter
        binding.failedLoadingEmptyLayout.run {
            failedView = StatusViewBuilder.buildFailedView(context = this@FundSingleTradeRecordActivity)
            loadingView = StatusViewBuilder.buildLoadingView(context = this@FundSingleTradeRecordActivity)
            emptyView = StatusViewBuilder.buildEmptyView(
                context = this@FundSingleTradeRecordActivity,
                textRes = StringIds.fundTradeRecordEmpty
            )
            bindReloadButton(ViewIds.failedRetry) { loadRecords(isLoadMore = false) }
        }
    }

    /**
     * The list is replaced as a whole with the delivered orders, and load-more is enabled only
     * when there is something to page after. hasMore then tells the footer whether more pages
     * remain.
     */
    private fun handleRecords(pair: Pair<Boolean, List<OrderItem>>?) {
        val (hasMore, orders) = pair ?: return
        if (orders.isEmpty()) {
            binding.failedLoadingEmptyLayout.showEmpty()
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
        }
        loadMoreAdapter.setLoadMoreEnabled(orders.isNotEmpty())
        adapter.items = orders
        loadMoreAdapter.finishLoad(hasMore)
    }

    private fun handleStatus(status: Status?) {
        // An empty list gets the full-screen loading and failed views. Once items exist, loading
        // is silent and a failure shows in the load-more footer, so the shown records stay
        // visible. The error goes to ErrorHelper in both cases.
        when (status) {
            is Status.Loading -> if (adapter.items.isEmpty()) binding.failedLoadingEmptyLayout.showLoading()
            is Status.Success -> {
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
            }
            is Status.Failed -> {
                if (adapter.items.isEmpty()) {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                } else {
                    loadMoreAdapter.showError()
                }
                ErrorHelper.handleError(this, status.error)
            }
            else -> {}
        }
    }

    private fun routeToOrderDetail(orderId: String) {
        RouteNavigator.navigateWithBlock("/belnorex_trade/FundTradeOrderDetailActivity", this) {
            withString("key_order_id", orderId)
        }
    }

    private fun loadRecords(isLoadMore: Boolean) {
        // Record type "0" asks for every type of this fund's records.
        viewModel.queryRecord(MiddlewareManager.userProtocol.getUserId(), productId, "0", isLoadMore)
    }
}
