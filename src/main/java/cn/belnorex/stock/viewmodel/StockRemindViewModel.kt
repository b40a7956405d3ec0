/*
 * Holds the LiveData state for a stock's price-reminder screen and fills it from network calls
 * launched in viewModelScope. Each launching method attaches its own exception handler. On
 * failure, that handler posts null or a failed status to the matching LiveData, so observers hear
 * about errors as well as results. requestStockInfo loads a quote into stockInfo, and
 * updatePriceFromRealtime later patches that quote in place. The saved reminder settings are
 * turned into the bundle the view reads, and edited input items are collected and saved back.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope

import app.stock.quote.IndexSummary
import app.stock.remind.NumericInputItem
import app.stock.remind.RemindPriceBundle
import app.stock.remind.SelectInputItem
import app.stock.remind.StockQuote

import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.stock.RemindDetailInfo
import cn.belnorex.data.network.entity.stock.RemindInfoDetailInfo
import cn.belnorex.data.network.entity.stock.RemindPriceDetailInfo
import cn.belnorex.data.network.entity.stock.StockRemindPriceInfoResponse
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindSaveParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindSaveRequest
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.StockDetailHelper

import com.elmeto.nettylib.business.proto.RealTimeContents

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StockRemindViewModel(application: Application) : AndroidViewModel(application) {

    val stockInfo = ExternalLiveData<StockQuote>()
    val stockRemind = ExternalLiveData<RemindPriceBundle>()
    /**
     * Receives Success after updateStockRemind saves, or Failed(error) from
     * StockRemindUpdateErrorHandler.
     */
    val remindStatus = ExternalLiveData<Status>()
    val updateRemindStatus = ExternalLiveData<Status>()
    val stockBasic = ExternalLiveData<IndexSummary>()


    //查询股票提醒
    fun queryStockRemind(marketCode: String, stockCode: String) {
        //启动协程开始请求数据
        viewModelScope.launch(StockRemindQueryErrorHandler(CoroutineExceptionHandler, this)) {
            // Stays null when the response has no entry whose assetId equals stockCode. The bundle
            // is still posted in that case, carrying null data.
            var data: StockRemindPriceInfoResponse.Data? = null
            var request = StockRemindRequest()
            var params = StockRemindParams(assetId = stockCode)
            request.params = params

            //发起异步请求
            var remindPrice =
                cn.belnorex.data.network.repository.StockRepository.queryStockRemind(request)

            //处理请求结果
            var stockRemind =
                remindPrice.find { it -> TextUtils.equals(it.assetId, stockCode) }

            //做数据适配
            if (stockRemind != null) {
                // Each boolean state becomes open = 1 or 0; for example, priceUpState true gives
                // highPrice.open = 1. Mode comes from the market code, and info repeats mode and
                // times with its other four fields left null.
                data =
                    StockRemindPriceInfoResponse.Data(
                        RemindPriceDetailInfo(
                            mode = StockDetailHelper.getMarketFlag(marketCode),
                            times = stockRemind.reminderRate,
                            highPrice = RemindDetailInfo(
                                value = stockRemind.priceUpTo,
                                open = if (stockRemind.priceUpState) 1 else 0
                            ),
                            lowPrice = RemindDetailInfo(
                                value = stockRemind.priceDownTo,
                                open = if (stockRemind.priceDownState) 1 else 0
                            ),
                            upRate = RemindDetailInfo(
                                value = stockRemind.changePctUpTo,
                                open = if (stockRemind.changePctUpState) 1 else 0
                            ),
                            downRate = RemindDetailInfo(
                                value = stockRemind.changePctDownTo,
                                open = if (stockRemind.changePctDownState) 1 else 0
                            )
                        ),
                        info = RemindInfoDetailInfo(
                            mode = StockDetailHelper.getMarketFlag(marketCode),
                            times = stockRemind.reminderRate,
                            null,
                            null,
                            null,
                            null
                        )
                    )
            }

            // The marketCode is stored in the bundle next to the data, whether or not a match was
            // found.
            var remind = RemindPriceBundle(data, marketCode)
            this@StockRemindViewModel.stockRemind.postValue(remind)
        }
    }

    fun requestStockInfo(marketCode: String, stockCode: String) {
        // If anything below throws, including a cast or index error, the handler posts null to
        // stockInfo.
        viewModelScope.launch(StockInfoErrorHandler(CoroutineExceptionHandler, this@StockRemindViewModel)) {
            // async is awaited at once, so the quote call runs in sequence inside this coroutine.
            // Its failure reaches the launch handler.
            val data = async {
                val request = KMTQuotRequest()
                // The first row of the response is read by position below (indices 1, 2, 4 and 5),
                // so its layout has to stay in step with this request.
                val param = KMTQuotParams(
                    assetIds = listOf(stockCode),
                    fields = "0|1|2|9|10|6"
                )
                request.params = param
                return@async cn.belnorex.data.network.repository.StockRepository.getQuot(request)
            }.await()

            // The first row must be a List of Strings; an empty response throws and ends in a null
            // post. Index 4 supplies both the formatted percent and, through its sign, the color
            // value. Index 5 is parsed only if isNumber accepts it; otherwise 0f is used.
            val summary = StockQuote(
                (data.data[0] as List<*>)[1] as String,
                (data.data[0] as List<*>)[2] as String,
                NumberFormatUtils.formatPercentFromStringScaled(
                    (data.data[0] as List<*>)[4] as String,
                    true
                ),
                AssetUtils.signOfFloat(((data.data[0] as List<*>)[4] as String).toFloat()),
                if (NumberFormatUtils.isNumber((data.data[0] as List<*>)[5] as String))
                    ((data.data[0] as List<*>)[5] as String).toFloat() else 0f
            )
            stockInfo.postValue(summary)
        }
    }

    fun updatePriceFromRealtime(context: Context, data: RealTimeContents.AssetInfo) {
        val oldData = stockInfo.value
        // Fields are changed on the instance already held, so observers receive that same object
        // back with new values.
        oldData?.run {
            lastPrice = data.price.toString()
            changeRatio = NumberFormatUtils.formatPercentFromString(data.changePct.toString())
            prevClosePrice = data.prevClose.toFloat()
            textColor = AssetUtils.signOfFloat(data.change.toFloat())
        }
        // This is posted even when oldData is null, so a realtime tick before any quote has loaded
        // pushes null to observers.
        stockInfo.postValue(oldData)
    }

    //更新股票提醒设置
    fun updateStockRemind(marketCode: String, stockCode: String, items: List<Any?>) {
        // Each of the keys h, l, u and d must match an item; otherwise get(0) throws here, before
        // the coroutine starts, and StockRemindUpdateErrorHandler never sees it. The safe cast
        // turns non-numeric items into null, and the null-safe key check then drops them.
        var priceUp = items.map { it as? NumericInputItem }
            .filter { it?.key == "h" }
            .get(0)
        var priceDown = items.map { it as? NumericInputItem }
            .filter { it?.key == "l" }
            .get(0)
        var changePctUp = items.map { it as? NumericInputItem }
            .filter { it?.key == "u" }
            .get(0)
        var changePctDown = items.map { it as? NumericInputItem }
            .filter { it?.key == "d" }
            .get(0)

        viewModelScope.launch(StockRemindUpdateErrorHandler(CoroutineExceptionHandler, this)) {
            // The safe cast and key filter keep only SelectInputItem entries keyed "times", and
            // map each to its item.
            val timesList =
                items.map { it as? SelectInputItem }
                    .filter { it?.key == "times" }
                    .map {
                        it?.item
                    }

            // A null item falls back to a rate of 1. An empty list throws inside the coroutine,
            // which ends in Status.Failed.
            val times = timesList.get(0) ?: 1

            var request = StockRemindSaveRequest()
            // A missing value is sent as an empty string. A state is true only when switchFlag is
            // exactly 1, so 0 or null saves it as off.
            val param = StockRemindSaveParams(
                assetId = stockCode,
                priceUpTo = priceUp?.item?.value ?: "",
                priceDownTo = priceDown?.item?.value ?: "",
                changePctUpTo = changePctUp?.item?.value ?: "",
                changePctDownTo = changePctDown?.item?.value ?: "",
                reminderRate = times,
                priceUpState = priceUp?.item?.switchFlag == 1,
                priceDownState = priceDown?.item?.switchFlag == 1,
                changePctUpState = changePctUp?.item?.switchFlag == 1,
                changePctDownState = changePctDown?.item?.switchFlag == 1
            )
            request.params = param
            cn.belnorex.data.network.repository.StockRepository.updateStockRemind(request)

            // Success is posted only after updateStockRemind returns without throwing. The stock
            // is then cached through the watchlist provider with only its market and stock codes
            // set.
            remindStatus.postValue(Status.Success)
            MiddlewareManager.newWatchlistProvider
                .cacheStockEntity(StockBasicEntity(marketCode, stockCode, null))
        }

    }
}
