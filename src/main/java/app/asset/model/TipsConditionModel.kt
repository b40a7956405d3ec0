/*
 * Bundles the inputs of an order tip check; its two checks delegate to isHKMarket for the market
 * code and isAmendableProp for the prop.
 */
package app.asset.model

import cn.belnorex.middleware.helper.StockUtils
import app.trade.order.OrderFormatter

data class TipsConditionModel(
    /** 市场代码 */
    val marketCode: String,
    /** 是否条件单 */
    val isCondition: Boolean,
    /** 是否L2 */
    val isLv2: Boolean,
    /** 委托类型 */
    val prop: String
) {

    fun isMarketCodeValid() = StockUtils.isHKMarket(marketCode)

    fun isPropValid() = OrderFormatter.isAmendableProp(prop)

}
