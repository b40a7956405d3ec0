package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * 持仓查询请求参数
 */
class TradePositionReq(
    /** 只需要填写在URL地址中要求的字段 */
    @SerializedName("clientid") val clientId: Int,
    @SerializedName("acctid") val acctId: Int,
    @SerializedName("subacctid") val subAcctId: Int
)
