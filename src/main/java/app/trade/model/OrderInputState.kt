/*
 * Snapshot of an order's inputs and the account and quote context around them, held as one
 * immutable value apart from feeData, which is null at construction and assigned later. Most
 * fields are strings, so amounts, prices and codes stay in textual form. The companion's create
 * builds a minimal state from an existing order, filling each context field with a neutral
 * default.
 */
package app.trade.model

import cn.belnorex.data.network.entity.trade.TradeOrderFeeResponse

/**
 * Only stockStatue, useUsMarketTimeStatus, usStatue, orderTxnReference, loLowAmount and the two
 * coupon fields have defaults, so a direct constructor call must supply every other argument,
 * including showMargin even when it is null.
 */
class OrderInputState(
    val transactionType: String, // 交易类型
    val bidAsk: String,          // 交易方向
    val moneyType: String,       // 币种
    val marketCode: String,           // 市场
    val stockCode: String,         // 股票代码
    val stockName: String,       // 股票名称
    val stockType: String,     // 股票类型
    val price: String,           // 价格
    val count: String,        // 数量
    val inputCount: String,        // 用户输入数量
    val orderProp: String,   // 订单类型
    val unit: String,        // 交易单位
    val enableVol: String,        // 可买数量/可卖数量
    val isGreyMarketTrade: Boolean,        // 是否是暗盘交易
    val isAgreeGreyMarketTrade: Boolean,  // 是否同意暗盘交易协议
    val sessionType: String,  // 交易时段类型
    val isCondition: Boolean,    // 是否是条件单
    val lastOrderId: String,    // 上次委托订单ID
    val lastOrderPrice: String,    // 上次委托订单价格
    val lastOrderNotDealVol: String,    // 上次委托订单剩余可成交数量
    val lastOrderDealVol: String,    // 上次委托订单已成交数量
    val conditionParams: ConditionParams,  // 条件单参数
    val spread: String,    // 价差
    val isMarginAccount: Boolean,    // 是否是保证金账户
    val orderAmount: String,  //订单金额
    val enableBalance: String, //该币种本币可用结余
    val cashBalance: String, //该币种本币结余
    val validPeriodType: Long, //有效期类型
    val showMargin: Pair<Boolean, String>?, // 是否可以买入杠杆
    val stockStatue: String? = null,
    val useUsMarketTimeStatus: Boolean = false,  //美股前后盘交易是否允许
    val usStatue: String? = null, //美股竞价状态
    val isAssestRequestSucess: Boolean, //持仓接口是否请求成功
    val isQuotesRequestSucess: Boolean,//行情接口是否请求成功
    val isTopTrade: Boolean,
    val orderTxnReference: String? = null,
    val loLowAmount: String? = null,
    val couponId: String? = null, //优惠券ID
    val couponFaceValue: String? = null //优惠的面额
) {
    // 交易费用
    var feeData: TradeOrderFeeResponse.Data? = null

    companion object {
        /**
         * orderPrice and orderVol become price and count, and orderId becomes lastOrderId; callers
         * that omit conditionParams get fresh defaults from ConditionParams.createDefault.
         */
        fun create(
            bidAsk: String,
            moneyType: String,
            marketCode: String,
            stockCode: String,
            stockName: String,
            orderPrice: String,
            orderVol: String,
            orderProp: String,
            sessionType: String,
            isCondition: Boolean,
            orderId: String,
            conditionParams: ConditionParams = ConditionParams.createDefault(),
        ): OrderInputState {
            // Context fields are blanked: strings to empty, flags false and showMargin null, but
            // both request-success flags are set true, transactionType is fixed at "2" and
            // validPeriodType at 1L. inputCount stays empty while count carries orderVol, and the
            // defaulted fields from stockStatue to couponFaceValue keep their null or false
            // defaults.
            return OrderInputState(
                transactionType = "2",
                bidAsk = bidAsk,
                moneyType = moneyType,
                marketCode = marketCode,
                stockCode = stockCode,
                stockName = stockName,
                stockType = "",
                price = orderPrice,
                count = orderVol,
                inputCount = "",
                orderProp = orderProp,
                unit = "",
                enableVol = "",
                isGreyMarketTrade = false,
                isAgreeGreyMarketTrade = false,
                sessionType = sessionType,
                isCondition = isCondition,
                lastOrderId = orderId,
                lastOrderPrice = "",
                lastOrderNotDealVol = "",
                lastOrderDealVol = "",
                conditionParams = conditionParams,
                spread = "",
                isMarginAccount = false,
                orderAmount = "",
                enableBalance = "",
                cashBalance = "",
                validPeriodType = 1L,
                showMargin = null,
                isAssestRequestSucess = true,
                isQuotesRequestSucess = true,
                isTopTrade = false
            )
        }
    }
}
