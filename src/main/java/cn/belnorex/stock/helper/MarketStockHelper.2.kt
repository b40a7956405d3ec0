package cn.belnorex.stock.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.stock.model.ButtonOrderModel
import cn.belnorex.stock.model.KLineModel
import cn.belnorex.stock.model.MinutePushModel
import cn.belnorex.stock.model.StockOptionModel
import cn.belnorex.stock.model.TextViewNormalModel
import com.elmeto.nettylib.business.proto.PushPacket
import handicap.HandicapLevelItem
import handicap.HandicapModel
import kotlin.text.q_2
import res.IconRes
import res.StringRes2
import text.NumberParser

object MarketStockHelper {

    /**
     * Builds a [HandicapModel] from [BrokerBuy] data.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun getStockHandicapModel(
        context: Context,
        brokerBuy: BrokerBuy,
        marketCode: String,
        showReturnOrderView: Boolean,
        doubleTapAction: ((String?) -> Unit)?
    ): HandicapModel {
        // Rows are interleaved per depth: buy 1, sell 1, buy 2, sell 2 and so on. There are 2 ×
        // size rows: 20 for ten-level markets, 10 for five-level, 2 otherwise.
        val levels = mutableListOf<HandicapLevelItem>()
        val size = when {
            MarketRules.isTenLevelMarket(marketCode) -> 10
            MarketRules.isFiveLevelMarket(marketCode) -> 5
            else -> 1 // 默认展示买入价格和卖出价格
        }
        for (index in 0 until size) {
            // Both branches add exactly one buy row per index, so the buy/sell pairing never
            // shifts. A missing entry yields a row with "--" price and volume and the default "Buy
            // N" title (index + 1).
            if (brokerBuy.buyqueue?.getOrNull(index) != null) {
                brokerBuy.buyqueue!![index].let {
                    // An unparseable or absent price becomes NaN, which shows "--" and makes the
                    // tap do nothing.
                    val priceDoubleValue = NumberParser.parseFloat(it.price, Float.NaN)
                    val isBuyValid = !priceDoubleValue.isNaN()
                    // On ten-level markets the volume gets originalNum in parentheses, e.g. amount
                    // "1200" and originalNum "3" give "1200(3)"; other markets show only the
                    // amount.
                    levels.add(
                        HandicapLevelItem(
                            cycleAction = {
                                if (isBuyValid) {
                                    doubleTapAction?.invoke(it.price)
                                }
                            },
                            bgColor = ColorManager.getBackgroundColor(context, 1),
                            title = it.title
                                ?: context.getString(StringRes2.middleware_buy_level, (index + 1).toString()),
                            price = if (isBuyValid) {
                                if (it.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            priceColor = ColorManager.getTextColor(
                                context, NumberParser.parseInt(it.colorType, 2)
                            ),
                            volume = (it.amount ?: ("--")) + (if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it.originalNum
                                ?: ("--")) + ")" else "")
                        )
                    )
                }
            } else {
                brokerBuy.buyqueue?.getOrNull(index).let {
                    val priceDoubleValue = NumberParser.parseFloat(it?.price, Float.NaN)
                    val isBuyValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            cycleAction = {
                                if (isBuyValid) {
                                    doubleTapAction?.invoke(it?.price)
                                }
                            },
                            bgColor = ColorManager.getBackgroundColor(context, 1),
                            title = it?.title
                                ?: context.getString(StringRes2.middleware_buy_level, (index + 1).toString()),
                            price = if (isBuyValid) {
                                if (it?.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            priceColor = ColorManager.getTextColor(
                                context, NumberParser.parseInt(it?.colorType, 2)
                            ),
                            volume = (it?.amount ?: ("--")) + (if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it?.originalNum
                                ?: ("--")) + ")" else "")
                        )
                    )
                }
            }
            // Sell rows mirror buy rows but use the -1 colour and the sell-level title.
            if (brokerBuy.sellqueue?.getOrNull(index) != null) {
                brokerBuy.sellqueue!![index].let {
                    val priceDoubleValue = NumberParser.parseFloat(it.price, Float.NaN)
                    val isSellValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            null,
                            cycleAction = {
                                if (isSellValid) {
                                    doubleTapAction?.invoke(it.price)
                                }
                            },
                            ColorManager.getBackgroundColor(context, -1),
                            it.title
                                ?: context.getString(StringRes2.middleware_sell_level, (index + 1).toString()),
                            if (isSellValid) {
                                if (it.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            ColorManager.getTextColor(context, NumberParser.parseInt(it.colorType, 2)),
                            (it.amount
                                ?: ("--")) + if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it.originalNum
                                    ?: ("--")) + ")" else ""
                        )
                    )
                }
            } else {
                brokerBuy.sellqueue?.getOrNull(index).let {
                    val priceDoubleValue = NumberParser.parseFloat(it?.price, Float.NaN)
                    val isSellValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            null,
                            cycleAction = {
                                if (isSellValid) {
                                    doubleTapAction?.invoke(it?.price)
                                }
                            },
                            ColorManager.getBackgroundColor(context, -1),
                            it?.title
                                ?: context.getString(StringRes2.middleware_sell_level, (index + 1).toString()),
                            if (isSellValid) {
                                if (it?.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            ColorManager.getTextColor(context, NumberParser.parseInt(it?.colorType, 2)),
                            (it?.amount
                                ?: ("--")) + if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it?.originalNum
                                    ?: ("--")) + ")" else ""
                        )
                    )
                }
            }
        }
        // buyRatio strips "%" and scales by 100, e.g. "45.5%" gives 4550. A null or unparseable
        // percent gives 0.
        return HandicapModel(
            levels = levels,
            buyTitle = context.getString(StringRes2.middleware_buy_order),
            buyTextColor = ColorManager.getTextColor(
                context, 1
            ),
            buyPercent = brokerBuy.buyPercent ?: ("--"),
            sellTitle = context.getString(StringRes2.middleware_sell_order),
            sellTextColor = ColorManager.getTextColor(
                context, -1
            ),
            sellPercent = brokerBuy.sellPercent ?: ("--"),
            buyRatio = (NumberParser.parseFloat(brokerBuy.buyPercent?.replace("%", ""), 0f) * 100).toInt(),
            buyAmount = brokerBuy.buyAmount ?: "", sellAmount = brokerBuy.sellAmount ?: "",
            showReturnOrderView = showReturnOrderView
        )
    }

    /**
     * Converts MKT quote list data to a [StockInfoNewModel] for display.
     */
    @JvmStatic
    fun getStockInfoModel(
        context: Context,
        stockType: String,
        data: MKTQuotResponse
    ): StockInfoNewModel {
        // A non-numeric stockType throws NumberFormatException, and an empty data.data throws on
        // index 0. The type checks run in this order and the first match wins, so a type that
        // passes two predicates goes to the earlier builder; unmatched types fall back to the
        // overseas layout.
        val st = stockType.toInt()
        val list = data.data[0]
        return when {
            MarketRules.isOverseasStockType(st) -> buildOverseasStockInfo(list, context)
            MarketRules.isUsStockType(st) -> buildUsStockInfo(list, context)
            MarketRules.isCommonStockType(st) -> buildStockInfoFromList(list, context)
            MarketRules.isMinimalInfoType(st) -> buildMinimalStockInfo(list)
            MarketRules.isAStockType(st) -> buildAStockInfo(list, context)
            MarketRules.isFundType(st) -> buildFundStockInfo(list, context)
            MarketRules.isIndexType(st) -> buildIndexStockInfo(list, context)
            else -> buildOverseasStockInfo(list, context)
        }
    }

    /**
     * Converts a raw string list (positional) from MKT quote response to [StockInfoNewModel].
     * Parses by index matching the API field order.
     */
    @JvmStatic
    fun toStockInfoModel(context: Context, list: List<String>): StockInfoNewModel {
        // The fields are positional, so the list must hold at least 28 entries. Entries 23 and 26
        // must be numeric, or toInt/toLong throws; ts is set from entry 27 after construction.
        val stockName = list[8]
        return StockInfoNewModel(
            list[0], list[1], list[2], list[3],
            list[4], list[5], list[6],
            list[7], stockName, list[9], list[10], list[11], list[12], list[13], list[14],
            list[15], list[16], list[17], list[18], list[19], list[20], list[21], list[22], list[23].toInt(),
            list[24], list[25], list[26].toLong(), null
        ).also {
            it.ts = q_2.p(list[27])
        }
    }

    /**
     * The lock on this object serializes pushes, because lastData.kLineList is mutated in place
     * and the same instance is returned.
     */
    @Synchronized
    @JvmStatic
    fun updateMinuteLine(
        data: MinutePushModel,
        lastData: KLineModel?
    ): KLineModel {
        // Push func codes map to chart periods 3..7 for 1/5/15/30/60 minutes; any other code maps
        // to -10.
        val period = when (data.funcCode) {
            PushPacket.FuncCode.MINUTE1.number -> 3
            PushPacket.FuncCode.MINUTE5.number -> 4
            PushPacket.FuncCode.MINUTE15.number -> 5
            PushPacket.FuncCode.MINUTE30.number -> 6
            PushPacket.FuncCode.MINUTE60.number -> 7
            else -> -10
        }
        // The change field is close minus prevClose, e.g. close 10.5 and prevClose 10.2 give 0.3.
        // The date is cut to the minute, which is what the merge below compares on.
        val kLineData = data.minute.let {
            KLineEntity(
                false,
                DateUtils.formatTime(
                    it.ts,
                    "yyyy/MM/dd HH:mm"
                ),
                it.high.toDouble(),
                it.low.toDouble(), it.open.toDouble(),
                it.close.toDouble(),
                it.close.toDouble() - it.prevClose.toDouble(),
                it.volume.toDouble(),
                0.0,
                0.0,
                0.0,
                it.ts.toString()
            )
        }
        // With no earlier model, a fresh one is started holding just this candle and marked init.
        val result = if (lastData == null) {
            KLineModel(
                period,
                0,
                mutableListOf(kLineData),
                false,
                0,
                init = true,
                historyLoading = false
            )
        } else {
            // A push for a different period than the model holds is dropped, and lastData comes
            // back unchanged.
            if (lastData.period == period) {
                lastData.kLineList.let { data_data ->
                    if (data_data.isEmpty()) {
                        data_data.add(kLineData)
                    } else {
                        // A push in the same minute as the last candle replaces it, updating the
                        // bar still forming; a new minute appends a candle.
                        if (TextUtils.equals(data_data.last().date, kLineData.date)) {
                            data_data.removeAt(data_data.lastIndex) // 移除
                            data_data.add(kLineData)
                        } else {
                            data_data.add(kLineData)
                        }
                    }
                }
            }
            lastData
        }
        return result
    }

    @JvmStatic
    fun getOptionModel(
        context: Context,
        data: StockDetailResponse.Data
    ): StockOptionModel? {
        // An option without a stock code yields null rather than a model. The price line joins
        // last price, change value and change ratio with single spaces.
        return data.option?.takeIf { !it.stockCode.isNullOrEmpty() }?.let {
            StockOptionModel(
                it.marketCode
                    ?: "",
                AssetKeyUtils.getDisplayName(
                    it.stockName
                        ?: "",
                    it.englishName
                        ?: ""
                ),
                it.stockCode
                    ?: "",
                it.stockType
                    ?: "",
                "${it.lastPrice} ${it.changeValue} ${it.changeRatio}",
                ColorManager.getTextColor(
                    context, NumberParser.intOrDefault(
                        it.colorType,
                        0
                    )
                )
            )
        }
    }

    @JvmStatic
    fun getBottomButtonList(
        context: Context,
        stockName: String,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isNew: Boolean,
        canNotTrade: Boolean,
        isRemind: Boolean,
        currentFuTuQuote: Boolean,
        greyMarketInfo: GreyMarketResponse.Data?,
        isReverse: Boolean
    ): List<Any> {
        // Entries are ButtonOrderModel and TextViewNormalModel, so the list type is Any.
        val modelList = mutableListOf<Any>()

        // The one name is used for every language variant of the watchlist entry.
        val portfolios =
            arrayListOf(
                Portfolio(
                    stockCode = stockCode,
                    marketCode = marketCode,
                    stockType = stockType,
                    stockName = stockName,
                    stockNameCn = stockName,
                    stockNameHk = stockName,
                    stockNameEn = stockName
                )
            )

        // The flag is passed on unchanged: the grey market button sends true, the regular trade
        // button false.
        val toTradeAction = { b: Boolean ->
            TradeHelper.toTradeCreateOrder(
                context,
                marketCode,
                stockCode,
                stockType,
                stockName,
                b
            )
        }

        // When currentFuTuQuote is set, the order screen opens only after the confirm dialog;
        // otherwise it opens directly.
        val clickAction = { b: Boolean ->
            if (currentFuTuQuote) {
                showConfirmDialog(context) {
                    toTradeAction(b)
                }
            } else {
                toTradeAction(b)
            }
        }

        // At most one primary button is added, in priority order: same-day grey market, then new
        // stock detail, then trade. If none applies, only the two icon buttons remain.
        if (isSameDay(greyMarketInfo)) {
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_grey_market_trade), {
                    Logs.info("click on grey market trade btn to create order")
                    clickAction(true)
                })
            )
        } else if (isNew) {
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_new_stock_detail), {
                    Logs.info("click on new stock detail btn to view new stock detail")
                    Navigator.toNewStockDetail(context, marketCode, stockCode, stockName, stockType)
                })
            )
        } else if (!canNotTrade) {
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_transaction), {
                    Logs.info("click on stock transaction btn to create order")
                    clickAction(false)
                })
            )
        }

        // Portfolio add button

        val isPortfolio = MiddlewareManager.newWatchlistProvider.isInWatchlist(stockCode)
        // The watchlist and remind buttons are added in every case, after any primary button.
        modelList.add(
            TextViewNormalModel(
                isPortfolio,
                context.getString(StringRes2.stock_portfolio),
                IconRes.ic_stock_portfolio
            ) {
                toggleWatchlist(portfolios, context, it)
            }
        )

        modelList.add(
            TextViewNormalModel(
                isRemind, context.getString(StringRes2.stock_remind),
                IconRes.ic_stock_remind
            ) {
                onRemindClick(marketCode, context, stockCode, stockType, stockName, it)
            }
        )
        // Reversing flips the whole list, putting the primary button last.
        if (isReverse) {
            modelList.reverse()
        }
        return modelList
    }
}
