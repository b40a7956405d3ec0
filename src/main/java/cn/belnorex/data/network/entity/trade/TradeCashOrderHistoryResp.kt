/*
 * Cash order history reply; without SerializedName, Gson binds the keys funcID, uin and data by
 * property name, reusing TradeOrderHistoryResp.OrderDate entries.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

class TradeCashOrderHistoryResp : BaseResponse<TradeCashOrderHistoryResp.Data>() {
    class Data(
            val funcID: String?,
            val uin: String?,
            val data: List<TradeOrderHistoryResp.OrderDate>?
    )
}
