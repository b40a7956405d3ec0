/*
 * Backs a deal-detail screen with a stock quote, a paged trade list and an optional half-hour time
 * filter, each published through its own LiveData. queryStockDetail fills quoteData, and
 * getReferencePrice reads it to colour every trade row, so trades built before the quote arrives
 * compare against "0". Trade pages come from queryTradeDetailByTime, and a refresh also subscribes
 * to live tickers whose batches appendTickers prepends to the same TradeListState. Coroutine
 * failures go to private handlers that log them, and for trades they can publish an empty list or
 * a failed status.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import app.res.ResourceIds2
import app.stock.data.StockPriceModel
import app.stock.data.TradeListState
import app.ui.item.InfoRow
import app.util.NumberParser
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListParams
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.helper.SubscribeHelper
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.proto.TickerContents
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DealDetailViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object

    /**
     * Epoch-millisecond bounds of the selected half hour, set by updateTimeRange and zeroed by
     * resetTimeRange.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L

    var quoteData: MKTQuotData? = null

    val quoteLiveData = ExternalLiveData<StockPriceModel>()

    val tradesLiveData = ExternalLiveData<TradeListState>()

    val timeRangeLiveData = ExternalLiveData<String>()

    val statusLiveData = ExternalLiveData<Status>()

    var period = 1

    /**
     * Returns quoteData.price for a US-suffixed asset whose usPeriod is "0" or "1", otherwise
     * preClose, and "0" while quoteData is still null.
     */
    fun getReferencePrice(): String {
        return quoteData?.run {
            when {
                StockUtils.isUSMarket(StockUtils.getAssetSuffix(assetId))
                        && (usPeriod == "0" || usPeriod == "1") -> price
                else -> preClose
            }
        } ?: "0"
    }

    /**
     * @param serverTime 时间，取前8位日期，格式:20220712
     * @param hour 过滤的小时
     * @param period 0：该小时的前半小时，其他：该小时的后半小时
     * @return startTime endTime
     */
    fun toTimeRangeMillis(
        serverTime: String, hour: String, period: Int
    ): Pair<Long, Long>? {
        // Fewer than eight characters cannot hold the yyyyMMdd date, so no range is produced.
        if (serverTime.length < 8) {
            Logs.wtf("the ")
            return null
        }
        val date =
            serverTime.take(8)
        // hour is joined as-is, so it must be two digits to fit yyyyMMddHHmmss; e.g.
        // "20220712153000", "09", period 1 gives "20220712093000" to "20220712095959".
        val start = date + hour + (if (period == 0) "0000" else "3000")
        val end = date + hour + (if (period == 0) "2959" else "5959")
        // An unparsable string falls back to the current time rather than returning null.
        val startLong = app.util.DateUtils.parseDate(start, "yyyyMMddHHmmss") ?: Date()
        val endLong = app.util.DateUtils.parseDate(end, "yyyyMMddHHmmss") ?: Date()
        return startLong.time to endLong.time
    }

    fun appendTickers(data: TickerContents.Tickers, marketCode: String) {
        val list = mutableListOf<InfoRow>()
        val scale = StockUtils.getPriceScale(marketCode)
        data.tickersList.forEach {
            val time = DateUtils.formatSecondsHms(it.tradeTime)
            val price = NumberFormatUtils.priceStringOrEmpty(it.price, scale)
            val volume = it.quantity.toString()
            // compareTo gives -1, 0 or 1, so price 10.5 against a reference of 10.2 yields 1f, and
            // an unparsable price counts as 0.
            val sign = NumberParser.parseFloatOrDefault(it.price, 0f)
                .compareTo(NumberParser.parseFloatOrDefault(getReferencePrice(), 0f)).toFloat()
            val signOfFloat = StockUtils.signOfFloat(sign)
            // Ticker type "1" maps to -1, "2" to 1, and any other value to 0.
            val type = when {
                TextUtils.equals(it.type, "1") -> -1
                TextUtils.equals(it.type, "2") -> 1
                else -> 0
            }
            list.add(InfoRow(time, price, volume, signOfFloat, type))
        }
        val value = tradesLiveData.value
        // With no list yet, the batch becomes the whole list and is marked as not a refresh.
        if (value == null) {
            tradesLiveData.postValue(TradeListState(list, false))
        } else {
            // 新的成交插入到列表头部
            val match = value.tradeList.let {
                // The current rows are copied into a new list before the batch is prepended.
                mutableListOf<InfoRow>().apply {
                    addAll(it)
                }
            }.apply {
                addAll(0, list)
            }
            // The existing state object is mutated and reposted, so observers see the same
            // instance with a new tradeList.
            value.tradeList = match
            tradesLiveData.postValue(tradesLiveData.value)
        }
    }

    fun queryStockDetail(
        context: Context, marketCode: String, stockCode: String
    ) {
        // Any failure here, such as an empty data array or a non-numeric sType column, is only
        // logged, and quoteData and quoteLiveData keep their previous values.
        viewModelScope.launch(QueryStockDetailErrorHandler()) {
            val quoteRequest = KMTQuotRequest()
            quoteRequest.params =
                KMTQuotParams(
                    mutableListOf(stockCode), "0|1|2|9|10|15|42|6|36|1005"
                )
            val repository = StockRepository.getQuot(quoteRequest)
            // Only the first row of the response is used, and columns are placed into constructor
            // positions that differ from their indices (6 and 5 are swapped, 7 comes early, 9 goes
            // to usPeriod).
            quoteData = MKTQuotData(
                repository.data[0][0], repository.data[0][1],
                repository.data[0][2], repository.data[0][3],
                repository.data[0][4], "", "", "", repository.data[0][7], "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", 0,
                repository.data[0][6], repository.data[0][5], 0, null,
                usPeriod = repository.data[0][9]
            )
            quoteData!!.sType = repository.data[0][8].toInt()
            // Assigned with value, not postValue, so this must run on the main thread, which
            // viewModelScope provides.
            quoteLiveData.value = StockDetailHelper2.buildStockPriceModel(
                context, quoteData!!, stockCode, "" + quoteData!!.sType, marketCode, true
            )
        }
    }

    fun queryTradeDetailByTime(
        context: Context,
        assetId: String,
        pos: String,
        periodType: String,
        isRefresh: Boolean,
        marketCode: String
    ) {
        viewModelScope.launch(
            TradeDetailErrorHandler(context, this@DealDetailViewModel, isRefresh)
        ) {
            val tradeListRequest = TradeListRequest()
            // Requests up to 50 trades starting from the pos cursor for the given period type.
            tradeListRequest.params = TradeListParams(assetId, 50, periodType, pos)
            val resp =
                StockRepository.getTradeList(tradeListRequest)
            tradesLiveData.value = TradeListState(
                StockDetailHelper2.buildDetailedTradeList(
                    resp, getReferencePrice(), marketCode
                ), isRefresh
            )
            // Only a Loading status moves to Success, so later pages or refreshes do not overwrite
            // another status.
            if (statusLiveData.value == Status.Loading) {
                statusLiveData.value = Status.Success
            }
            // Live ticker subscription follows a refresh only: periodType "0" and "1" pick their
            // dedicated subscriptions and any other value the regular one.
            if (isRefresh) {
                if (periodType == "0") {
                    SubscribeHelper.subscribeBeforeTradeTicker(context, assetId)
                } else if (periodType == "1") {
                    SubscribeHelper.subscribeAfterTradeTicker(context, assetId)
                } else {
                    SubscribeHelper.subscribeTradeTicker(context, assetId)
                }
            }
        }
    }

    /**
     * Restores the default label, and zero bounds mark that no time range is selected.
     */
    fun resetTimeRange(context: Context) {
        timeRangeLiveData.value = context.getString(ResourceIds2.defaultTimeRange)
        startTime = 0L
        endTime = 0L
    }

    fun updateTimeRange(hour: String, period: Int) {
        // For hour "14" and period 0 the label is "14:00:00-14:29:59"; any nonzero period gives
        // the second half hour.
        val text = if (period == 0) "$hour:00:00-$hour:29:59" else "$hour:30:00-$hour:59:59"
        timeRangeLiveData.value = text
        // If the server timestamp is too short the label still changes but the previous bounds are
        // kept.
        toTimeRangeMillis(MarketInfoManager.timestamp, hour, period)?.let {
            this.startTime = it.first
            this.endTime = it.second
        }
    }

    fun updateRealTimeQuote(context: Context, assetInfoDataWrapper: AssetInfoDataWrapper) {
        // Ignored until queryStockDetail has set quoteData; otherwise price, change and change
        // percent are overwritten in place.
        quoteData?.let {
            val assetInfo = assetInfoDataWrapper.assetInfo
            it.price = assetInfo.price.toString()
            it.change = assetInfo.change.toString()
            it.changePct = assetInfo.changePct.toString()
            // postValue lets this run off the main thread, and the market code is derived from the
            // asset id suffix.
            quoteLiveData.postValue(
                StockDetailHelper2.buildStockPriceModel(
                    context, it, it.assetId, "" + it.sType,
                    StockUtils.getAssetSuffix(it.assetId), false
                )
            )
        }
    }

    /**
     * Logs the failure of queryStockDetail and does nothing else.
     */
    private class QueryStockDetailErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }

    private class TradeDetailErrorHandler(
        private val context: Context, private val model: DealDetailViewModel,
        private val isRefresh: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Logs, lets ErrorHelper handle the error with the empty-list callback, and only then
         * moves a Loading status to Failed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
            ErrorHelper.handleError(
                this.context, exception,
                EmptyListOnErrorCallback(model, isRefresh)
            )
            if (model.statusLiveData.value == Status.Loading) {
                model.statusLiveData.value = Status.Failed(exception)
            }
        }
    }

    private class EmptyListOnErrorCallback(
        private val model: DealDetailViewModel, private val isRefresh: Boolean
    ) : (Int, String?) -> Boolean {
        /**
         * Codes -9003 and -9001 publish an empty trade list carrying the code and the refresh
         * flag, and return true; every other code returns false and leaves the list untouched.
         */
        private fun handleEmptyListError(code: Int, message: String?): Boolean {
            when (code) {
                -9003, -9001 -> {
                    val state = TradeListState(mutableListOf(), isRefresh, code)
                    model.tradesLiveData.value = state
                    return true
                }
            }
            return false
        }

        override fun invoke(code: Int, message: String?): Boolean {
            return handleEmptyListError(code, message)
        }
    }
}
