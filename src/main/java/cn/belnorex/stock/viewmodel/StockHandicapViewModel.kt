/*
 * Keeps the order book (bid/ask levels) for one stock and publishes it as a BidAskModel through
 * brokerBuyLiveData. For non-US stocks the data arrives as one-, five- or ten-level pushes. Each
 * push becomes buy and sell LevelBean lists plus first-level volumes and ratios, which are wrapped
 * in a BrokerBuy and summarised by BrokerQueueHelper before posting. For US stocks the book is
 * fetched on request through StockRepository.getQuot instead. askbidLevel, set by
 * onGraphParamsChanged, chooses the pre-market, regular or after-hours query. The inherited
 * graphMode decides which single-level push is accepted.
 */
package cn.belnorex.stock.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import bidask.BidAskModel
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.QuoteDataParser
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.helper.BrokerQueueHelper
import cn.belnorex.stock.helper.StockDetailHelper2
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.OneContentsDataWrapper
import com.elmeto.nettylib.business.proto.Askbid10Contents
import com.elmeto.nettylib.business.proto.AskbidContents
import com.elmeto.nettylib.business.proto.PushPacket
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import res.StockStrings
import app.stock.data.GraphParamsModel
import app.trade.PeriodFieldLists
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StockHandicapViewModel : BaseStockDetailViewModel() {

    val brokerBuyLiveData = MutableLiveData<BidAskModel?>()

    /**
     * Only ever holds 8, 9 or 10; it starts at 9, the regular-session book, until a graph change
     * picks another level.
     */
    private var askbidLevel = 9


    override fun getSubscribeTargets(): Array<Pair<SubscribeIds, Boolean>> {
        return arrayOf(
            SubscribeIds.ASKBID1 to false,
            SubscribeIds.ASKBID5 to false,
            SubscribeIds.ASKBID10 to false,
            SubscribeIds.BEFORE_ASKBID1 to false,
            SubscribeIds.AFTER_ASKBID1 to false
        )
    }

    /**
     * For non-US stocks the snapshot's broker queue is summarised against currentPrice; a missing
     * queue posts null, which clears the view. US stocks are left untouched here.
     */
    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)
        if (quoteData != null) {
            if (!StockUtils.isUSMarket(market)) {
                quoteData.brokerBuy?.let {
                    brokerBuyLiveData.postValue(
                        BrokerQueueHelper.buildQueueSummary(
                            currentPrice,
                            it,
                            market
                        )
                    )
                } ?: brokerBuyLiveData.postValue(null)
            }

        }
        // loadUsBuySellData does nothing outside the US market, so this only refreshes a US book.
        if (graphMode != -1) {
            loadUsBuySellData()
        }
    }

    override fun onSubscribeUpdate(subscribeData: SubscribeResponseData) {
        when (subscribeData) {
            is SubscribeResponseData.OneContentData -> { //单档订阅
                subscribeData.data?.let {
                    // Only the first entry's asset id is checked, and empty packets are dropped.
                    if (it is OneContentsDataWrapper && it.oneContents.oneContentsCount > 0 && TextUtils.equals(
                            assetId,
                            it.oneContents.getOneContents(0).assetId
                        )
                    ) {
                        // Each single-level feed is used only in its mode: after-hours pushes when
                        // graphMode is 10, pre-market pushes when it is 8, and regular pushes when
                        // it is -1 or 9. Any other combination is discarded.
                        if (it.funcCode == PushPacket.FuncCode.AFTER_ASKBID1.number && graphMode == 10) {
                            updateOneContent(this@StockHandicapViewModel.context, it)
                        } else if (it.funcCode == PushPacket.FuncCode.BEFORE_ASKBID1.number && graphMode == 8) {
                            updateOneContent(this@StockHandicapViewModel.context, it)

                        } else if (it.funcCode == PushPacket.FuncCode.ASKBID1.number && (graphMode == -1 || graphMode == 9)) {
                            updateOneContent(this@StockHandicapViewModel.context, it)

                        }
                    }
                }
            }
            is SubscribeResponseData.FiveContentData -> { //五档订阅
                subscribeData.data?.let {
                    // Only the first five-level entry is used, and only when its asset id matches
                    // this stock.
                    if (it is AskbidContents.FiveContents) {
                        if (it.fiveContentsCount > 0 && TextUtils.equals(
                                assetId,
                                it.getFiveContents(0).assetId
                            )
                        ) {
                            updateFiveContent(context, it.getFiveContents(0))
                        }
                    }
                }
            }
            is SubscribeResponseData.TenContentData -> {
                subscribeData.data?.let {
                    // Same filtering as the five-level case, but for ten-level data, which also
                    // carries broker fields.
                    if (it is Askbid10Contents.TenContents) {
                        if (it.tenContentsCount > 0 && TextUtils.equals(
                                assetId,
                                it.getTenContents(0).assetId
                            )
                        ) {
                            updateTenContent(context, it.getTenContents(0))
                        }
                    }
                }
            }
            else -> {

            }
        }

    }


    /**
     * Formats one row whose label is the level string filled with number, e.g. level 3. A null
     * price, count or broker becomes "". The broker string fills both the third and sixth
     * constructor arguments, and the price string is passed to compareWithPreClose for the row's
     * comparison value.
     */
    fun buildLevelBean(
        context: Context,
        resId: Int,
        number: Int,
        price: Any?,
        count: Any?,
        broker: Any? = null
    ): LevelBean {
        val ave = price?.toString() ?: ""
        return LevelBean(
            context.getString(resId, number.toString()),
            ave,
            broker?.toString() ?: "",
            count?.toString() ?: "",
            compareWithPreClose(ave),
            broker?.toString() ?: ""
        )
    }

    /**
     * Graph types outside 8–10 keep the previous askbidLevel, but the US book is still reloaded.
     */
    override fun onGraphParamsChanged(switchGraphParams: GraphParamsModel) {
        super.onGraphParamsChanged(switchGraphParams)
        val graphType = switchGraphParams.graphType
        when (graphType) {
            8, 9, 10 -> {
                askbidLevel = graphType
            }
        }
        loadUsBuySellData()
    }

    fun loadUsBuySellData() {
        if (StockUtils.isUSMarket(market)) {  //美股获取摆盘
            // Any exception thrown in this block is handed to ExceptionHandler, which only logs
            // it, so no value is posted on failure.
            viewModelScope.launch(ExceptionHandler()) {
                // Maps askbidLevel to the request's query type: 8 (pre-market) becomes "0", 10
                // (after-hours) becomes "1", and 9 or anything else becomes "2".
                val queryType = when (askbidLevel) {
                    8 -> { // 盘前
                        "0"
                    }
                    10 -> { //盘后
                        "1"
                    }
                    else -> {
                        "2"
                    }
                }
                val request = KMTQuotRequest()
                request.params = KMTQuotParams(
                    listOf(assetId),
                    PeriodFieldLists.getFieldList(market, queryType)
                )
                // Only the first returned record is read.
                val data = StockRepository.getQuot(request)
                // Pre- and after-hours books are parsed against the current price with
                // parsePipeQuote. The regular book is built against the previous close for the
                // market. Either value falls back to "0" while quoteData is null.
                val netBid = when (askbidLevel) {
                    8, 10 -> {
                        QuoteDataParser.parsePipeQuote(quoteData?.price ?: "0", data.data[0])
                    }
                    else -> {
                        QuoteDataParser.buildQuoteByMarket(
                            quoteData?.preClose ?: "0",
                            data.data[0],
                            market

                        )
                    }
                }
                brokerBuyLiveData.postValue(netBid)

            }
        }
    }

    fun observeBrokerBuy(owner: LifecycleOwner, observer: Observer<BidAskModel?>) {
        brokerBuyLiveData.observe(owner, observer)
    }

    /**
     * Rows are built for levels 1–5 on each side, with no broker data.
     */
    fun updateFiveContent(context: Context, contents: AskbidContents.FiveContent) {
        var buy =
            listOf(
                buildLevelBean(context, StockStrings.buyLevel, 1, contents.b1Price, contents.b1),
                buildLevelBean(context, StockStrings.buyLevel, 2, contents.b2Price, contents.b2),
                buildLevelBean(context, StockStrings.buyLevel, 3, contents.b3Price, contents.b3),
                buildLevelBean(context, StockStrings.buyLevel, 4, contents.b4Price, contents.b4),
                buildLevelBean(context, StockStrings.buyLevel, 5, contents.b5Price, contents.b5)
            )
        var sell =
            listOf(
                buildLevelBean(
                    context,
                    StockStrings.sellLevel,
                    1,
                    contents.s1Price,
                    contents.s1
                ),
                buildLevelBean(context, StockStrings.sellLevel, 2, contents.s2Price, contents.s2),
                buildLevelBean(context, StockStrings.sellLevel, 3, contents.s3Price, contents.s3),
                buildLevelBean(context, StockStrings.sellLevel, 4, contents.s4Price, contents.s4),
                buildLevelBean(context, StockStrings.sellLevel, 5, contents.s5Price, contents.s5)
            )
        // Ratios use only first-level volumes. Example: b1 = 300 and s1 = 100 give a sum of 400,
        // so "75.0" and "25.0" are passed to the formatter. A sum of 0 keeps both ratios at "--"
        // and avoids dividing by zero.
        val sum = contents.b1 + contents.s1
        var buyRatio = "--"
        var sellRatio = "--"
        if (sum != 0L) {
            buyRatio = NumberFormatUtils.formatPercentFromString(
                (contents.b1 / sum.toDouble() * 100).toString()
            )
            sellRatio = NumberFormatUtils.formatPercentFromString(
                (contents.s1 / sum.toDouble() * 100).toString()
            )
        }
        // The last two BrokerBuy arguments are always null for pushed books.
        val netOb =
            BrokerBuy(
                contents.b1.toString(), contents.s1.toString(), buyRatio, sellRatio, buy, sell,
                null, null
            )
        // The summary's reference price is quoteData's preClose, or "0" before a snapshot has
        // arrived.
        brokerBuyLiveData.postValue(
            BrokerQueueHelper.buildQueueSummary(
                quoteData?.preClose ?: "0",
                netOb,
                market
            )
        )

    }

    /**
     * Handles the single-level feeds, so each side gets exactly one row. Broker fields are left as
     * "".
     */
    fun updateOneContent(context: Context, contents: OneContentsDataWrapper) {
        var buy = mutableListOf<LevelBean>()
        val content = contents.oneContents.getOneContents(0)
        buy.add(
            LevelBean(
                context.getString(StockStrings.buyLevel, "1"),
                content.b1Price,
                "",
                content.b1.toString(),
                compareWithPreClose(content.b1Price), ""
            )
        )

        var sell = mutableListOf<LevelBean>()
        sell.add(
            LevelBean(
                context.getString(StockStrings.sellLevel, "1"),
                content.s1Price,
                "",
                content.s1.toString(),
                compareWithPreClose(content.s1Price), ""
            )
        )
        // The ratio arithmetic matches updateFiveContent, including "--" when both volumes are 0.
        val sum = content.b1 + content.s1
        var buyRatio = "--"
        var sellRatio = "--"
        if (sum != 0L) {
            buyRatio = NumberFormatUtils.formatPercentFromString(
                (content.b1 / sum.toDouble() * 100).toString()
            )
            sellRatio = NumberFormatUtils.formatPercentFromString(
                (content.s1 / sum.toDouble() * 100).toString()
            )
        }
        val netOb =
            BrokerBuy(
                content.b1.toString(),
                content.s1.toString(),
                buyRatio,
                sellRatio,
                buy,
                sell,
                null,
                null
            )
        // Unlike the five- and ten-level paths, the reference price here is prevClose from the
        // push itself, not quoteData.
        brokerBuyLiveData.postValue(
            BrokerQueueHelper.buildQueueSummary(
                content.prevClose,
                netOb,
                market
            )
        )
    }

    /**
     * Builds ten rows per side. Each row takes its broker from the matching bN0Broker or sN0Broker
     * field.
     */
    fun updateTenContent(context: Context, contents: Askbid10Contents.TenContent) {
        var buy =
            listOf(
                buildLevelBean(context, StockStrings.buyLevel, 1, contents.b1Price, contents.b1, contents.b10Broker),
                buildLevelBean(context, StockStrings.buyLevel, 2, contents.b2Price, contents.b2, contents.b20Broker),
                buildLevelBean(context, StockStrings.buyLevel, 3, contents.b3Price, contents.b3, contents.b30Broker),
                buildLevelBean(context, StockStrings.buyLevel, 4, contents.b4Price, contents.b4, contents.b40Broker),
                buildLevelBean(context, StockStrings.buyLevel, 5, contents.b5Price, contents.b5, contents.b50Broker),
                buildLevelBean(context, StockStrings.buyLevel, 6, contents.b6Price, contents.b6, contents.b60Broker),
                buildLevelBean(context, StockStrings.buyLevel, 7, contents.b7Price, contents.b7, contents.b70Broker),
                buildLevelBean(context, StockStrings.buyLevel, 8, contents.b8Price, contents.b8, contents.b80Broker),
                buildLevelBean(context, StockStrings.buyLevel, 9, contents.b9Price, contents.b9, contents.b90Broker),
                buildLevelBean(context, StockStrings.buyLevel, 10, contents.b10Price, contents.b10, contents.b100Broker)
            )
        var sell =
            listOf(
                buildLevelBean(context, StockStrings.sellLevel, 1, contents.s1Price, contents.s1, contents.s10Broker),
                buildLevelBean(context, StockStrings.sellLevel, 2, contents.s2Price, contents.s2, contents.s20Broker),
                buildLevelBean(context, StockStrings.sellLevel, 3, contents.s3Price, contents.s3, contents.s30Broker),
                buildLevelBean(context, StockStrings.sellLevel, 4, contents.s4Price, contents.s4, contents.s40Broker),
                buildLevelBean(context, StockStrings.sellLevel, 5, contents.s5Price, contents.s5, contents.s50Broker),
                buildLevelBean(context, StockStrings.sellLevel, 6, contents.s6Price, contents.s6, contents.s60Broker),
                buildLevelBean(context, StockStrings.sellLevel, 7, contents.s7Price, contents.s7, contents.s70Broker),
                buildLevelBean(context, StockStrings.sellLevel, 8, contents.s8Price, contents.s8, contents.s80Broker),
                buildLevelBean(context, StockStrings.sellLevel, 9, contents.s9Price, contents.s9, contents.s90Broker),
                buildLevelBean(context, StockStrings.sellLevel, 10, contents.s10Price, contents.s10, contents.s100Broker)
            )
        // Ratios still come from level 1 only, even though ten levels are shown.
        val sum = contents.b1 + contents.s1
        var buyRatio = "--"
        var sellRatio = "--"
        if (sum != 0L) {
            buyRatio = NumberFormatUtils.formatPercentFromString(
                (contents.b1 / sum.toDouble() * 100).toString()
            )
            sellRatio = NumberFormatUtils.formatPercentFromString(
                (contents.s1 / sum.toDouble() * 100).toString()
            )
        }
        val netOb =
            BrokerBuy(
                contents.b1.toString(), contents.s1.toString(), buyRatio, sellRatio, buy, sell,
                null, null
            )
        // The summary uses quoteData's preClose, or "0" if no snapshot has arrived yet.
        brokerBuyLiveData.postValue(
            BrokerQueueHelper.buildQueueSummary(
                quoteData?.preClose ?: "0",
                netOb,
                market
            )
        )
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so passing it to launch makes it the
     * handler for uncaught failures in that coroutine.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
        }
    }

}
