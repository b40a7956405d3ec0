/*
 * Shows capital-flow panels for the current stock: today's money flow and a minute-level flow
 * trend, each loaded by its own RxJava request, plus an HK hold-ratio panel gated by the "is_tong"
 * argument. onViewCreated finds the child layouts and sets up the loading and empty container.
 * onResume shows loading and starts both requests, and onPause and onDestroy dispose them. Both
 * requests share one empty layout: a success hides the empty view and loading, while a failure
 * hides loading and passes the error to ErrorHelper.
 */
package cn.belnorex.stock.fragment

import android.os.Bundle
import android.view.View
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.databinding.StockFragmentNewCapitalChartLayoutBinding
import cn.belnorex.stock.helper.MarketStockHelper
import cn.belnorex.stock.information.capital.CapitalFlowTrendLayout
import cn.belnorex.stock.information.capital.HKStockHoldRatioLayout
import cn.belnorex.stock.information.capital.MultiBigOrderFlowLayout
import cn.belnorex.stock.information.capital.ShortSellLayout
import cn.belnorex.stock.information.capital.TodayCapitalFlowLayout
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import io.reactivex.rxjava3.disposables.Disposable
import app.stock.analysis.StockNewsRepository
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.res.ViewIds

class StockCapitalChartFragment : StockDetailBaseChildFragment<StockFragmentNewCapitalChartLayoutBinding>() {
    private var emptyLayout: FailedLoadingEmptyLayout? = null
    private var todayFlowLayout: TodayCapitalFlowLayout? = null
    private var trendLayout: CapitalFlowTrendLayout? = null
    private var bigOrderFlowLayout: MultiBigOrderFlowLayout? = null
    private var holdRatioLayout: HKStockHoldRatioLayout? = null
    private var shortSellLayout: ShortSellLayout? = null
    /**
     * Read from the "is_tong" argument and combined with the stock type to decide whether the
     * hold-ratio panel is visible.
     */
    private var isTong: Boolean = false
    /**
     * Kept so a running request can be dropped. Every call to requestData replaces it.
     */
    private var moneyFlowDisposable: Disposable? = null
    private var trendDisposable: Disposable? = null

    private fun setupEmptyAndLoadingViews() {
        val loadingView = StatusViewBuilder.buildBackgroundView(requireContext(), ColorIds.loadingPrimary, ColorIds.loadingSecondary)
        val emptyView = StatusViewBuilder.buildFullView(
            requireContext(), SkinColorHelper.getThemeColorResId(requireContext()),
            StringIds.capitalChartEmpty, null, null, DrawableIds.capitalChartEmptyIcon
        )
        emptyLayout?.run {
            setLoadingView(loadingView)
            setEmptyView(emptyView)
            // Retrying after a failure sends both requests again through requestData.
            setOnFailedReloadListener { requestData() }
        }
    }

    private fun requestData() {
        // Earlier subscriptions are disposed first, so a resume or a reload never leaves two pairs
        // of requests running.
        disposeRequests()
        // If stock info is missing, empty codes are used and the requests are still sent.
        val stockCode: String = stockViewModel.getStockInfo().value?.stockCode ?: ""
        val marketCode: String = stockViewModel.getStockInfo().value?.marketCode ?: ""
        // A response whose code is not a success becomes NetRequestFailedException inside map. It
        // therefore reaches the error callback, not the success one.
        moneyFlowDisposable = StockNewsRepository.queryMoneyInfo(marketCode, stockCode).toObservable()
                .map {
                    if (it.isCodeSuccess()) {
                        emptyLayout?.hideEmptyView()
                        return@map it.data!!
                    } else {
                        throw NetRequestFailedException(it.code, it.msg)
                    }
                }.subscribe({
                    // Loading is hidden by whichever of the two requests succeeds first.
                    it?.run {
                        emptyLayout?.hideLoading()
                        setTodayFlowData(this)
                    }
                }, {
                    emptyLayout!!.hideLoading()
                    // The callback passed to handleError returns false for every error.
                    ErrorHelper.handleError(requireContext(), it, { _, _ -> false })
                })

        // The trend request runs alongside the money-flow one and shares the same empty layout.
        // Its raw data goes through parseFlowMinutes before reaching setTrendData.
        trendDisposable = StockNewsRepository.queryMoneyFlowTrend(marketCode, stockCode).toObservable()
                .map {
                    if (it.isCodeSuccess()) {
                        emptyLayout?.hideEmptyView()
                        return@map MarketStockHelper.parseFlowMinutes(it.data?.data)
                    } else {
                        throw NetRequestFailedException(it.code, it.msg)
                    }
                }.subscribe({
                    it?.run {
                        emptyLayout?.hideLoading()
                        setTrendData(this)
                    }
                }, {
                    emptyLayout!!.hideLoading()
                    ErrorHelper.handleError(requireContext(), it, { _, _ -> false })
                })
    }

    private fun updateHoldRatioVisibility(isTong: Boolean) {
        Logs.warn("capital chart set is tong, isTong = %s", isTong)
        this.isTong = isTong
        // isTong is stored before this check, so onViewCreated can apply it again once the views
        // exist.
        if (!isViewCreated) return
        val stockType = stockViewModel.getStockInfo().value?.stockType
        // stockType is a string, and a non-numeric value reaches isSpecialType as null. The panel
        // needs both a special type and isTong; for example, isTong true with a non-special type
        // gives GONE.
        if (StockUtils.isSpecialType(stockType?.toIntOrNull()) && isTong) {
            holdRatioLayout?.visibility = View.VISIBLE
        } else {
            holdRatioLayout?.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(isTong: Boolean): StockCapitalChartFragment {
            return StockCapitalChartFragment().run {
                // The flag is stored in arguments, which is where onViewCreated reads it back.
                Bundle().apply { putBoolean("is_tong", isTong) }.run {
                    arguments = this
                }
                this
            }
        }
    }

    fun disposeRequests() {
        moneyFlowDisposable?.run {
            // Skips a disposable that is null or already disposed.
            if (!this.isDisposed) this.dispose()
        }
        trendDisposable?.run {
            if (!this.isDisposed) this.dispose()
        }
    }

    fun setTrendData(data: List<MoneyInfoResponse.Data.FlowMinute>) {
        trendLayout?.setData(data)
    }

    fun setTodayFlowData(data: MoneyInfoResponse.Data.MoneyFlow) {
        todayFlowLayout?.setData(data)
    }

    override fun onDestroy() {
        disposeRequests()
        super.onDestroy()
    }

    /**
     * Requests are live only between resume and pause, and onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        disposeRequests()
    }

    override fun onResume() {
        super.onResume()
        // Every resume shows loading again and fetches fresh data.
        emptyLayout?.showLoading()
        Logs.warn("on capital chart fragment resume, request data")
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when no argument is present.
        arguments?.let { isTong = it.getBoolean("is_tong", false) }
        emptyLayout = view.findViewById(ViewIds.failedLoadingEmptyLayout)
        todayFlowLayout = view.findViewById(ViewIds.todayCapitalFlowLayout)
        trendLayout = view.findViewById(ViewIds.capitalFlowTrendLayout)
        bigOrderFlowLayout = view.findViewById(ViewIds.multiBigOrderFlowLayout)
        holdRatioLayout = view.findViewById(ViewIds.hkStockHoldRatioLayout)
        shortSellLayout = view.findViewById(ViewIds.shortSellLayout)
        setupEmptyAndLoadingViews()
        // Applies the hold-ratio rule now that holdRatioLayout has been found.
        updateHoldRatioVisibility(isTong)
    }
}
