package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 当日委托请求参数
 */
class TradeTodayOrderHistoryReq(
    @SerializedName("clientid") val clientId: Int,
    @SerializedName("acctid") val acctId: Int,
    @SerializedName("subacctid") val subacctId: String,
    @SerializedName("marketCode") val marketCode: String,
    @SerializedName("stockCode") val stockCode: String,
    @SerializedName("orderStatus") val orderStatus: String
)
