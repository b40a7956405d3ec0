/*
 * Describes the reply to an IPO application, with Data passed as the type argument of
 * BaseResponse.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoApplyResp : BaseResponse<IpoApplyResp.Data>() {
    class OrderData(
        @SerializedName("orderId")
        val orderId: String?
    )

    /**
     * The order id sits one level deeper and is reached as entity?.orderId.
     */
    class Data(
        @SerializedName("error_times")
        val errorTimes: String?,
        @SerializedName("data")
        val entity: OrderData?,
        @SerializedName("uin")
        val uin: Long?
    )
}
