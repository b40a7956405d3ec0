package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 当日成交请求参数
 */
class TradeTodayOrderReq(
    @SerializedName("clientid") val clientId: Int,
    @SerializedName("acctid") val acctId: Int,
    @SerializedName("subacctid") val subacctId: Int,
    @SerializedName("marketCode") val marketCode: String
)
