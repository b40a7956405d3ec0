/*
 * Base for market fragments that show index quotes for one marketId. On view creation it registers
 * for pushed index updates and binds a status layout to the view model's quoteData. Each time it
 * becomes visible it posts a quote refresh and subscribes to its market, and on becoming invisible
 * it unsubscribes. refreshData is shared by the reload button, onVisible and runWhenDone.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.market.MarketSubscriptions
import app.res2.ViewIds
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.logger.Logs
import cn.belnorex.market.MarketBottomSheetFragment
import cn.belnorex.market.business.BaseMarketViewModel
import cn.belnorex.market.business.CompletionListener
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.manager.MarketObserver
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.MktIdxContents

/**
 * 港股、美股，港股通、沪深通或其他市场 基类
 */
abstract class BaseMarketFragment<T : BaseMarketViewModel, VB : ViewBinding>(
    protected val marketId: String,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseRecycleFragment<VB>(inflate), CompletionListener, MarketObserver {


    /**
     * Supplied by subclasses; initLayouts reads it during onViewCreated, so it must be usable by
     * then.
     */
    abstract val viewModel: T
    //当前页面的状态组件
    private var failedLoadingLayout: FailedLoadingEmptyLayout? = null

    /**
     * 初始化 FailedLoadingEmptyLayout
     */
    private fun initLayouts() {
        failedLoadingLayout = view?.findViewById(ViewIds.failedLoadingEmptyLayout)
        failedLoadingLayout?.setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
        failedLoadingLayout?.setEmptyView(StatusViewBuilder.buildFullView(requireContext()))
        failedLoadingLayout?.setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))

        failedLoadingLayout?.bindReloadButton(ViewIds.reloadButton) {
            refreshData() // 刷新数据
        }

        // 监听 ViewModel 中的行情数据变化，更新 UI 状态
        val quoteData = viewModel.quoteData
        // Every emission hides the failed and loading views, then shows the empty view when
        // indexItems is null or empty and hides it otherwise.
        quoteData.observe(viewLifecycleOwner) {
            failedLoadingLayout?.scheduleHideFailed()
            failedLoadingLayout?.hideLoading()
            if (it?.indexItems.isNullOrEmpty()) {
                failedLoadingLayout?.showEmpty()
            } else {
                failedLoadingLayout?.hideEmptyView()
            }
        }
    }

    /**
     * 刷新数据
     * @param onDone 回调函数，数据刷新完成后执行
     */
    protected fun refreshData(onDone: (() -> Unit)? = null) {
        // The lambda passed second schedules the failed view, and onDone is passed through
        // unchanged; release is called straight after the request is issued.
        viewModel.requestQuote(
            marketId,
            {
                failedLoadingLayout?.scheduleShowFailed()
            }, onDone
        )
        viewModel.release()
    }

    /**
     * 订阅当前市场指数信息
     */
    private fun subscribeMarketIndex() {
        // The hbl market skips index push registration; for other markets only payloads of type
        // MktIdxContents.Indexs reach updateIndexes.
        if (this.marketId == "hbl"){
            return
        }
        SubscribeManager.register(this, SubscribeIds.MKTIDXALL.subscribeId) { subscribeResponseData ->
            if (subscribeResponseData.data is MktIdxContents.Indexs) {
                viewModel.updateIndexes(subscribeResponseData)
            }
        }
    }

    fun subscribeMarket() {

        // Inside a MarketBottomSheetFragment with no pending refresh the method returns before
        // registering anything; unsubscribeMarket has no such check.
        if(parentFragment is MarketBottomSheetFragment && !(parentFragment as MarketBottomSheetFragment).pendingRefresh){
            return
        }

        Logs.warn("${javaClass.canonicalName} fragment toSubscribe, the market id = $marketId")
        MarketInfoManager.registerObserver(this)
        // Only hk, us and hsgt get market-specific index subscriptions; any other id is only
        // registered with MarketInfoManager.
        when (marketId) {
            "hk" -> {
                MarketSubscriptions.subscribeHkIndex(activity, marketId)
            }

            "us" -> {
                MarketSubscriptions.subscribeUsIndex(activity, marketId)
            }

            "hsgt" -> {
                MarketSubscriptions.subscribeHsgtIndex(activity, marketId)
            }

            else -> {

            }

        }
    }

    fun unsubscribeMarket() {
        Logs.warn("${javaClass.canonicalName} fragment unSubscribe, the market id = $marketId")
        MarketInfoManager.unregisterObserver(this)
        when (marketId) {
            "hk" -> {
                MarketSubscriptions.unsubscribeHkIndex(activity)
            }

            "us" -> {
                MarketSubscriptions.unsubscribeUsIndex(activity)
            }

            "hsgt" -> {
                MarketSubscriptions.unsubscribeHsgtIndex(activity)
            }

            else -> {

            }

        }
    }

    /**
     * Implements CompletionListener by running a full refresh through refreshData, which hands
     * onDone on to the view model.
     */
    override fun runWhenDone(onDone: () -> Unit) {
        refreshData(onDone)
    }

    /**
     * Subclasses overriding these lifecycle methods must call super, or the status layout, index
     * push and market subscriptions are not set up or torn down.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //订阅市场指数信息
        subscribeMarketIndex()
        // 初始化 加载状态、空态、失败状态页面
        initLayouts()
    }

    @CallSuper
    override fun onInvisible() {
        super.onInvisible()
        unsubscribeMarket()
    }

    @CallSuper
    override fun onVisible() {
        super.onVisible()
        // Posting defers the work until the view's message queue runs it. The loading view appears
        // only when no index items are cached, so returning to the page keeps old data visible
        // while it refreshes.
        requireView().post {
            if (viewModel.quoteData.value?.indexItems.isNullOrEmpty()) {
                failedLoadingLayout?.showLoading()
            }
            refreshData()
            subscribeMarket()
        }
    }

}
