/*
 * Turns trade order responses into TradeOrderModel rows, each carrying a popup list of actions.
 * toOrderItems derives display values per order: direction text and style, parsed status, market
 * suffix and code split from assetId, and prices and amounts. It then calls buildOrderActions,
 * which wraps navigation calls and the caller's cancel callback in click listeners that capture
 * the order they were built from.
 */
package app.asset.model

import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.order.OrderFormatter
import app.trade.order.StockOrderHelper
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeOrderResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.trade.OrderParams
import cn.belnorex.trade.constant.TradeStatue
import cn.belnorex.trade.widget.PopupEntry
import trade.status.isNotFinal
import trade.status.parseStatus

/**
 * Maps entrustBs to a string resource: "1" and "2" each have their own resource, and every other
 * value, null included, falls back to StringIds.x.
 */
@StringRes
fun getBidAskTextRes(bidAsk: String?): Int {
    return when (bidAsk) {
        "1" -> StringIds.j
        "2" -> StringIds.m0
        else -> StringIds.x
    }
}

/**
 * Uses the same case split as getBidAskTextRes so text and style agree: "1" asks StockColorHelper
 * for change 1, "2" for -1, and anything else, null included, for 0.
 */
@StyleRes
fun getBidAskStyleRes(bidAsk: String?): Int {
    return when (bidAsk) {
        "1" -> StockColorHelper.getChangeStyleRes(1)
        "2" -> StockColorHelper.getChangeStyleRes(-1)
        else -> StockColorHelper.getChangeStyleRes(0)
    }
}

/**
 * A null receiver yields an empty list. Otherwise there is one model per order, in input order,
 * and cancelOrderAction is handed to every order's cancel entry.
 */
fun List<NewTradeOrderResp.Data>?.toOrderItems(
    cancelOrderAction: (NewTradeOrderResp.Data, String) -> Unit
): List<TradeOrderModel> {
    if (this == null) {
        return ArrayList()
    }
    return this.map { order ->
        val bidAskRes = getBidAskTextRes(order.entrustBs)
        val bidAskTextStyleRes = getBidAskStyleRes(order.entrustBs)
        val orderStatus = parseStatus(order.entrustStatus)
        val stockName = order.stockName
        val marketCode = StockUtils.getAssetSuffix(order.assetId)
        val stockCode = StockUtils.getAssetCode(order.assetId)
        val entrustPrice: String
        val entrustAmount: String
        val businessBalance: String
        val businessAmount: String
        // When isLimitOnly accepts entrustProp, the four strings are kept exactly as received.
        // Otherwise prices go through formatPriceByMarket with the suffix taken from assetId, and
        // amounts go through formatAmountSafe.
        if (OrderFormatter.isLimitOnly(order.entrustProp)) {
            entrustPrice = order.entrustPrice
            entrustAmount = order.entrustAmount
            businessBalance = order.businessBalance
            businessAmount = order.businessAmount
        } else {
            entrustPrice = OrderFormatter.formatPriceByMarket(marketCode, order.entrustPrice)
            entrustAmount = OrderFormatter.formatAmountSafe(order.entrustAmount)
            businessBalance = OrderFormatter.formatPriceByMarket(marketCode, order.businessBalance)
            businessAmount = OrderFormatter.formatAmountSafe(order.businessAmount)
        }
        // Only orderType "2" gets the V1 mark; 0 is the Android value for no resource.
        val orderMarkRes =
            if (order.orderType == "2") StringIds.V1 else 0
        val actions = buildOrderActions(order, orderStatus, cancelOrderAction)

        // moneyType falls back to "2" when the order has none, and sessionType is always "0" here,
        // whatever the order carries.
        TradeOrderModel(
            marketCode = marketCode,
            orderDirection = bidAskRes,
            orderDirectionColorRes = bidAskTextStyleRes,
            orderStatus = orderStatus,
            orderMarkRes = orderMarkRes,
            orderStockName = stockName,
            orderStockCode = stockCode,
            orderTime = stockCode,
            orderPrice = entrustPrice,
            orderAmount = entrustAmount,
            orderDealPrice = businessBalance,
            orderDealAmount = businessAmount,
            funcEntryList = actions,
            sessionType = "0",
            moneyType = order.moneyType ?: "2"
        )
    }.toMutableList()
}

/**
 * Entries come in a fixed order: stock info, then repost when isOrderPropAllowed accepts the
 * market and prop, then cancel, then detail, giving three or four entries. Repost and cancel stay
 * in the list when the status is final; only the Boolean passed to their PopupEntry changes.
 */
fun buildOrderActions(
    order: NewTradeOrderResp.Data,
    orderStatus: TradeStatue,
    cancelOrderAction: (NewTradeOrderResp.Data, String) -> Unit
): List<PopupEntry> {
    val orderActions = ArrayList<PopupEntry>()

    val marketCode = StockUtils.getAssetSuffix(order.assetId)

    orderActions.add(
        PopupEntry(
            DrawableIds.W0,
            StringIds.g0,
            clickListener = { view: View ->
                Logs.wtf("click to open position offer")

                val context = view.getContext()
                Navigator.openStockInfo(
                    context,
                    marketCode,
                    order.assetId,
                    order.stockType,
                    "",
                    "",
                    false
                )
            }
        )
    )

    val canRepost = orderStatus.isNotFinal()

    val enableRepost: Boolean
    if ("2" == order.sessionType) {
        // 指定session的委托不能重报
        enableRepost = false
    } else {
        enableRepost = canRepost
    }

    if (OrderFormatter.isOrderPropAllowed(marketCode, order.entrustProp)) {
        orderActions.add(
            PopupEntry(
                DrawableIds.V,
                StringIds.X4,
                enableRepost, { view: View ->
                    val context = view.getContext()
                    // Prefills the order page from this order: entrustNo becomes orderId, and
                    // isCondition uses the same orderType "2" test as the V1 mark.
                    TradeHelper.openOrderPage(
                        context,
                        marketCode,
                        order.assetId,
                        order.stockType,
                        OrderParams(
                            bidAsk = order.entrustBs,
                            orderProp = order.entrustProp,
                            orderPrice = order.entrustPrice,
                            orderVol = order.entrustAmount,
                            businessVol = order.businessAmount,
                            orderId = order.entrustNo,
                            isCondition = "2" == order.orderType,
                            triggerPrice = order.entrustPrice,
                            validPeriod = order.deadlineDate
                        )
                    )
                }
            )
        )
    }

    // Cancelling is left to the caller's callback, which receives the order and the fixed argument
    // "2".
    orderActions.add(
        PopupEntry(
            DrawableIds.T,
            StringIds.L4,
            canRepost, { _ ->
                cancelOrderAction.invoke(order, "2")
            }
        )
    )

    // The detail page gets 2 when the parsed stockType passes isType201 and 1 otherwise.
    orderActions.add(
        PopupEntry(
            DrawableIds.x0,
            StringIds.l6, clickListener = { view: View ->
                val context = view.getContext()
                StockOrderHelper.openOrderDetail(
                    context, order.assetId, order.entrustNo,
                    order.orderType, order.businessDate,
                    if (StockUtils.isType201(StockUtils.parseStockType(order.stockType))) 2 else 1,
                    order.orderTxnReference
                )
            }
        )
    )

    return orderActions
}
