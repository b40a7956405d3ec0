package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * <h2>条件单修改返回</h2>
 */
class TradeConditionOrderModifyResp : BaseResponse<TradeConditionOrderModifyResp.Data>() {
    /**
     * <h2>条件单修改返回数据</h2>
     */
    class Data(
        @SerializedName("orderID")
        val orderId: String?
    )
}
