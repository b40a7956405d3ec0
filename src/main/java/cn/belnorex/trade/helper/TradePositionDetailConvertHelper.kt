/*
 * Turns a margin stock info response and a trade order page response into the flat, ordered list
 * of row models for a stock position detail screen. convertToPositionDetailsModel appends a market
 * value card, a two-row profit card and a position detail card, then the order history section.
 * That section is a total-count header, a column title row and one row per order built by the
 * getTradeOrderPageItemModel extension, which convertToTradeOrderModels also calls alone. The
 * profit helpers below all test todayProfitAndLossFlag through isTodayProfitCleared, so the text,
 * colour and tip icon for today's profit agree on the cleared case. Current profit shows "(--)"
 * for its ratio when the cost price parses below zero, and takes its colour from the sign of
 * curProfit.
 */
package cn.belnorex.trade.helper

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import cn.belnorex.data.network.entity.trade.MarginStockInfoResp
import cn.belnorex.data.network.entity.trade.TradeOrderPageResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.trade.model.MarketValueModel
import cn.belnorex.trade.model.OrderDeliverListModel
import cn.belnorex.trade.model.PositionDetailGroupModel
import cn.belnorex.trade.model.PositionDetailItemModel
import cn.belnorex.trade.model.ProfitGroupModel
import cn.belnorex.trade.model.ProfitItemModel
import cn.belnorex.trade.model.TotalNumModel
import cn.belnorex.trade.model.TradeOrderItemModel
import res.ResColors
import res.ResStrings
import text.DateFormatHelper
import app.util.NumberParser

/**
 * Holds no state, so every call works only from its arguments and the helpers it calls.
 */
object TradePositionDetailConvertHelper {

    /**
     * Returns a mixed List<Any> whose element order is the display order on screen. If
     * marginStockInfoData or its data is null, the three cards are left out, but the order section
     * is still built. If both inputs carry nothing, the result is an empty list.
     */
    fun convertToPositionDetailsModel(
        context: Context, marginStockInfoData: MarginStockInfoResp.Data?,
        tradeOrderPageData: TradeOrderPageResp.Data?, moneyType: String
    ): List<Any> {
        // Typed as Any because cards, headers and order rows of unrelated model classes share this
        // one list.
        val models = ArrayList<Any>()
        // Everything in this block is skipped when the inner data is null. Each card reads the
        // same stockData, and marketCode is passed to formatPrice so prices are formatted per
        // market.
        marginStockInfoData?.data?.also { stockData ->
            // 市值卡片
            models += MarketValueModel(
                moneyType = OrderFormatter.formatMoneyTypeName(moneyType).orEmpty(),
                marketValue = OrderFormatter.formatAmount(stockData.marketValue.orEmpty())
            )
            // 盈亏卡片
            models += ProfitGroupModel(ArrayList<ProfitItemModel>().apply {
                // 收益卡片-上排
                this += ProfitItemModel(
                    title = ResStrings.trade_today_profit,
                    value = convertTodayProfitText(
                        stockData.todayProfitAndLoss,
                        stockData.todayProfitAndLossFlag
                    ),
                    valueColor = getTodayProfitColor(
                        context,
                        stockData.todayProfitAndLoss,
                        stockData.todayProfitAndLossFlag
                    ),
                    icon = if (isTodayProfitCleared(stockData.todayProfitAndLossFlag)) {
                        {
                            // The lambda receives the click-time context as it and builds the
                            // dialog from that, not from the context passed to the converter. The
                            // icon exists only when the flag is exactly "1"; otherwise icon is
                            // null.
                            DialogManager.createDialog(
                                context = it,
                                message = it.getString(ResStrings.trade_today_profit_cleared),
                                rightButtonText = it.getString(ResStrings.middleware_i_know),
                                messageGravity = Gravity.START
                            ).show()
                        }
                    } else null
                )
                // 收益卡片-下排
                this += ProfitItemModel(
                    title = ResStrings.trade_current_profit,
                    value = formatCurProfit(
                        costPrice = stockData.avBuyPrice,
                        curProfit = stockData.curProfit,
                        curProfitRatio = stockData.curProfitRatio
                    ),
                    valueColor = getCurProfitColor(context, stockData.curProfit)
                )
            })
            // 持仓信息详情卡片、融资信息卡片
            models += PositionDetailGroupModel(ArrayList<PositionDetailItemModel>().apply {
                // 现价
                this += PositionDetailItemModel(
                    title = ResStrings.trade_last_price,
                    value = OrderFormatter.formatPrice(
                        marketCode = stockData.marketCode.orEmpty(),
                        price = stockData.lastPrice.orEmpty()
                    )
                )
                // 原始成本价
                this += PositionDetailItemModel(
                    title = ResStrings.trade_original_cost_price,
                    value = OrderFormatter.formatPrice(
                        marketCode = stockData.marketCode.orEmpty(),
                        price = stockData.orgAvBuyPrice.orEmpty()
                    )
                )
                // 持仓成本价
                this += PositionDetailItemModel(
                    title = ResStrings.trade_position_cost_price,
                    value = OrderFormatter.formatPrice(
                        marketCode = stockData.marketCode.orEmpty(),
                        price = stockData.avBuyPrice.orEmpty()
                    ),
                    icon = {
                        DialogManager.createDialog(
                            context = it,
                            message = it.getString(ResStrings.trade_cost_price_desc),
                            rightButtonText = it.getString(ResStrings.middleware_i_know),
                            messageGravity = Gravity.START
                        ).show()
                    }
                )
                // 持仓数量
                this += PositionDetailItemModel(
                    title = ResStrings.trade_position_volume,
                    value = OrderFormatter.formatVolume(stockData.curVol.orEmpty())
                )
                // 融资信息
                if (MarketHelper.isMarginMarket(stockData.marketCode.orEmpty())) {
                    // 融资金额
                    this += PositionDetailItemModel(
                        title = ResStrings.trade_margin_balance,
                        value = OrderFormatter.formatAmount(stockData.marginBalance.orEmpty())
                    )
                    // 担保律
                    this += PositionDetailItemModel(
                        title = ResStrings.trade_margin_ratio,
                        value = OrderFormatter.formatMarginRatio(stockData.marginRatio.orEmpty())
                    )
                }
            })
        }
        // 委托流水列表信息组装，注：委托流水列表数据为空，则跳过相关渲染
        val tradeOrderList = tradeOrderPageData?.data?.tradeOrderList
        // A null list and an empty list both leave out the header and the column titles. Only the
        // empty case is logged, so a missing list passes silently.
        if (tradeOrderList != null) {
            // The header, the column titles and the order rows are added together, so the titles
            // never appear without at least one order row below them.
            if (tradeOrderList.isEmpty()) {
                // Logs the empty-list case only; nothing is added to models for it.
                Logs.reporter.info("the user current position stock trade history count is zero")
            } else {
                // 委托列表头部
                models += TotalNumModel(totalNum = tradeOrderPageData?.data?.totalNum.orEmpty())
                // 委托列表标题
                models += OrderDeliverListModel(
                    col1 = OrderDeliverListModel.OrderLabelItem(
                        labelTitle = ResStrings.trade_order_column_time
                    ),
                    col2 = OrderDeliverListModel.OrderLabelItem(
                        labelTitle = ResStrings.trade_order_column_direction
                    ),
                    col3 = OrderDeliverListModel.OrderLabelItem(
                        labelTitle = ResStrings.trade_order_column_price
                    ),
                    col4 = OrderDeliverListModel.OrderLabelItem(
                        labelTitle = ResStrings.trade_order_column_volume,
                        labelAlignment = Gravity.END
                    )
                )
                // 委托流水列表
                models += tradeOrderList.getTradeOrderPageItemModel(context)
            }
        }
        // The caller gets the list as assembled here, with no sorting or filtering applied.
        return models
    }

    /**
     * 组装交易历史委托列表内容内容
     */
    fun List<TradeOrderPageResp.TradeOrderPageListItem?>.getTradeOrderPageItemModel(
        context: Context
    ): List<Any> = ArrayList<Any>().apply {
        // Each element becomes exactly one TradeOrderItemModel, even when the element is null. A
        // null element gives "--" for direction, status and price, and whatever formatDate returns
        // for a null date and time. orderDate is reformatted from yyyyMMdd to yyyy-MM-dd and
        // orderTime from HHmmss to HH:mm:ss.
        this@getTradeOrderPageItemModel.forEach { listItem ->
            // 格式化委托日期
            val orderDateStr = DateFormatHelper.formatDate(
                listItem?.orderDate,
                "yyyyMMdd",
                "yyyy-MM-dd",
                ""
            )
            // 格式化委托时间
            val orderTimeStr = DateFormatHelper.formatDate(
                listItem?.orderTime,
                "HHmmss",
                "HH:mm:ss",
                ""
            )
            // 委托标签
            val bidAskResult = when (listItem?.bidAsk) {
                // bidAsk 0 is shown as a buy, with the colour ColorManager.profitColor gives for a
                // positive sign (1). Any value other than 0 or 1, and a null item, falls to the
                // else branch: "--" with ResColors.default_text.
                0 -> {
                    context.getString(ResStrings.middleware_buy_in) to ColorManager.profitColor(
                        context,
                        1
                    )
                }
                // bidAsk 1 is shown as a sell, with the colour for a negative sign (-1), so buy
                // and sell rows use the same two colours as gains and losses.
                1 -> {
                    context.getString(ResStrings.middleware_sale_out) to ColorManager.profitColor(
                        context,
                        -1
                    )
                }
                else -> {
                    "--" to ResColors.default_text
                }
            }
            // 委托状态
            val orderStatusStr =
                OrderFormatter.orderStatusTexts()[listItem?.orderStatus]?.let(context::getString)
                    ?: "--"
            // 委托价格
            val orderPropStr = listItem?.orderProp.orEmpty()
            // When isSpecialOrderProp is true for orderProp (an empty string when orderProp is
            // null), the price cell shows "--" instead of a formatted price.
            val orderPriceStr = if (OrderFormatter.isSpecialOrderProp(orderProp = orderPropStr)) {
                "--"
            } else {
                // A null orderPrice is handed to formatPrice as the literal "--". A null
                // marketCode becomes an empty string.
                OrderFormatter.formatPrice(
                    marketCode = listItem?.marketCode.orEmpty(),
                    price = listItem?.orderPrice ?: "--"
                )
            }
            // 委托数量
            val orderVolStr = OrderFormatter.formatOrderVolume(listItem?.orderVol)
            // 委托内容item：点击，跳转交易委托page
            this += TradeOrderItemModel(
                orderDate = orderDateStr.orEmpty(),
                orderTime = orderTimeStr.orEmpty(),
                orderDirectionType = bidAskResult.first,
                orderDirectionTypeColor = bidAskResult.second,
                orderState = orderStatusStr,
                orderPrice = orderPriceStr,
                orderVolume = orderVolStr
            ) { clickContext ->
                Logs.reporter.info("click trade position history content item marketcode = ${listItem?.marketCode}")
                // isToday is parsed as a Long with a default of 0. Only a value of 1 counts as
                // today, and then no trade date is sent. For example, "1" gives null, while "0",
                // null or an unparsable string all send initDate.
                val orderDate = if (1L == NumberParser.parseLong(listItem?.isToday, 0L)) {
                    null
                } else {
                    // For orders that are not from today, initDate is forwarded as the trade date;
                    // it may itself be null.
                    listItem?.initDate
                }
                // Opens the order details activity with the click-time context. The extra keys
                // here must match the ones the target screen reads, or its market code, order id
                // and date will arrive empty.
                RouteManager.routeTo(
                    "/belnorex_trade/TradeOrderDetailsActivity", clickContext,
                    extras = {
                        withString(
                            "key_market_code",
                            listItem?.marketCode
                        ) // put: 证券代码
                        withString(
                            "key_order_id",
                            listItem?.orderId
                        ) // put: 委托编号
                        withString(
                            "key_order_date",
                            orderDate
                        ) // put: 交易日期
                    }
                )
            }
        }
    }

    /**
     * 格式化：当前盈亏（盈亏金额和盈亏比例）
     */
    fun formatCurProfit(costPrice: String?, curProfit: String?, curProfitRatio: String?) =
        "${OrderFormatter.formatProfit(curProfit.orEmpty())} ${
            if (isNegative(
                    costPrice
                )
            ) "(--)" else "(${OrderFormatter.formatRatio(curProfitRatio.orEmpty())})"
        }"

    /**
     * 判定: 成本价是否小于0
     */
    fun isNegative(costPrice: String?): Boolean =
        NumberParser.parseDouble(costPrice, 0.0) < 0.0

    /**
     * 获取: 当前盈亏文案颜色（根据当前盈亏金额的正负判定颜色）
     */
    @ColorInt
    fun getCurProfitColor(context: Context, curProfit: String?) =
        ColorManager.profitColor(
            context,
            NumberParser.parseDouble(curProfit, 0.0).compareTo(0.0)
        )

    /**
     * 今日盈亏，转换盈亏交易日清算场景展示文案
     */
    fun convertTodayProfitText(
        todayProfitAndLoss: String?,
        todayProfitAndLossFlag: String?
    ) =
        if (isTodayProfitCleared(todayProfitAndLossFlag)) "--" else OrderFormatter.formatProfit(
            todayProfitAndLoss.orEmpty()
        )

    /**
     * 获取：今日盈亏颜色（根据今日盈亏金额、是否已清算来判定颜色）
     */
    @ColorInt
    fun getTodayProfitColor(
        context: Context, todayProfitAndLoss: String?,
        todayProfitAndLossFlag: String?
    ) = ColorManager.profitColor(
        context, (if (isTodayProfitCleared(todayProfitAndLossFlag)) 0.0 else NumberParser.parseDouble(
            todayProfitAndLoss, 0.0
        )).compareTo(0.0)
    )

    /**
     * 当前是否为盈亏交易日清算场景，带上tip点击
     */
    fun isTodayProfitCleared(todayProfitAndLossFlag: String?) =
        "1" == todayProfitAndLossFlag

    /**
     * 转换：交易委托分页信息集合
     */
    fun convertToTradeOrderModels(context: Context, tradeOrderPageData: TradeOrderPageResp.Data?): List<Any> =
        tradeOrderPageData?.data?.tradeOrderList?.let { it.getTradeOrderPageItemModel(context) }
            ?: ArrayList()
}
