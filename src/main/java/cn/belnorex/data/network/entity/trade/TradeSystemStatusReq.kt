package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 系统状态请求参数
 */
class TradeSystemStatusReq(
    @SerializedName("clientid") val clientId: Int,
    @SerializedName("acctid") val acctId: Int,
    @SerializedName("subacctid") val subacctId: Int
)
