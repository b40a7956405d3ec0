/*
 * Shows the price graph and trade-detail list for one asset, identified by the asset id and stock
 * type passed as arguments. Once the view is created, it configures the graph layout, registers
 * seven push-subscription callbacks that forward raw data to the shared view model, and then
 * observes four LiveData streams. Full k-line loads are routed to updateCandleGraph and paged
 * loads to applyKLineData. Timesharing data goes to the line chart, and trade lists and ticker
 * pushes go to the trade-details view. Every resume reloads graph and trade data, and every pause
 * unsubscribes the asset's quotes.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.chart.mapper.ChartDataMapper
import util.toIntOrDefault
import chart.AxisLabel
import chart.draw.LoadingCallback
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView
import cn.belnorex.va.databinding.VaFragmentGraphBinding
import cn.belnorex.va.detail.viewmodel.CryptoGraphViewModel
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import quote.QuoteSubscriptions
import spread.Refreshable

/**
 * Crypto graph fragment 布局为 graph layout
 *
 */
class CryptoGraphFragment : BaseViewBindingFragment<VaFragmentGraphBinding>(), Refreshable {

    /**
     * Obtained from the activity's ViewModelProvider, so the fragment shares the instance with
     * anything else that requests it from that activity. Because the delegate is lazy, the first
     * access must happen while the fragment is attached, since requireActivity throws otherwise.
     */
    val viewModel: CryptoGraphViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CryptoGraphViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; setupGraphLayout, refreshData and onPause all read it, so none of
     * them may run before that assignment.
     */
    private lateinit var assetId: String

    private lateinit var stockType: String

    /**
     * Set whenever the graph asks for an older page, and finished in applyKLineData once that page
     * arrives or fails; the reference is kept after finish.
     */
    private var loadMoreCallback: LoadingCallback? = null

    private var touchEventListener: (MotionEvent) -> Unit = {}

    companion object {

        /**
         * 创建实例
         * @param assetId 资产 id
         * @param type 类型 named stockType
         */
        fun createInstance(assetId: String, type: String): CryptoGraphFragment {
            // These keys must match the ones onViewCreated reads through readStringArgument.
            return CryptoGraphFragment().apply {
                arguments = bundleOf("asset_id" to assetId, "stock_type" to type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks in savedInstanceState first, then in the creation arguments, and falls back to an
        // empty string when neither holds the key.
        assetId = readStringArgument("asset_id", savedInstanceState)

        stockType = readStringArgument("stock_type", savedInstanceState)

        // Must follow both assignments above, because setupGraphLayout passes assetId and
        // stockType to the graph layout.
        setupGraphLayout()

        // 注册收到链路数据后对应 fragment 的回调方法
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_TRADE_TICKER.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_TIME_SHARING.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_MINUTE_1.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_MINUTE_3.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_MINUTE_15.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_MINUTE_30.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        // Every subscription hands its data unchanged to the same onPushData, so the view model
        // receives no separate subscription id and must tell the streams apart from the data
        // alone.
        SubscribeManager.register(
            this,
            VASubscribeIds.VA_MINUTE_60.vaSubscribeId
        ) { data: SubscribeResponseData ->
            viewModel.onPushData(data)
        }
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and are added again on the next onViewCreated.
        observeViewModel()
    }

    private fun observeViewModel() {
        // loadMoreData marks results of a paged request, which are appended or merged; any other
        // result replaces the graph through updateCandleGraph, with a null code passed as 0.
        viewModel.kLineLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                if (loadMoreData) {
                    applyKLineData(graphType, right, listData, isSuccess, isUpdate)
                } else {
                    updateCandleGraph(
                        graphType,
                        right,
                        listData,
                        needRestGraph,
                        code ?: 0,
                        isSuccess
                    )
                }
            }
        }
        // Any nonzero errorCode hides the trade-details view whether or not trades arrived. With
        // errorCode 0, an empty list only calls refreshLoadMore, while a non-empty list is passed
        // to updateDeals along with isRefresh.
        viewModel.tradeDetailsLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                if (listTrade.isEmpty()) {
                    if (errorCode == 0) {
                        binding.graphLayout.tradeDetailsView?.refreshLoadMore()
                    } else {
                        binding.graphLayout.tradeDetailsView?.visibility = View.GONE
                    }
                } else {
                    if (errorCode == 0) {
                        binding.graphLayout.tradeDetailsView?.updateDeals(
                            listTrade,
                            isRefresh
                        )
                    } else {
                        binding.graphLayout.tradeDetailsView?.visibility = View.GONE
                    }

                }
            }
        }
        // Each timesharing emission resets the time axis and scale before its data is applied.
        viewModel.timesharingLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                showGreyMarketGraph(this)
            }
        }
        // Pushed ticker trades are offered one at a time with true; a null list is ignored.
        viewModel.tickerLiveData.observe(viewLifecycleOwner) {
            // 订阅推送消息
            it?.apply {
                listTrade?.forEach { dealInfo ->
                    binding.graphLayout.tradeDetailsView?.offerDeal(dealInfo, true)
                }
            }
        }
    }

    private fun setupGraphLayout() {
        binding.graphLayout.setSecurity("", assetId, stockType, "")

        binding.graphLayout.setGraphScale(0f)

        // A tap reloads the current graph type and right with a null start date, the same request
        // refreshData makes.
        binding.graphLayout.setOnItemClickListener {
            Logs.wtf("crypto page graph layout item click")
            viewModel.loadGraph(
                requireContext(), assetId, binding.graphLayout.currentGraphType,
                stockType, binding.graphLayout.candleRight, false, null
            )
        }
        // Passes the layout's startDate so the view model can fetch the page before it; the
        // callback is stored so applyKLineData can finish it.
        binding.graphLayout.setOverLoadingListener { callback ->
            Logs.wtf("stock page super graph layout get more")
            loadMoreCallback = callback
            viewModel.loadGraph(
                requireContext(), assetId, binding.graphLayout.currentGraphType,
                stockType, binding.graphLayout.candleRight, false, binding.graphLayout.startDate
            )
        }

        binding.graphLayout.setDealClickListener(object :
            TransactionDetailsView.OnDealInfoLayoutListener {
            // Both listener methods only log; no trade request is sent from here.
            override fun onRequestDeals(marketCode: String, stockCode: String, startId: Int) {
                Logs.wtf("on deal adapter loading more, request trade detail data, startId = $startId, isDetail = true")
            }

            override fun onDealItemClick(v: View) {
                Logs.wtf("on trade detail layout click, View: $v")
            }

        })
    }

    private fun updateCandleGraph(
        graphType: Int,
        right: Int,
        listData: List<KLineEntity>?,
        needRestGraph: Boolean,
        code: Int,
        isSuccess: Boolean
    ) {
        // Both types go through normalizeGraphType before comparison, so a response whose type
        // normalizes to the current one is accepted even if the raw values differ.
        val currentType = ChartStyleHelper.normalizeGraphType(
            binding.graphLayout.currentGraphType
        )
        // Drops responses whose type or right no longer match the layout, for example after the
        // user switches tabs while a request is still in flight.
        if (ChartStyleHelper.normalizeGraphType(graphType) != currentType || right != binding.graphLayout.candleRight) {
            Logs.wtf("throw away candle data type=$graphType, currentGraphType=$currentType")
            return
        }

        if (isSuccess) {
            Logs.wtf("update candle graph with params: graphType = $graphType, right = $right, dataSize = ${listData?.size}, needRestGraph = $needRestGraph")
            binding.graphLayout.updateGraphData(graphType, right, listData?.toMutableList(), needRestGraph)
        } else {
            // On failure only a log entry is written, and the graph keeps whatever it showed
            // before.
            Logs.wtf("update candle graph but failed, show error text, graphType = $graphType, errorCode = $code")
        }
    }

    private fun showGreyMarketGraph(data: TimesharingData) {
        Logs.wtf("update graph info, grey market trade is not open")
        // 灰市交易未开盘时，默认时间轴为0点~24点
        binding.graphLayout.setHorizontalTitlesAndPoints(
            arrayOf(
                AxisLabel("00:00", 0),
                AxisLabel("", 720),
                AxisLabel("24:00", 1441)
            ), 1441, 1441
        )

        binding.graphLayout.setGraphScale(0f)

        // show trade detail layout.
        binding.graphLayout.tradeDetailsView?.apply {
            visibility = View.VISIBLE
        }

        // Called after the axis is set, so the data is drawn against the new axis.
        applyTimesharingData(data)
    }

    private fun applyTimesharingData(data: TimesharingData) {
        // Empty data clears the one-day list and disables the crosshair, but execution continues
        // to the type check below.
        if (data.graphTabData.isEmpty() || data.graphTabData.first().allData.isNullOrEmpty()) {
            binding.graphLayout.setOneGraphDataList(emptyList())
            // 当前折线图数据为空, 需要禁用 K 线图的选中状态
            binding.graphLayout.setCandleCrosshair(false)
        }
        val currentType =
            ChartStyleHelper.normalizeGraphType(binding.graphLayout.currentGraphType)
        // The tab index string is converted with toIntOrDefault(0) and then normalized the same
        // way as the current type.
        val newType = ChartStyleHelper.normalizeGraphType(data.currentGraphTabIndex.toIntOrDefault(0))

        if (newType != currentType) {
            Logs.wtf("throw away data type=$newType, currentGraphType=$currentType")
        } else {
            // 只适配1日线和5日线的，其余的不显示。
            when (newType) {
                -1 -> {
                    val oneGraphDataList = ChartDataMapper.toTimesEntities(
                        newType, assetId, stockType,
                        data.graphTabData.toList(),
                        data.bsPointInfo
                    )
                    binding.graphLayout.setOneGraphDataList(oneGraphDataList)
                }
                -2 -> {
                    binding.graphLayout.setFiveGraphDataList(
                        ChartDataMapper.toTimesEntities(
                            newType, assetId, stockType,
                            data.graphTabData.toList(),
                            data.bsPointInfo
                        )
                    )
                }
            }
            binding.graphLayout.setGrayData(false)
            binding.graphLayout.setTopLabel(newType, "")
        }
    }

    private fun applyKLineData(
        graphType: Int,
        right: Int,
        listData: List<KLineEntity>?,
        isSuccess: Boolean,
        isUpdate: Boolean
    ) {
        // A failed or null page is skipped, yet the graph is still refreshed and the load-more
        // callback finished, so the paging request is always closed.
        if (isSuccess && listData != null) {
            if (isUpdate) {
                // An update merges buy and sell points into existing data instead of appending new
                // entries.
                binding.graphLayout.mergeBsPoints(graphType, right, listData)
            } else {
                binding.graphLayout.appendGraphData(graphType, right, listData.toMutableList())
            }
        }
        binding.graphLayout.refreshTimeGraph()
        loadMoreCallback?.finish()
    }

    /**
     * Returns the saved-state value first, then the argument, then an empty string, so callers
     * never receive null.
     */
    fun readStringArgument(key: String, savedInstanceState: Bundle?): String {
        return savedInstanceState?.getString(key, null)
            ?: arguments?.getString(key, null)
            ?: ""
    }

    /**
     * Reloads the first page of the current graph type and the trade details; onResume and the
     * Refreshable refresh both come through here.
     */
    fun refreshData() {
        viewModel.loadGraph(
            requireContext(), assetId, binding.graphLayout.currentGraphType,
            stockType, binding.graphLayout.candleRight, false, null
        )
        viewModel.getTradeDetails(requireContext(), assetId, true)
    }

    override fun refresh() {
        refreshData()
    }

    /**
     * 更新 spread 值
     * @param spreadValue String spread 值
     */
    fun updateSpreadValue(spreadValue: String) {
        binding.graphLayout.spreadValue = spreadValue
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes every quote for this asset; the next onResume reloads the data through
        // refreshData.
        QuoteSubscriptions.unsubscribeAll(requireContext(), assetId)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }
}
