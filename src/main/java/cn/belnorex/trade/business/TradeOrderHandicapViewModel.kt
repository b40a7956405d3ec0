/*
 * Keeps the bid/ask ladder for a trading screen in one LiveData of BidAskModel. The ladder is
 * filled either by a one-off query per instrument or by pushed five-, one-, ten-level and crypto
 * depth messages, each converted into the same shape. Every path posts through the overridden
 * handicapLiveData.postValue, which records the value in latestHandicap. onStockChanged uses that
 * record to re-post the ladder, and postVaContents uses it to drop a message identical to the last
 * one. queryHandicap cancels the previous job and starts a new one; on success it posts the model,
 * then Status.Success, then stores the instrument, while an exception in the job posts
 * Status.Failed through ExceptionHandler. Every builder emits bid and ask rows interleaved level
 * by level and colours each row by comparing its price with the previous close.
 */
package cn.belnorex.trade.business

import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trade.PeriodFieldLists
import app.util.NumberParser
import bidask.BidAskModel
import bidask.BidAskQueue
import cn.belnorex.data.network.entity.va.DepthModel
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoDepthRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.middleware.helper.QuoteDataParser
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import com.elmeto.nettylib.business.proto.Askbid10Contents
import com.elmeto.nettylib.business.proto.AskbidContents
import com.elmeto.nettylib.business.proto.VaAskbidContents
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.text.toDoubleOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeOrderHandicapViewModel:ViewModel() {

    /**
     * Receives Status.Success when a query finishes and Status.Failed from ExceptionHandler; the
     * push methods never post to it.
     */
    val statusLiveData: ExternalLiveData<Status> = ExternalLiveData()
    // Latest model handed to postValue, including one the main thread has not applied yet.
    @Volatile
    private var latestHandicap: BidAskModel? = null
    /**
     * Only postValue is overridden, so latestHandicap follows values that are posted, and it is
     * updated on the calling thread before LiveData hands the value to the main thread.
     */
    val handicapLiveData: MutableLiveData<BidAskModel> = object : MutableLiveData<BidAskModel>() {
        override fun postValue(value: BidAskModel?) {
            latestHandicap = value
            super.postValue(value)
        }
    }
    val pairLiveData: ExternalLiveData<Pair<String, String>> = ExternalLiveData()

    /**
     * The coroutine started by the latest queryHandicap call; it is cancelled at the start of the
     * next call, so a superseded request stops at its next cancellable suspension point instead of
     * posting.
     */
    private var job : Job? = null
    /**
     * Instrument of the last query that completed; it is set only after that query's model was
     * posted, and cleared when queryHandicap receives a null argument.
     */
    private var stockBasicInfo: TransactionStockBasicInfoModel? = null

    /**
     * Before any completed query, or after a query with null arguments, this clears the ladder;
     * with the same stock code as the last completed query it repeats the recorded model, and for
     * a different code it posts null until a new query completes.
     */
    fun onStockChanged(info: TransactionStockBasicInfoModel?) {
        val cur = stockBasicInfo ?: run {
            handicapLiveData.postValue(null)
            return
        }
        // The recorded value may come from a push method as well as from the query, since they all
        // post through the same override.
        if (cur.stockCode == info?.stockCode) {
            // Re-posts the latest posted value so observers receive it again without a new query.
            handicapLiveData.postValue(latestHandicap)
        } else {
            handicapLiveData.postValue(null)
        }
    }

    /**
     * A null previous model always counts as different; ratios match within 0.001 (60.0 vs 60.0005
     * passes, 60.0 vs 60.01 fails), and the queues must match row by row in order, so the same
     * rows in another order count as different.
     */
    private fun isSameHandicap(a: BidAskModel, b: BidAskModel?): Boolean {
        if (b == null) {
            return false
        }
        if (abs(a.bidRatio - b.bidRatio) > 0.001f || abs(a.askRatio - b.askRatio) > 0.001f) {
            return false
        }
        if (a.queue.size != b.queue.size) {
            return false
        }
        for (i in 0 until a.queue.size) {
            if (!isSameItem(a.queue[i], b.queue[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Compares the four shown fields with ==; prices and volumes are text here, so "1.5" and
     * "1.50" count as different.
     */
    private fun isSameItem(a: BidAskQueue, b: BidAskQueue): Boolean {
        if (a.type != b.type) {
            return false
        }
        if (a.price != b.price) {
            return false
        }
        if (a.volume != b.volume) {
            return false
        }
        if (a.colorType != b.colorType) {
            return false
        }
        return true
    }

    /**
     * 股票最新报价 [stockDataModel]
     * 股票基本信息 [info]
     */
    fun queryHandicap(info: TransactionStockBasicInfoModel?, stockDataModel: MKTQuotData?) {
        // Cancelling first means a call with null arguments also stops a query still in flight, so
        // that query cannot repopulate the ladder after it was cleared.
        job?.cancel()
        if (info == null || stockDataModel == null) {
            handicapLiveData.postValue(null)
            stockBasicInfo = null
            return
        }

        // An exception thrown inside, such as a failed request or an empty data list read at index
        // 0, goes to ExceptionHandler and leaves handicapLiveData and stockBasicInfo unchanged.
        job = viewModelScope.launch(ExceptionHandler(this@TradeOrderHandicapViewModel)) {
            // Types for which isType201 is true take the depth request; all other types take the
            // quote request.
            val bidAskModel = if (!StockUtils.isType201(StockUtils.parseStockType(info.stockType))) {
                val req = KMTQuotRequest()
                // Only one code is requested, so the reply is read from data[0]; the field list
                // depends on the market code and usPeriod.
                req.params = KMTQuotParams(listOf(info.stockCode),
                    PeriodFieldLists.getFieldList(info.marketCode, stockDataModel.usPeriod))
                val quoteInfo = StockRepository.getQuot(req)
                // A US-market instrument whose usPeriod is "0" or "1" is built from the latest
                // price; every other case is built from the previous close, per market.
                if (StockUtils.isUSMarket(info.marketCode) && (TextUtils.equals("0",  stockDataModel.usPeriod) || TextUtils.equals("1", stockDataModel.usPeriod))) {
                    QuoteDataParser.parsePipeQuote(stockDataModel.price, quoteInfo.data[0])
                } else {
                    QuoteDataParser.buildQuoteByMarket(stockDataModel.preClose, quoteInfo.data[0], info.marketCode)
                }
            } else {
                // Asks for 10 depth levels of the asset.
                val req = CryptoDepthRequest(stockDataModel.assetId, 10)
                val quoteInfo = CryptoRepository.getDepth(req)
                // A null depth reply counts as zero volume on both sides, which gives both ratios
                // 0 and an empty queue.
                val total = (quoteInfo?.totalBuyVolume ?: 0f) + (quoteInfo?.totalSellVolume?: 0f)
                // Example: total buy 30 and total sell 10 give total 40, bidRatio 75.0 and
                // askRatio 25.0.
                val bidRatio = if (total > 0) {
                    NumberParser.roundToFloat(((quoteInfo?.totalBuyVolume?: 0f) / total * 100).toDouble(), 2)
                } else {
                    0f
                }
                // With total 0, both are 0, as in toHandicap.
                val askRatio = if (total > 0) NumberParser.roundToFloat((100 - bidRatio).toDouble(),2) else 0f
                BidAskModel(bidRatio, askRatio, quoteInfo?.let { depth ->
                    buildDepthItems(depth)
                } ?: mutableListOf())
            }
            // The model is posted before stockBasicInfo is set, so onStockChanged only matches
            // this instrument once its model is already recorded in latestHandicap.
            handicapLiveData.postValue(bidAskModel)
            statusLiveData.postValue(Status.Success)
            setStockBasicInfo(info)
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the launch in queryHandicap routes
     * uncaught exceptions here; a cancelled job does not reach it, so a superseded query posts no
     * failure.
     */
    private class ExceptionHandler(private val model: TradeOrderHandicapViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.statusLiveData.postValue(Status.Failed(exception))
        }
    }

    /**
     * queryHandicap calls this last on success; onStockChanged compares against whatever value was
     * set most recently.
     */
    fun setStockBasicInfo(info: TransactionStockBasicInfoModel?) {
        this.stockBasicInfo = info
    }

    /**
     * Converts one crypto push message; unlike the stock builders, its ratios come from the
     * message's total buy and sell volumes rather than first-level volumes, and a total that does
     * not parse as a Double counts as 0.
     */
    fun toHandicap(dataModel: VaAskbidContents.VaOneContent): BidAskModel {
       var bidPricesList = dataModel.bidPricesList?: emptyList()
       var bidValsList = dataModel.bidValsList?: emptyList()
       var askPricesList = dataModel.askPricesList ?: emptyList()
       var askValsList = dataModel.askValsList ?: emptyList()

        // pad each side to ten levels with placeholders
        if (bidPricesList.size < 10) {
            // Example: 7 bid prices become 10, the last 3 being "--"; a list of 12 is kept whole.
            bidPricesList = bidPricesList + List(10-bidPricesList.size) { "--" }
        }
        if (bidValsList.size < 10) {
            bidValsList = bidValsList + List(10-bidValsList.size) { "--" }
        }
        if (askPricesList.size < 10) {
            askPricesList = askPricesList + List(10-askPricesList.size) { "--" }
        }
        if (askValsList.size < 10) {
            askValsList = askValsList + List(10-askValsList.size) { "--" }
        }

        // Example: totals "600" and "400" give bidRatio 60.0 and askRatio 40.0; "abc" and "400"
        // give 0.0 and 100.0.
        val buy = dataModel.totalBuyVol.toDoubleOrNull()?:0.0
        val sell = dataModel.totalSellVol.toDoubleOrNull()?:0.0
        val total: Double = buy + sell

        var bidRatio = 0f
        var askRatio: Float
        // Like the depth request and unlike the stock builders, a zero total sets both ratios to 0.
        if (total > 0) {
            bidRatio = NumberParser.roundToFloat(buy / total * 100,2)
            askRatio = NumberParser.roundToFloat((100 - bidRatio).toDouble(),2)
        } else {
            bidRatio = 0f
            askRatio = 0f
        }

        val bidAskQueue: MutableList<BidAskQueue> = mutableListOf()
        // After padding each side has at least 10 entries; with ten on each side the queue holds
        // 20 rows in the order bid1, ask1, bid2, ask2 and so on.
        val maxSize = max(bidPricesList.size, askPricesList.size)
        // When prevClose does not parse, 0 is the reference, so every positive price colours as
        // above it.
        val previousClose: BigDecimal = NumberParser.parseBigDecimal(dataModel.prevClose) ?: BigDecimal.ZERO

        for (i in 0 until maxSize) {
            // A side gets a row at index i only where both its price and its volume exist, so
            // prices beyond the length of the volume list are dropped.
            if (i < bidPricesList.size && i < bidValsList.size) {
                // colorType is BigDecimal.compareTo against the previous close: -1 below, 0 equal,
                // 1 above; a price that parseBigDecimal cannot read gets 0.
                bidAskQueue.add(BidAskQueue(
                    price = bidPricesList[i],
                    volume = bidValsList[i],
                    type = 0,
                    colorType = NumberParser.parseBigDecimal(bidPricesList[i])?.compareTo(previousClose) ?: 0
                ))
            }
            if (i < askPricesList.size && i < askValsList.size) {
                bidAskQueue.add(BidAskQueue(
                    price = askPricesList[i],
                    volume = askValsList[i],
                    type = 1,
                    colorType = NumberParser.parseBigDecimal(askPricesList[i])?.compareTo(previousClose) ?: 0
                ))
            }
        }
        return BidAskModel(bidRatio, askRatio, bidAskQueue)
    }

    /**
     * Builds the queue for the crypto query with the same padding, interleaving and colouring as
     * toHandicap; a null bid or ask side becomes ten "--" rows.
     */
    private fun buildDepthItems(depthModel: DepthModel) : List<BidAskQueue>  {
        val dataList: MutableList<BidAskQueue> = mutableListOf()

        var bidPricesList = depthModel.bidData?.price?: emptyList()
        var bidValsList = depthModel.bidData?.volume ?: emptyList()
        var askPricesList = depthModel.askData?.price ?: emptyList()
        var askValsList = depthModel.askData?.volume ?: emptyList()

        if (bidPricesList.size < 10) {
            bidPricesList = bidPricesList + List(10-bidPricesList.size) { "--" }
        }
        if (bidValsList.size < 10) {
            bidValsList = bidValsList + List(10-bidValsList.size) { "--" }
        }
        if (askPricesList.size < 10) {
            askPricesList = askPricesList + List(10-askPricesList.size) { "--" }
        }
        if (askValsList.size < 10) {
            askValsList = askValsList + List(10-askValsList.size) { "--" }
        }
        val maxSize = max(bidPricesList.size, askPricesList.size)
        // The reference price comes from the depth reply itself, with 0 used when it does not
        // parse.
        val previousClose: BigDecimal = NumberParser.parseBigDecimal(depthModel.prevClose) ?: BigDecimal.ZERO
        for (i in 0 until maxSize) {
            if (i < bidPricesList.size && i < bidValsList.size) {
                val bidEntry = BidAskQueue(
                    price = bidPricesList[i],
                    volume = bidValsList[i],
                    type = 0,
                    colorType = NumberParser.parseBigDecimal(bidPricesList[i])?.compareTo(previousClose) ?: 0
                )
                dataList.add(bidEntry)
            }
            if (i < askPricesList.size && i < askValsList.size) {
                val askEntry = BidAskQueue(
                    price = askPricesList[i],
                    volume = askValsList[i],
                    type = 1,
                    colorType = NumberParser.parseBigDecimal(askPricesList[i])?.compareTo(previousClose) ?: 0
                )
                dataList.add(askEntry)
            }
        }
        return dataList
    }

    /**
     * The ratio uses only the first-level volumes b1 and s1: b1 300 and s1 100 give 75.0 and 25.0,
     * but if both are 0, bidRatio is 0 and askRatio is 100. This differs from the crypto builders.
     * Nothing is compared with latestHandicap, so an identical message is still posted.
     */
    fun postFiveLevel(data: AskbidContents.FiveContent) {
        val buy = data.b1
        val sell = data.s1
        val total = buy.toDouble() + sell
        val bidRatio = if (total > 0) {
            NumberParser.roundToFloat(buy / total * 100,2)
        } else {
            0f
        }
        val askRatio = NumberParser.roundToFloat((100 - bidRatio).toDouble(),2)

        val previousClose: BigDecimal = NumberParser.parseBigDecimal(data.prevClose) ?: BigDecimal.ZERO
        val items = mutableListOf<BidAskQueue>()
        // Rows alternate bid then ask from level 1 to 5, the same order toHandicap produces.
        items.add(BidAskQueue(price = data.b1Price.toString(), volume = data.b1.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b1Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s1Price.toString(), volume = data.s1.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s1Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b2Price.toString(), volume = data.b2.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b2Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s2Price.toString(), volume = data.s2.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s2Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b3Price.toString(), volume = data.b3.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b3Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s3Price.toString(), volume = data.s3.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s3Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b4Price.toString(), volume = data.b4.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b4Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s4Price.toString(), volume = data.s4.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s4Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b5Price.toString(), volume = data.b5.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b5Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s5Price.toString(), volume = data.s5.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s5Price)?.compareTo(previousClose) ?: 0))
        val bidAskModel = BidAskModel(bidRatio, askRatio, items)
        handicapLiveData.postValue(bidAskModel)
    }

    /**
     * Applies the same ratio rule as postFiveLevel to a single level and produces a two-row queue.
     */
    fun postOneLevel(data: AskbidContents.OneContent) {
        val buy = data.b1
        val sell = data.s1
        val total = buy.toDouble() + sell
        val bidRatio = if (total > 0) {
            NumberParser.roundToFloat(buy / total * 100,2)
        } else {
            0f
        }
        val askRatio = NumberParser.roundToFloat((100 - bidRatio).toDouble(),2)

        val previousClose: BigDecimal = NumberParser.parseBigDecimal(data.prevClose) ?: BigDecimal.ZERO
        val items = mutableListOf<BidAskQueue>()
        items.add(BidAskQueue(price = data.b1Price, volume = data.b1.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b1Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s1Price, volume = data.s1.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s1Price)?.compareTo(previousClose) ?: 0))
        val bidAskModel = BidAskModel(bidRatio, askRatio, items)
        handicapLiveData.postValue(bidAskModel)
    }

    /**
     * Applies the same first-level ratio rule; ten levels give 20 interleaved rows. Here b1 and s1
     * are added in their own type, and only the division is done in Double.
     */
    fun postTenLevel(data: Askbid10Contents.TenContent) {
        val buy = data.b1
        val sell = data.s1
        val total = buy + sell
        var bidRatio = 0f
        if (total > 0) {
            bidRatio = NumberParser.roundToFloat(buy.toDouble() / total * 100,2)
        }
        val askRatio = NumberParser.roundToFloat((100 - bidRatio).toDouble(),2)

        val previousClose: BigDecimal = NumberParser.parseBigDecimal(data.prevClose) ?: BigDecimal.ZERO
        val items = mutableListOf<BidAskQueue>()
        items.add(BidAskQueue(price = data.b1Price.toString(), volume = data.b1.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b1Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s1Price.toString(), volume = data.s1.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s1Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b2Price.toString(), volume = data.b2.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b2Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s2Price.toString(), volume = data.s2.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s2Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b3Price.toString(), volume = data.b3.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b3Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s3Price.toString(), volume = data.s3.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s3Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b4Price.toString(), volume = data.b4.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b4Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s4Price.toString(), volume = data.s4.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s4Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b5Price.toString(), volume = data.b5.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b5Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s5Price.toString(), volume = data.s5.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s5Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b6Price.toString(), volume = data.b6.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b6Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s6Price.toString(), volume = data.s6.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s6Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b7Price.toString(), volume = data.b7.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b7Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s7Price.toString(), volume = data.s7.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s7Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b8Price.toString(), volume = data.b8.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b8Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s8Price.toString(), volume = data.s8.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s8Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b9Price.toString(), volume = data.b9.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b9Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s9Price.toString(), volume = data.s9.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s9Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.b10Price.toString(), volume = data.b10.toString(), type = 0, colorType = NumberParser.parseBigDecimal(data.b10Price)?.compareTo(previousClose) ?: 0))
        items.add(BidAskQueue(price = data.s10Price.toString(), volume = data.s10.toString(), type = 1, colorType = NumberParser.parseBigDecimal(data.s10Price)?.compareTo(previousClose) ?: 0))
        val bidAskModel = BidAskModel(bidRatio, askRatio, items)
        handicapLiveData.postValue(bidAskModel)
    }

    /**
     * Example: with latestHandicap A and contents A, A, B, the two A models are skipped and only B
     * is posted; with A, B, A, both B and the final A are posted.
     */
    fun postVaContents(askBidData: VaAskbidContents.VaOneContents) {
        askBidData.oneContentsList.forEach {
            val model = toHandicap(it)
            // latestHandicap already reflects a model posted earlier in this loop, even before the
            // main thread applies it. If several posts are pending, LiveData delivers only the last one.
            if (!isSameHandicap(model, latestHandicap)) {
                handicapLiveData.postValue(model)
            }
        }
    }
}
