/*
 * Reply to a condition-order cancel, returning only the orderID, which is null when the key is
 * absent.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class TradeConditionOrderCancelResp : BaseResponse<TradeConditionOrderCancelResp.Data>() {

    class Data(
        @SerializedName("orderID") val orderId: String?
    )
}
