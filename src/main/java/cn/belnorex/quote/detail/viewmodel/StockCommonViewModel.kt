/*
 * Drives a stock detail screen: it fetches a quote snapshot for the current stock, publishes it
 * through LiveData, then subscribes to push updates for that stock. The host lifecycle drives the
 * push side: ON_CREATE registers the response callback, ON_RESUME subscribes and ON_PAUSE
 * unsubscribes. While the list scrolls, pushes can be held back and replayed once scrolling stops.
 * Subclasses supply the quote field IDs, the subscription IDs and how a push response is applied.
 * Failures in the refresh coroutine end up in status as Failed.
 */
package cn.belnorex.quote.detail.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.push.subscription.PushSubscriptionHelper

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.data.StockFieldMapper

import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager

import app.stock.joinArrayToString

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class StockCommonViewModel : ViewModel(), LifecycleEventObserver {
    //股票信息
    var stockInfo = MutableLiveData<BaseStockInfo>()

    /**
     * Both stockData and quoteData receive the same parsed Stock on each refresh.
     */
    var stockData = MutableLiveData<Stock>()
    var quoteData = MutableLiveData<Stock>()
    /**
     * Guards subscribe against repeat calls; unsubscribe resets it.
     */
    var subscribed = false
    var resumed = false
    private var scrolling = false
    val status = ExternalLiveData<Status>()

    //滚动时暂存的推送数据，停止滚动后再刷新
    private val pendingResponses = ConcurrentHashMap<Int, SubscribeResponseData>()

    abstract fun getFunctionIds(assetId: String, stockType: String?): Array<String>?

    abstract fun getSubscribeIds(): Pair<SubscribeIds, Boolean>?

    abstract fun updateByResponse(response: SubscribeResponseData)

    /**
     * Returns without posting anything when the subclass gives null or empty field IDs. Otherwise
     * it posts the snapshot and Success first and subscribes only after that, so pushes follow an
     * initial value.
     */
    open fun refreshDatas(assetId: String, stockType: String, clickRefresh: Boolean? = null) {
        val functionIds = getFunctionIds(assetId, stockType) ?: return
        if (functionIds.isEmpty()) return
        viewModelScope.launch(CoroutineErrorHandler(this@StockCommonViewModel)) {
            val stock = requestQuote(assetId, functionIds, stockData.value, clickRefresh)
            stockData.postValue(stock)
            quoteData.postValue(stock)
            status.postValue(Status.Success)
            subscribe()
        }

    }

    /**
     * 更新报价
     */
    suspend fun requestQuote(
        assetId: String,
        functionIds: Array<String>,
        old: Stock?,
        clickRefresh: Boolean?
    ) = withContext(Dispatchers.IO) {
        // A clickRefresh of true adds the "quotDetail" marker; null and false both send null.
        val kmtQuotRequest = KMTQuotRequest()
        kmtQuotRequest.params =
            KMTQuotParams(
                mutableListOf(assetId),
                functionIds.joinArrayToString(),
                if (clickRefresh == true) "quotDetail" else null
            )
        // Only the first element of the response data is parsed. An empty list throws, and
        // CoroutineErrorHandler turns that into Status.Failed.
        StockFieldMapper
            .parseStock(
                StockRepository.getQuot(kmtQuotRequest).data[0],
                functionIds,
                old,
            )
    }

    @CallSuper
    open fun updateStock(stock: BaseStockInfo) {
        // Unsubscribes while stockInfo still holds the old stock, so the old code is the one
        // released; refreshDatas later subscribes with the new code.
        unsubscribe()
        stockInfo.value = stock
        refreshDatas(stock.stockCode, stock.stockType)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only create, resume and pause are handled; every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerSubscription(source)
            }
            Lifecycle.Event.ON_RESUME -> {
                onResume(source)
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            else -> Unit
        }
    }

    open fun onPause() {
        Logs.debug(stockInfo.value?.stockName + "  " + this@StockCommonViewModel::class.simpleName + "   ON_PAUSE ")
        resumed = false
        unsubscribe()
    }

    open fun onResume(source: LifecycleOwner) {
        Logs.debug(stockInfo.value?.stockName + "  " + this@StockCommonViewModel::class.simpleName + " ON_RESUME  " + subscribed)
        resumed = true
        subscribe()
    }

    fun subscribe() {
        // The flag is set even when getSubscribeIds returns null, and nothing happens until
        // stockInfo has a value.
        if (subscribed) return
        stockInfo.value?.let {
            subscribed = true
            getSubscribeIds()?.first?.run {
                PushSubscriptionHelper.subscribe(BaseApp.getContext(), it.stockCode, this)
            }
        }
    }

    /**
     * Unlike subscribe this has no flag guard, so it calls unsubscribe on the helper even when not
     * subscribed.
     */
    fun unsubscribe() {
        stockInfo.value?.let {
            subscribed = false
            getSubscribeIds()?.first?.run {
                PushSubscriptionHelper.unsubscribe(BaseApp.getContext(), it.stockCode, this)
            }
        }
    }

    fun setScrolling(isScrolling: Boolean) {
        scrolling = isScrolling
        if (!isScrolling) {
            // Replays held responses through updateByResponse once scrolling ends.
            pendingResponses.entries.forEach {
                updateByResponse(it.value)
            }
        }
    }

    /**
     * 注册订阅。
     */
    fun registerSubscription(source: LifecycleOwner) {
        getSubscribeIds()?.run {
            val subcribeId = first.subscribeId
            // When second is true, responses are applied right away even while scrolling. When it
            // is false, they are held in pendingResponses during a scroll.
            val needCallback = second //需要返回最新值的IDs是否需要支持滚动的时候刷新
            SubscribeManager.register(source, subcribeId) {
                if (scrolling && !needCallback) {
                    // Keyed by subscription ID, so a newer response for the same ID replaces the
                    // older one and only the latest is replayed.
                    pendingResponses.put(subcribeId, it)
                } else {
                    updateByResponse(it)
                }
            }
        }
    }

    /**
     * Installed on the refresh coroutine: any uncaught exception, such as a failed quote request,
     * is logged and posted to status as Failed.
     */
    private class CoroutineErrorHandler(private val model: StockCommonViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.infoThrowable(exception)
            model.status.postValue(Status.Failed(exception))
        }
    }
}
