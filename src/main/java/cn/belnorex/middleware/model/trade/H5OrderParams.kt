package cn.belnorex.middleware.model.trade

/**
 * Prices and volumes stay strings; codes follow the field comments.
 */
data class H5OrderParams(
    val bidAsk: String, //买卖方向 1-buy   2-sell
    val businessVol: String, //成交数量
    val orderId: String, //单号
    val orderPrice: String, //挂单价格
    val orderProp: String, //限价报价 3   对手方最优 c
    val orderType: String, //订单类型 1-限价委托  2-市价委托
    val orderVol: String, //挂单数量
    val triggerPrice: String //	触发委托价格 =条件触发
)
