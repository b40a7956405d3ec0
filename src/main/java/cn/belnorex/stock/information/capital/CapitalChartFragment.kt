/*
 * Shows a stock's capital-flow sections inside a fragment that is built by newInstance and reads
 * its arguments back in onViewCreated. Each resume shows the loading view and requests the day's
 * money info. A successful result is passed only to the today's-flow section, and a failure lets
 * the failed view offer a reload. Pausing or destroying the fragment disposes the pending request.
 * The HK hold-ratio section is shown only for a category-one stock type when the tong flag is set.
 * That flag may arrive before the view exists and is applied once the view is created.
 */
package cn.belnorex.stock.information.capital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.stock.analysis.StockNewsRepository
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import io.reactivex.rxjava3.disposables.Disposable
import res.R

class CapitalChartFragment : BaseNormalFragment() {

    companion object {
        /**
         * These argument keys must match the ones onViewCreated reads.
         */
        fun newInstance(marketCode: String, stockCode: String, stockType: String): CapitalChartFragment {
            return CapitalChartFragment().apply {
                arguments = Bundle().apply {
                    putString("market_code", marketCode)
                    putString("stock_code", stockCode)
                    putString("stock_type", stockType)
                }
            }
        }
    }

    private var scrollView: ScrollView? = null
    private var failedLoadingLayout: FailedLoadingEmptyLayout? = null
    private var todayCapitalFlowLayout: TodayCapitalFlowLayout? = null
    private var capitalFlowTrendLayout: CapitalFlowTrendLayout? = null
    private var multiBigOrderFlowLayout: MultiBigOrderFlowLayout? = null
    private var hkStockHoldRatioLayout: HKStockHoldRatioLayout? = null
    private var shortSellLayout: ShortSellLayout? = null

    private var marketCode: String? = null
    private var stockCode: String? = null
    private var stockType: String? = null

    /**
     * Kept so that a call made before the view exists takes effect in onViewCreated.
     */
    private var isTong: Boolean = false


    /**
     * Holds the single request that may be pending; requestData disposes it before starting
     * another.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_capital_chart, container, false)
    }

    override fun onDestroy() {
        // The subscription is disposed before teardown so its callbacks cannot touch layouts
        // afterwards.
        cancelRequest()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which requests again, so the data reloads each time the fragment
        // returns to the foreground.
        cancelRequest()
    }

    override fun onResume() {
        super.onResume()
        failedLoadingLayout?.showLoading()
        Logs.wtf("on capital chart fragment resume, request data")
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves the field null; requests then pass an empty string through
        // orEmpty.
        stockCode = arguments?.getString("stock_code")
        marketCode = arguments?.getString("market_code")
        stockType = arguments?.getString("stock_type")

        Logs.wtf("on capital chart fragment view created with params, stockCode = %s, marketCode = %s, stockType = %s",
            stockCode,
            marketCode,
            stockType
        )

        failedLoadingLayout = view.findViewById(R.id.failed_loading_layout)
        scrollView = view.findViewById(R.id.scroll_view)
        todayCapitalFlowLayout = view.findViewById(R.id.today_capital_flow_layout)
        capitalFlowTrendLayout = view.findViewById(R.id.capital_flow_trend_layout)
        multiBigOrderFlowLayout = view.findViewById(R.id.multi_big_order_flow_layout)
        hkStockHoldRatioLayout = view.findViewById(R.id.hk_stock_hold_ratio_layout)
        shortSellLayout = view.findViewById(R.id.short_sell_layout)

        setupStatusViews()

        // Applies any flag that was stored before the view existed.
        updateTongVisibility(isTong)
    }

    private fun setupStatusViews() {
        val backgroundView = StatusViewBuilder.buildBackgroundView(
            requireContext(),
            R.color.loading_primary,
            R.color.loading_secondary
        )

        val emptyView = StatusViewBuilder.buildFullView(
            requireContext(), SkinColorHelper.getThemeColorResId(requireContext()),
            R.string.empty_data, null, null,
            R.drawable.empty_data_icon, null, null,
            this::onEmptyViewClick
        )

        failedLoadingLayout?.setLoadingView(backgroundView)
        failedLoadingLayout?.setEmptyView(emptyView)
        // The reload reissues the same request, which disposes any pending one first.
        failedLoadingLayout?.setOnFailedReloadListener { requestData() }
    }

    private fun requestData() {
        // Disposes the earlier request so its late result cannot replace the new one.
        cancelRequest()
        // The day's capital flow by order size; a failure shows the failed view with its reload.
        disposable = StockNewsRepository.queryMoneyInfo(marketCode.orEmpty(), stockCode.orEmpty()).subscribe({
            failedLoadingLayout?.hideLoading()
            val flow = it.data
            // Data is set only when the response code succeeds and data is non-null; anything else
            // schedules the failed view.
            if (it.isCodeSuccess && flow != null) todayCapitalFlowLayout?.setData(flow) else failedLoadingLayout?.scheduleShowFailed()
        }, {
            failedLoadingLayout?.hideLoading()
            failedLoadingLayout?.scheduleShowFailed()
        })
    }

    fun updateTongVisibility(isTong: Boolean) {
        Logs.wtf("capital chart set is tong, isTong = %s", isTong)
        this.isTong = isTong
        // Before the view exists, the flag is only stored.
        if (isViewCreated) {
            // Throws if the stock_type argument was not supplied.
            if (StockUtils.isCategoryOne(stockType!!) && isTong) {
                hkStockHoldRatioLayout?.visibility = View.VISIBLE
            } else {
                hkStockHoldRatioLayout?.visibility = View.GONE
            }
        }
    }

    private fun cancelRequest() {
        // The reference is kept after disposing; the check skips disposables that are already
        // disposed.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Clicking the empty view does nothing.
     */
    private fun onEmptyViewClick(@Suppress("UNUSED_PARAMETER") view: View) = Unit

}
