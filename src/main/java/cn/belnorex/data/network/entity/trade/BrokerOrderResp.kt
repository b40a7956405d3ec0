/*
 * Reply to a broker order request, with Data set as the payload type of BaseResponse.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerOrderResp : BaseResponse<BrokerOrderResp.Data>() {

    /**
     * funcID and uin are read as nullable strings, although the requests send them as numbers.
     */
    class Data(
        @SerializedName("funcID")
        val funcID: String?,
        @SerializedName("uin")
        val uin: String?,
        @SerializedName("error_times")
        val errorTimes: String?,
        @SerializedName("data")
        val order: BrokerOrder?,
    )

    /**
     * orderID is non-null in Kotlin, but Gson does not enforce that when reading.
     */
    class BrokerOrder(
        @SerializedName("orderID")
        val orderID: String,
    )
}
