/*
 * Loads the intraday time-sharing points and recent trade ticks for one instrument, publishes them
 * through two LiveData fields, and then merges pushed updates into the same data. queryMinute and
 * queryTradeDetails fetch a snapshot from CryptoRepository when StockUtils.isType201 is true and
 * from StockRepository otherwise. They convert the rows, store them on the caller's StockQuote and
 * post it, and only after that subscribe to the matching push channel. handleTimeShareData and
 * handleTickerData read stockModelLiveData.value, so they change nothing until a snapshot has been
 * delivered. Each fetch job is cancelled before it is relaunched, so only the latest request of
 * its kind keeps running.
 */
package cn.belnorex.trade.business

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.StockQuote
import app.trade.order.SubscribeHelper
import app.ui.item.InfoRow
import app.util.NumberParser
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingParams
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListParams
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTimesharingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTradeDetailRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TradeTickerDataWrapper
import com.elmeto.nettylib.business.proto.VaOtherContents
import com.elmeto.nettylib.business.proto.VaTickerContents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds one StockQuote, shared with the caller, and mutates it in place. Fetch results and push
 * merges are written onto that object, and then the same instance is posted again.
 */
class TradeOrderKlineViewModel : ViewModel() {
    /**
     * The time-sharing fetch currently in flight. queryMinute cancels it before it launches a new
     * one.
     */
    private var minuteJob: Job? = null
    /**
     * Shared by both queryTradeDetails overloads, so calling either one cancels a fetch that the
     * other started.
     */
    private var tradeDetailsJob: Job? = null

    /**
     * The push handlers and the paging overload read .value from here. They therefore work on
     * whichever StockQuote was last delivered to the main thread, not on one that is still pending
     * from postValue.
     */
    val stockModelLiveData = MutableLiveData<StockQuote>()
    /**
     * Posts the same list object that is stored in transactionDetails, so later prepends from
     * pushes mutate the list that observers already hold.
     */
    val tradeListLiveData = MutableLiveData<List<InfoRow>>()

    /**
     * 是否支持行情推送
     */
    fun isPushQuotSupported(marketCode: String, stockType: Int): Boolean {
        // Every branch also requires MiddlewareManager.isPushQuot(marketCode), so the result is
        // false whenever that is false. When it is true, the result is true if the type is in
        // group E, fund-like or group A, or if the market is US or A-share. For example, push
        // enabled, a market that is neither US nor A-share, and a type outside the three groups
        // gives false.
        return if (MiddlewareManager.isPushQuot(marketCode) &&
            (StockUtils.isTypeGroupE(stockType) || StockUtils.isFundLikeType(stockType) || StockUtils.isTypeGroupA(stockType))
        ) {
            true
        } else if (StockUtils.isUSMarket(marketCode) && MiddlewareManager.isPushQuot(marketCode)) {
            true
        } else StockUtils.isAShareMarket(marketCode) && MiddlewareManager.isPushQuot(marketCode)
    }

    /**
     * 分时
     */
    fun queryMinute(
        context: Context,
        model: TransactionStockBasicInfoModel?,
        stockModel: StockQuote?,
        stockInfo: MKTQuotData?
    ) {
        // Cancels first, so a call with null arguments still stops the previous fetch and launches
        // nothing new.
        minuteJob?.cancel()
        // If any of the three inputs is null, nothing is fetched, posted or subscribed.
        if (model != null && stockInfo != null && stockModel != null) {
            // Any failure, including a malformed row below, goes to ErrorHelper with the
            // application context. The post and subscribe steps after the failure are skipped.
            minuteJob = viewModelScope.launch(CoroutineExceptionHandler { _, t ->
                ErrorHelper.handleError(BaseApp.getContext(), t)
            }) {

                // A stockType that cannot be parsed becomes 0, which then decides the repository
                // and the push eligibility.
                val stockType = NumberParser.parseIntOrDefault(model.stockType, 0)
                val isType201 = StockUtils.isType201(stockType)
                // A missing or non-numeric preClose becomes 0f, so each point's change equals its
                // raw price.
                val preClose = NumberParser.parseFloatOrDefault(stockInfo.preClose, 0f)
                val timeSharingResponse =  if (isType201){
                    CryptoRepository.getTimesharing(CryptoTimesharingRequest(model.stockCode))
                } else {
                    StockRepository.getTimesharing(
                        TimesharingRequest().apply {
                            // Only US instruments send stockInfo.usPeriod; every other market
                            // sends an empty period.
                            params = TimesharingParams(model.stockCode, if (StockUtils.isUSMarket(model.marketCode)) stockInfo.usPeriod else "")
                        },
                        TextUtils.equals("0", stockInfo.usPeriod) || TextUtils.equals("1", stockInfo.usPeriod),
                        StockUtils.isUSMarket(model.marketCode)
                    )
                }
                val timeDataList = mutableListOf<TimesEntity>()
                // Each row is read by position: index 0 fills the first two arguments, index 1
                // gives the price and the price minus preClose, index 2 is a float and index 3 a
                // double. For example, with preClose 10 and a row whose index 1 is "10.5", the
                // change is 0.5. A row shorter than four elements throws and ends up in the
                // handler. A null response gives an empty list.
                timeSharingResponse?.data?.forEach {
                    timeDataList.add(
                        TimesEntity(
                            it[0], it[0], NumberParser.parseFloatOrDefault(it[1], 0f),
                            NumberParser.parseFloatOrDefault(it[1], 0f) - preClose,
                            NumberParser.parseFloatOrDefault(it[2], 0f),
                            NumberParser.parseDoubleOrDefault(it[3], 0.0),
                            0.0
                        )
                    )
                }
                // Replaces any earlier points rather than appending, so the pushes merged later
                // build on this snapshot.
                stockModel.timesEntityList = timeDataList
                stockModelLiveData.postValue(stockModel)
                // Crypto always subscribes to its single channel. Stocks subscribe to the regular,
                // before-session and after-session time-sharing channels only when push is
                // supported.
                if (isType201) {
                    //加密货币订阅
                    SubscribeHelper.subscribeVaTimeSharing(context, model.stockCode)
                } else if (isPushQuotSupported(model.marketCode, stockType)) {
                    //股票订阅
                    SubscribeHelper.subscribeTimeSharing(
                        context,
                        model.stockCode,
                        model.marketCode
                    )
                    SubscribeHelper.subscribeBeforeTimeSharing(
                        context,
                        model.stockCode,
                        model.marketCode
                    )
                    SubscribeHelper.subscribeAfterTimeSharing(
                        context,
                        model.stockCode,
                        model.marketCode
                    )
                }
            }
        }
    }


    /**
     * 成交明细
     */
    fun queryTradeDetails(
        context: Context,
        model: TransactionStockBasicInfoModel?,
        stockModel: StockQuote?,
        stockInfo: MKTQuotData?
    ) {
        // Same guard as queryMinute: the earlier trade-detail fetch, including a paging one, is
        // cancelled even when the inputs are null.
        tradeDetailsJob?.cancel()
        if (model != null && stockInfo != null && stockModel != null) {
            tradeDetailsJob = viewModelScope.launch(CoroutineExceptionHandler { _, t ->
                ErrorHelper.handleError(BaseApp.getContext(), t)
            }) {
                // Parses the type with StockUtils.parseStockType, unlike queryMinute, which uses
                // NumberParser with a default of 0.
                val stockType = StockUtils.parseStockType(model.stockType)
                val isType201 = StockUtils.isType201(stockType)
                val preClose = NumberParser.parseFloatOrDefault(stockInfo.preClose, 0f)

                val tradeDetail = if (isType201) {
                    // Crypto asks for 100 records and ignores push support.
                    CryptoRepository.getTradeDetails(
                        CryptoTradeDetailRequest(model.stockCode, 100)
                    )
                } else {
                    // Stocks without push support skip the request. The null result then yields an
                    // empty list that is posted and stored.
                    if (!isPushQuotSupported(model.marketCode, stockType)) null
                    else {
                        StockRepository.getTradeDetails(
                            TradeListRequest().apply {
                                // Asks for 100 records and passes "0" in the same position where
                                // the paging overload passes lastId.
                                params = TradeListParams(
                                    model.stockCode,
                                    100,
                                    stockInfo.usPeriod,
                                    "0"
                                )
                            }
                        )
                    }
                }
                val tradeModels = mutableListOf<InfoRow>()
                tradeDetail?.data?.forEach {
                    val type = it.type
                    // A missing or unparsable time falls back to 0 before it is formatted.
                    val tm = DateUtils.getTradeListTime(NumberParser.parseIntOrDefault(it.time?.toString(), 0))
                    // A missing price or volume is displayed as "0".
                    val pc = it.price ?: "0"
                    val nu = it.volume ?: "0"
                    // Compares the price with preClose and gives -1, 0 or 1 as a float, for
                    // example "10.5" against 10 gives 1f. An unparsable price gives null to
                    // signOfFloat.
                    val price = it.price?.toFloatOrNull()?.compareTo(preClose)?.toFloat()
                    val textColor = StockUtils.signOfFloat(price)
                    // Side code: 0 maps to 0, 1 maps to -1, and any other value, including null,
                    // maps to 1.
                    val status = when (type) {
                        0 -> 0
                        1 -> -1
                        else -> 1
                    }
                    tradeModels.add(InfoRow(tm, pc, nu, textColor, status, isType201))
                }
                // Posts the list and then stores the very same list as transactionDetails. Pushes
                // later prepend into it.
                tradeListLiveData.postValue(tradeModels)
                stockModel.transactionDetails = tradeModels
                // Subscribes only after the snapshot is in place, so pushed ticks have a list to
                // prepend to.
                if (isType201) {
                    //加密货币推送成交明细
                    SubscribeHelper.subscribeVaTradeTicker(context, model.stockCode)
                } else if (isPushQuotSupported(model.marketCode, stockType)) {
                    //股票推送成交明细
                    SubscribeHelper.subscribeTradeTicker(context, model.stockCode)
                }
            }
        }
    }

    /**
     * Pages further trade details for the quote that was last delivered. If no quote has been
     * posted yet, this only cancels the running trade-detail job.
     */
    fun queryTradeDetails(lastId: String) {
        tradeDetailsJob?.cancel()
        stockModelLiveData.value?.let { stockInfoModel ->
            tradeDetailsJob = viewModelScope.launch(CoroutineExceptionHandler { _, t ->
                ErrorHelper.handleError(BaseApp.getContext(), t)
            }) {
                val result = mutableListOf<InfoRow>()
                // The crypto check reads the type from baseStockInfo rather than from a separate
                // model argument.
                val isCrypto =
                    StockUtils.isType201(StockUtils.parseStockType(stockInfoModel.baseStockInfo.stockType))
                // The await comes right after async, so this runs as a plain sequential call
                // inside the job.
                val tradeDetailResponse = async {
                    if (isCrypto){
                        // Crypto asks for 60 records and does not pass lastId, so it always
                        // returns the same first page.
                        CryptoRepository.getTradeDetails(
                            CryptoTradeDetailRequest(stockInfoModel.baseStockInfo.stockCode,60)
                        )
                    }else{
                        StockRepository.getTradeDetails(
                            TradeListRequest().apply {
                                // Stocks pass lastId so that the server continues from that
                                // record, with a page size of 100.
                                this.params = TradeListParams(
                                    stockInfoModel.baseStockInfo.stockCode,
                                    100,
                                    stockInfoModel.usStockInfo.usPeriod,
                                    lastId
                                )
                            }
                        )
                    }

                }.await()
                // If preClosePrice's string form is not numeric, which includes a null price,
                // takeIf yields 0f. Otherwise it yields null, and the elvis falls through to the
                // parsed price.
                val preClose = 0f.takeIf { !NumberFormatUtils.isNumeric(stockInfoModel.preClosePrice.toString()) }
                    ?: stockInfoModel.preClosePrice?.toFloat() ?: 0f

                tradeDetailResponse?.data?.forEach {
                    val type = it.type
                    val tm = DateUtils.getTradeListTime(NumberParser.parseIntOrDefault(it.time.toString(), 0))
                    val pc = it.price ?: "0"
                    val nu = it.volume ?: "0"
                    val price = it.price?.toFloatOrNull()?.compareTo(preClose)?.toFloat()
                    val textColor = StockUtils.signOfFloat(price)
                    val status = when (type) {
                        0 -> 0
                        1 -> -1
                        else -> 1
                    }
                    // The last argument marks the row as crypto, which the push handlers set as
                    // false or true directly.
                    result.add(InfoRow(tm, pc, nu, textColor, status, isCrypto))
                }
                // Replaces transactionDetails with this page alone rather than adding it to the
                // rows already loaded.
                stockInfoModel.transactionDetails = result
                tradeListLiveData.postValue(result)
            }
        }
    }

    /**
     * Routes a push by its payload type: stock ticks come in a TradeTickerDataWrapper and crypto
     * ticks in VaTickers. Any other payload is ignored.
     */
    fun handleTickerData(assetId: String, data: SubscribeResponseData) {
        if (data is SubscribeResponseData.TickerContentData) {
            val tickerData = data.data
            if (tickerData is TradeTickerDataWrapper) {
                // Only the first ticker's assetId is checked, so the whole batch is accepted or
                // dropped on that one entry. An empty batch is dropped.
                if (tickerData.ticker.tickersCount > 0 &&
                    TextUtils.equals(tickerData.ticker.getTickers(0).assetId, assetId)
                ) {
                    val stockModel = stockModelLiveData.value
                    val result: MutableList<InfoRow> = java.util.ArrayList()
                    // Uses the same rule as the paging overload: a non-numeric or absent
                    // preClosePrice compares against 0f.
                    val preClose =
                        if (!NumberFormatUtils.isNumeric(stockModel?.preClosePrice.toString())) 0f else {
                            stockModel?.preClosePrice?.toFloat() ?: 0f
                        }

                    for (ticker in tickerData.ticker.tickersList) {
                        // Stock ticks use the detailed trade-list time format, while crypto ticks
                        // below are formatted as HH:mm.
                        val timeDate = DateUtils.getTradeListTimeDetail(ticker.tradeTime)
                        val price = ticker.price
                        val volume = ticker.quantity.toString()
                        val priceFloat = ticker.price.toFloatOrNull()
                        val textColor = StockUtils.signOfFloat(priceFloat?.compareTo(preClose)?.toFloat())
                        // The pushed side code is a string, mapped to the same 0, -1 and 1 values
                        // that the snapshot uses for its integer codes.
                        val status = when (ticker.type) {
                            "0" -> 0
                            "1" -> -1
                            else -> 1
                        }
                        result.add(
                            InfoRow(
                                timeDate,
                                price,
                                volume,
                                textColor,
                                status,
                                false
                            )
                        )
                    }

                    // Inserts the whole batch at index 0 with its order kept, so the newest batch
                    // sits on top. The list is never trimmed.
                    stockModel?.transactionDetails?.addAll(0, result)
                    tradeListLiveData.postValue(stockModel?.transactionDetails)
                }
            }
        } else if (data is SubscribeResponseData.VaTradeTickerData) {
            val tickerData = data.data
            // Crypto variant: the same filtering and mapping, but the volume is already a string
            // and the rows are flagged as crypto.
            if (tickerData is VaTickerContents.VaTickers) {
                if (tickerData.tickersCount > 0 &&
                    TextUtils.equals(tickerData.getTickers(0).assetId, assetId)
                ) {
                    val stockModel = stockModelLiveData.value
                    val result: MutableList<InfoRow> = java.util.ArrayList()
                    val preClose =
                        if (!NumberFormatUtils.isNumeric(stockModel?.preClosePrice.toString())) 0f else {
                            stockModel?.preClosePrice?.toFloat() ?: 0f
                        }

                    for (ticker in tickerData.tickersList) {
                        // Formats the crypto trade time as hour and minute only.
                        val timeDate = DateUtils.longToString(ticker.tradeTime,"HH:mm")
                        val price = ticker.price
                        val volume = ticker.quantity
                        val priceFloat = ticker.price.toFloatOrNull()
                        val textColor = StockUtils.signOfFloat(priceFloat?.compareTo(preClose)?.toFloat())
                        val status = when (ticker.type) {
                            "0" -> 0
                            "1" -> -1
                            else -> 1
                        }
                        result.add(
                            InfoRow(
                                timeDate,
                                price,
                                volume,
                                textColor,
                                status,
                                true
                            )
                        )
                    }

                    // Prepends into the same shared list and reposts it, just as the stock branch
                    // does.
                    stockModel?.transactionDetails?.addAll(0, result)
                    tradeListLiveData.postValue(stockModel?.transactionDetails)
                }
            }
        }
    }

    /**
     * Merges pushed time-sharing points into the loaded series, with at most one point per minute
     * bucket.
     */
    fun handleTimeShareData(assetsId: String, data: SubscribeResponseData) {
        if (data is SubscribeResponseData.TimeShareData) {
            val timeShareData = data.data
            if (timeShareData is TimeSharesDataWrapper) {
                if (timeShareData.timeShares.timeSharesCount > 0 &&
                    TextUtils.equals(timeShareData.timeShares.getTimeShares(0).assetId, assetsId)
                ) {
                    val stockModel = stockModelLiveData.value
                    if (stockModel != null) {
                        // Creates the list if no snapshot set one, so pushes can start an empty
                        // series.
                        if (stockModel.timesEntityList == null) {
                            stockModel.timesEntityList = java.util.ArrayList()
                        }
                        for (timeShare in timeShareData.timeShares.timeSharesList) {
                            // Unlike the snapshot, the change here is measured against the
                            // prevClose carried in the push, not against stockInfo.preClose.
                            val entity = TimesEntity(
                                timeShare.ts.toString(),
                                timeShare.ts.toString(),
                                timeShare.price.toFloat(),
                                timeShare.price.toFloat() - timeShare.prevClose.toFloat(),
                                timeShare.avgPrice.toFloat(),
                                timeShare.tsVol,
                                0.0
                            )
                            // The first point of an empty series is always appended.
                            if (stockModel.timesEntityList.isNullOrEmpty()) {
                                stockModel.timesEntityList?.add(entity)
                            } else {
                                // A last time that cannot be parsed counts as 0, so any parsable
                                // new time is treated as later.
                                val lastLong = stockModel.timesEntityList?.last()?.time?.toLongOrNull() ?: 0L
                                val entityTime = entity.time.toLongOrNull() ?: 0L
                                // Points older than the last stored point are dropped, so the
                                // series stays in time order.
                                if (entityTime < lastLong) continue
                                // 同一分钟内替换最后一条，否则追加
                                if (lastLong / 60000 == entityTime / 60000) {
                                    // Times are grouped by integer division by 60000. For example,
                                    // a last point at 120000 and a new one at 150000 both give
                                    // bucket 2, so the new one replaces the last, while 185000
                                    // gives bucket 3 and is appended.
                                    stockModel.timesEntityList?.set(
                                        stockModel.timesEntityList?.lastIndex ?: 0,
                                        entity
                                    )
                                } else {
                                    stockModel.timesEntityList?.add(entity)
                                }
                            }
                        }
                        // Reposts the same mutated instance so that observers redraw with the
                        // merged points.
                        stockModelLiveData.postValue(stockModel)
                    }
                }
            }
        } else if (data is SubscribeResponseData.VaTimeSharesData) {
            val timeShareData = data.data
            // Crypto variant of the merge above. Its tsVol is converted to a double before the
            // entity is built.
            if (timeShareData is VaOtherContents.VaTimeShares) {
                if (timeShareData.timeSharesCount > 0 &&
                    TextUtils.equals(timeShareData.getTimeShares(0).assetId, assetsId)
                ) {
                    val stockModel = stockModelLiveData.value
                    if (stockModel != null) {
                        if (stockModel.timesEntityList == null) {
                            stockModel.timesEntityList = java.util.ArrayList()
                        }
                        for (timeShare in timeShareData.timeSharesList) {
                            val entity = TimesEntity(
                                timeShare.ts.toString(),
                                timeShare.ts.toString(),
                                timeShare.price.toFloat(),
                                timeShare.price.toFloat() - timeShare.prevClose.toFloat(),
                                timeShare.avgPrice.toFloat(),
                                timeShare.tsVol.toDouble(),
                                0.0
                            )
                            if (stockModel.timesEntityList.isNullOrEmpty()) {
                                stockModel.timesEntityList?.add(entity)
                            } else {
                                val lastLong = stockModel.timesEntityList?.last()?.time?.toLongOrNull() ?: 0L
                                val entityTime = entity.time.toLongOrNull() ?: 0L
                                // The same ordering rule as the stock branch applies: a point
                                // older than the last stored one is skipped.
                                if (entityTime < lastLong) continue
                                // 同一分钟内替换最后一条，否则追加
                                if (lastLong / 60000 == entityTime / 60000) {
                                    // A point in the same minute bucket overwrites the last entry,
                                    // and any later bucket is appended.
                                    stockModel.timesEntityList?.set(
                                        stockModel.timesEntityList?.lastIndex ?: 0,
                                        entity
                                    )
                                } else {
                                    stockModel.timesEntityList?.add(entity)
                                }
                            }
                        }
                        // Reposts the shared quote after the whole batch has been merged.
                        stockModelLiveData.postValue(stockModel)
                    }
                }
            }
        }
    }
}
