/*
 * Loads a one-time quote snapshot for the instrument being ordered, turns it into display models,
 * and then keeps those models current from push packets. queryQuotes picks the crypto or stock
 * repository by stock type and parses the first positional row into MKTQuotData. It records the
 * asset status, optionally fetches issue info, posts both LiveData values and then subscribes to
 * pushes. updateFromPush edits the StockQuote already held in quoteInfoLiveData and posts it
 * again, so it has an effect only after queryQuotes has posted one. assetStatus is shared by both
 * paths.
 */
package cn.belnorex.trade.business

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.StockQuote
import app.trade.order.OrderCalculator
import app.trade.order.StockOrderHelper
import app.trade.order.SubscribeHelper
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoQuoteRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.VaRealTimeContents
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeOrderQuotesViewModel : ViewModel() {

    /**
     * Raw parsed snapshot; posted as null when queryQuotes gets no usable stock.
     */
    val quoteLiveData = MutableLiveData<MKTQuotData>()
    /**
     * Display model built by OrderCalculator.mapStockInfo; push updates change this same object
     * and post it again instead of building a new one.
     */
    private val quoteInfoLiveData = MutableLiveData<StockQuote>()
    var stock: TransactionStockBasicInfoModel? = null
    /**
     * Kept so that each new query cancels the previous fetch, and a slower earlier response cannot
     * post over a newer selection.
     */
    private var quoteJob: Job? = null
    /**
     * -1 means no known status; set from the snapshot, then from push packets.
     */
    private var assetStatus = -1
    private val statusChangedLiveData: ExternalLiveData<Boolean> =
        ExternalLiveData()

    fun getQuoteInfoLiveData() = quoteInfoLiveData

    fun currentStock() = stock

    fun setCurrentStock(model: TransactionStockBasicInfoModel?) {
        stock = model
    }

    /**
     * Fetches the snapshot asynchronously; the result reaches callers only through quoteLiveData
     * and quoteInfoLiveData, never as a return value.
     */
    fun queryQuotes(context: Context, channelStock: TransactionStockBasicInfoModel?) {
        quoteJob?.cancel()
        // A null model or blank code clears the current stock and posts null to both LiveData
        // values, so observers reset.
        if (channelStock == null || channelStock.stockCode.isEmpty()) {
            stock = null
            quoteLiveData.postValue(null)
            quoteInfoLiveData.postValue(null)
            return
        }
        // The handler is registered under the CoroutineExceptionHandler key, so anything thrown
        // inside the block goes to ErrorHelper instead of the default handler. That includes
        // parsing errors from toInt or indexing.
        quoteJob = viewModelScope.launch(ErrorHandler(CoroutineExceptionHandler)) {
            val stockList: MutableList<List<String>> = mutableListOf()
            // Crypto quotes come from CryptoRepository. The parser below reads columns by
            // position, so the requested field list and the indices used there must stay in the
            // same order.
            if (StockUtils.isType201(StockUtils.parseStockType(channelStock.stockType))) {
                val result = CryptoRepository.getQuote(
                    CryptoQuoteRequest(
                        channelStock.stockCode,
                        "0|1|2|9|10|6|42|36|612"
                    )
                )
                stockList.clear()
                // A null response or null data leaves stockList empty.
                result?.data?.let { stockList.addAll(it) }
            } else {
                val result = StockRepository.getQuot(
                    KMTQuotRequest().apply {
                        params = KMTQuotParams(
                            listOf(channelStock.stockCode),
                            "0|1|2|9|10|6|42|1005|157|36|1001|112|105|153",
                            "custTrade"
                        )
                    }
                )
                stockList.clear()
                stockList.addAll(result.data)
            }

            // Price scale comes from the market code and is used for the price and change strings
            // below.
            val num = StockUtils.getPriceScale(channelStock.marketCode)
            // Only the first returned row is used.
            val data: MKTQuotData = stockList[0].let {
                with(MKTQuotData(channelStock.stockCode)) {
                    if (StockUtils.isType201(StockUtils.parseStockType(channelStock.stockType))) {
                        name = it[1]
                        price = NumberFormatUtils.priceStringOrEmpty(it[2], num)
                        change = NumberFormatUtils.changeStringOrEmpty(it[3], num)
                        changePct = NumberFormatUtils.formatChangeRatioStringSigned(it[4], true)
                        preClose = it[5]
                        status = it[6]
                        sType = it[7].toInt()
                        currency = it[8]
                    }else{
                        name = it[1]
                        price = NumberFormatUtils.priceStringOrEmpty(it[2], num)
                        change = NumberFormatUtils.changeStringOrEmpty(it[3], num)
                        changePct = NumberFormatUtils.formatChangeRatioStringSigned(it[4], true)
                        preClose = it[5]
                        // Currency is read with getOrNull, so a short row yields null here, while
                        // the other columns are indexed directly.
                        currency = it.getOrNull(11)
                        sType =  it[9].toInt()
                        // Status, period, plate, lot size and spread table are filled only for
                        // special types; for other types status keeps the MKTQuotData default.
                        if (StockUtils.isSpecialType(sType)) {
                            status = it[6]
                            usPeriod = it[7]
                            isZht = it[8].toLong()
                            plateBeforeLate = StockOrderHelper.parsePlate(it[10])
                            lotSize = it[12].toInt()
                            spreadtablecode = it[13]

                            // Overwrites the period just read from column 7 with a value derived
                            // from the plate text: "盘前" gives "0", "盘后" gives "1", and anything
                            // else gives "2", including a null plate, since the elvis binds before
                            // ==.
                            usPeriod = if(plateBeforeLate?.text?:"" =="盘前"){
                                "0"
                            }else{
                                if(plateBeforeLate?.text?:"" =="盘后"){
                                    "1"
                                }else{
                                    "2"
                                }
                            }
                        }
                    }
                    // Writes the server's type back into the caller's model, so the subscription
                    // below uses it.
                    channelStock.stockType=sType.toString()
                    this
                }
            }

            // An empty status maps to -1; otherwise the string must parse as an Int.
            assetStatus = if (TextUtils.isEmpty(data.status)) {
                -1
            } else {
                data.status.toInt()
            }

            // The current stock changes only after the snapshot has been parsed.
            stock = channelStock

            // Issue info is requested only for status 5, 11 or 12; for any other status null is
            // passed to mapStockInfo.
            val grey = async{
                if(assetStatus==5 || assetStatus==11  || assetStatus==12)
                    MarketRepository.queryIssueInfo(channelStock.stockCode)
                else null
            }

            // The display model is posted before the raw snapshot.
            quoteInfoLiveData.postValue(OrderCalculator.mapStockInfo(channelStock,data,grey.await()))

            quoteLiveData.postValue(data)
            // Subscribes only after both values are posted, using the stockType possibly rewritten
            // above.
            SubscribeHelper.subscribeByStockType(
                    context,
                    channelStock.stockCode,
                    channelStock.stockType,
                    channelStock.marketCode
            )
        }

    }

    /**
     * 更新实时行情
     */
    fun updateFromPush(assetId: String, data: SubscribeResponseData) {
        // Stock pushes are applied only when the packet's assetId matches the one requested.
        if (data.data is AssetInfoDataWrapper) {
            val stockData = data.data as? AssetInfoDataWrapper
            if (stockData != null && TextUtils.equals(stockData.assetInfo.assetId, assetId)) {
                val assetInfo = stockData.assetInfo
                val value = quoteInfoLiveData.value

                //刷新状态
                if(assetStatus != assetInfo.status){
                    // Tracks status changes so the next packet compares against the latest value.
                    assetStatus = assetInfo.status
                    statusChangedLiveData.postValue(true)
                }

                // Scale is derived from the suffix of the pushed asset id, not from the stored
                // stock.
                val scale = StockUtils.getPriceScale(StockUtils.getAssetSuffix(stockData.assetInfo.assetId))
                when (stockData.funcCode) {
                    // Pre- and post-market packets update both the main fields and the plate
                    // fields. The main ratio goes through formatPercentFromString first, while the
                    // plate ratio formats the raw changePct.
                    PushPacket.FuncCode.BEFORE_RTQUOTATION.number, PushPacket.FuncCode.AFTER_RTQUOTATION.number -> {
                        // If no snapshot has been posted yet, value is null, nothing is changed,
                        // and the repost below sends null.
                        value?.apply {
                            price = NumberFormatUtils.priceStringOrEmpty(assetInfo.price, scale)
                            change = NumberFormatUtils.changeStringOrEmpty(assetInfo.change, scale)
                            changeRatio = NumberFormatUtils.formatChangeRatioStringSigned(NumberFormatUtils.formatPercentFromString(assetInfo.changePct), true)
                            //昨收
                            preClosePrice = assetInfo.prevClose.toDoubleOrNull()
                            priceColorRes = StockColorHelper.getChangeStyleRes(comparePrice(assetInfo.price, assetInfo.prevClose))
                            usStockInfo.tradeStatus = assetInfo.status.toString()
                            usStockInfo.minStatus = assetInfo.status.toString()

                            // The plate fields are written only when a plate object already
                            // exists; its label is "盘前" for BEFORE packets and "盘后" for AFTER
                            // packets.
                            usStockInfo.plate?.tradeStatusText = if(stockData.funcCode == PushPacket.FuncCode.BEFORE_RTQUOTATION.number) "盘前" else "盘后"
                            usStockInfo.plate?.noTradeText = ""
                            usStockInfo.plate?.lastPrice = NumberFormatUtils.priceStringOrEmpty(assetInfo.price, scale)
                            usStockInfo.plate?.changeValue = NumberFormatUtils.changeStringOrEmpty(assetInfo.change, scale)
                            usStockInfo.plate?.changeRatio = NumberFormatUtils.formatChangeRatioStringSigned(assetInfo.changePct, true)
                            usStockInfo.plate?.colorStyleRes = StockColorHelper.getChangeStyleRes(comparePrice(assetInfo.price, assetInfo.prevClose))
                        }
                    }
                    else -> {
                        value?.apply {
                            price = NumberFormatUtils.priceStringOrEmpty(assetInfo.price, scale)
                            change = NumberFormatUtils.changeStringOrEmpty(assetInfo.change, scale)
                            changeRatio = NumberFormatUtils.formatChangeRatioStringSigned(assetInfo.changePct, true)
                            //昨收
                            preClosePrice = assetInfo.prevClose.toDoubleOrNull()
                            priceColorRes = StockColorHelper.getChangeStyleRes(comparePrice(assetInfo.price, assetInfo.prevClose))
                            usStockInfo.tradeStatus = assetInfo.status.toString()
                            usStockInfo.minStatus = assetInfo.status.toString()
                            // Any other function code clears the plate, so no pre- or post-market
                            // block stays on screen.
                            usStockInfo.plate = null
                        }
                    }
                }

                // Posts the same mutated instance so observers redraw.
                quoteInfoLiveData.postValue(value)
            }
        } else if (data.data is VaRealTimeContents.VaAssetInfos) {
            val stockData = data.data as? VaRealTimeContents.VaAssetInfos
            // Only the first entry of a crypto packet is checked against assetId.
            val stockInfo = stockData?.assetInfosList?.firstOrNull()
            if (stockInfo != null && TextUtils.equals(stockInfo.assetId, assetId)) {
                val value = quoteInfoLiveData.value

                    value?.apply {
                        // Crypto price and change are taken as sent, without the scale formatting
                        // used for stocks.
                        price = stockInfo.price
                        change = stockInfo.change
                        changeRatio = NumberFormatUtils.formatChangeRatioStringSigned(stockInfo.changePct, true)
                        //昨收
                        preClosePrice = stockInfo.prevClose.toDoubleOrNull()
                        priceColorRes = StockColorHelper.getChangeStyleRes(comparePrice(stockInfo.price, stockInfo.prevClose))
                    }
                    quoteInfoLiveData.postValue(value)

            }
        }
    }

    /**
     * Compares numerically when both strings parse; otherwise it falls back to string order. For
     * example, "10.5" vs "9.8" gives 1, while "--" vs "9.8" compares as text. The sign selects the
     * up/down style.
     */
    private fun comparePrice(a: String, b: String): Int {
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    /**
     * Requires a non-null key (the !! throws otherwise) and sends every uncaught coroutine
     * exception to ErrorHelper with the application context.
     */
    private class ErrorHandler(key: CoroutineContext.Key<*>?) : AbstractCoroutineContextElement(key!!), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorHelper.handleError(BaseApp.getContext(), exception)
        }
    }
}
