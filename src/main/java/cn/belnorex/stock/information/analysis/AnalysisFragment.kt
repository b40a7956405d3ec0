/*
 * Shows the analysis sections for one stock: a comprehensive rating, analyst rating changes, and
 * broker holding change and ratio. newInstance puts the stock identifiers into arguments,
 * onViewCreated reads them, and the section layouts receive them. A single request is started on
 * first visibility or on a refresh while the fragment is visible, guarded by the requested flag. A
 * successful response reaches all four layouts through handleAnalysisData. doFinally then clears
 * the flag and hides both loading indicators, and onPause disposes a request that is still
 * pending.
 */
package cn.belnorex.stock.information.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.information.analysis.view.BrokerHoldingChangeLayout
import cn.belnorex.stock.information.analysis.view.BrokerHoldingRatioLayout
import cn.belnorex.stock.view.StockInfoActivity
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import io.reactivex.rxjava3.disposables.Disposable
import app.quote.RefreshListener
import app.stock.analysis.StockRepository2
import app.res.ResourceIds
import app.res.ViewIds
import io.reactivex.rxjava3.functions.Consumer

class AnalysisFragment : BaseNormalFragment(), RefreshListener {

    companion object {

        /**
         * Runs from doFinally after success, error or disposal, so clearing requested here always
         * reopens loadAnalysisData; the host's refresh indicator is hidden only when the activity
         * is a StockInfoActivity.
         */
        private fun onRequestFinished(fragment: AnalysisFragment) {
            fragment.requested = false
            fragment.failedLoadingEmptyLayout.hideLoading()
            (fragment.activity as? StockInfoActivity)?.hideRefreshing()
        }

        private fun deliverAnalysisData(fragment: AnalysisFragment, data: AnalysisInfoResponse.Data, isCacheData: Boolean) {
            fragment.handleAnalysisData(data, isCacheData)
        }

        /**
         * These argument keys must match the ones read in onViewCreated, otherwise the fields fall
         * back to empty strings.
         */
        fun newInstance(stockName: String, stockCode: String, marketCode: String, stockType: String): AnalysisFragment {
            val fragment = AnalysisFragment()
            fragment.arguments = Bundle().apply {
                putString("stock_name", stockName)
                putString("stock_code", stockCode)
                putString("market_code", marketCode)
                putString("stock_type", stockType)
            }
            return fragment
        }
    }

    private lateinit var brokerHoldingChangeLayout: BrokerHoldingChangeLayout
    private lateinit var brokerHoldingRatioLayout: BrokerHoldingRatioLayout
    private lateinit var reportComprehensiveRatingLayout: ReportComprehensiveRatingLayout
    private lateinit var analystRatingChangeLayout: AnalystRatingChangeLayout
    private lateinit var scrollView: ScrollView

    private var disposable: Disposable? = null
    private lateinit var failedLoadingEmptyLayout: FailedLoadingEmptyLayout

    private var requested = false
    private lateinit var stockName: String
    private lateinit var stockCode: String
    private lateinit var marketCode: String
    private lateinit var stockType: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds.fragment_analysis, container, false)
    }

    override fun onPause() {
        super.onPause()
        // An unfinished request is dropped on pause. Because requested is cleared when it ends, a later
        // refresh or first-visible call can start it again.
        val current = disposable
        if (current != null && !current.isDisposed) {
            current.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings, so the lateinit fields are always set before the
        // layouts use them.
        stockName = arguments?.getString("stock_name") ?: ""
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""
        stockType = arguments?.getString("stock_type") ?: ""

        Logs.warn("on analysis fragment view created with params: stockName = $stockName, stockCode = $stockCode, marketCode = $marketCode, stockType = $stockType")
        // Cleared so each newly created view starts with no request marked as in flight.
        requested = false

        scrollView = view.findViewById(ViewIds.scroll_view)
        brokerHoldingChangeLayout = view.findViewById(ViewIds.broker_holding_change_layout)
        brokerHoldingRatioLayout = view.findViewById(ViewIds.broker_holding_ratio_layout)
        reportComprehensiveRatingLayout = view.findViewById(ViewIds.report_comprehensive_rating_layout)
        analystRatingChangeLayout = view.findViewById(ViewIds.analyst_rating_change_layout)
        failedLoadingEmptyLayout = view.findViewById(ViewIds.failed_loading_empty_layout)

        // The loading view is shown before any request and stays until onRequestFinished hides it.
        setupStatusViews()

        // These calls must come after the findViewById lookups above, because the layout fields
        // are lateinit.
        brokerHoldingChangeLayout.initPresenter(marketCode, stockCode, stockName, stockType)
        brokerHoldingRatioLayout.setStockInfo(marketCode, stockName, stockCode, stockType)
        analystRatingChangeLayout.setStockInfo(marketCode, stockCode, stockName)
    }

    override fun onRefresh() {
        // A refresh while the fragment is not visible is ignored; the data loads on first
        // visibility instead.
        if (isVisible) {
            loadAnalysisData()
        }
    }

    override fun isLazyEnabled(): Boolean {
        // Before the view exists this returns true; after that it returns true only while the
        // scroll view is at its top, that is, when it cannot scroll further up.
        return if (isViewCreated) !scrollView.canScrollVertically(-1) else true
    }

    override fun onFirstVisible() {
        loadAnalysisData()
    }

    private fun loadAnalysisData() {
        // A second call while a request is in flight returns at once, so there is never more than
        // one subscription from here.
        if (requested) return
        requested = true

        // A response delivered here is never marked as cache data, an error shows the empty view,
        // and doFinally runs in either case and on disposal.
        disposable = StockRepository2.getAnalysisInfo(stockCode, "day")
            .doFinally { onRequestFinished(this) }
            .subscribe({ data -> deliverAnalysisData(this, data, false) }, { throwable ->
                ErrorConsumer.accept(throwable)
                failedLoadingEmptyLayout.showEmpty()
            })
    }

    fun handleAnalysisData(resp: AnalysisInfoResponse.Data?, isCacheData: Boolean) {
        Logs.warn("handle analysis data, resp = $resp, isCacheData = $isCacheData")
        // A non-null response hides the empty view and fills all four sections; a null response
        // shows the empty view and leaves the sections as they were.
        if (resp != null) {
            failedLoadingEmptyLayout.hideEmptyView()
            reportComprehensiveRatingLayout.setData(resp)
            analystRatingChangeLayout.setAgencyRatingData(resp.agencyRatingList)
            brokerHoldingChangeLayout.showData(resp.brokerNetData, isCacheData)
            brokerHoldingRatioLayout.setData(resp.brokerRatioData)
        } else {
            failedLoadingEmptyLayout.showEmpty()
        }
    }

    private fun setupStatusViews() {
        failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildEmptyView(requireContext()))
        failedLoadingEmptyLayout.showLoading()
    }

    // Load errors are not handled here; the caller shows the empty view.
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) { }
    }
}
