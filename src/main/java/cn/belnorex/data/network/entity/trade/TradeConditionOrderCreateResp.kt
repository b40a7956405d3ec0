/*
 * Reply to condition order creation, carrying only the returned orderID, which is null if the key
 * is missing.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class TradeConditionOrderCreateResp : BaseResponse<TradeConditionOrderCreateResp.Data>() {

    class Data(
        @SerializedName("orderID") val orderId: String?
    )
}
