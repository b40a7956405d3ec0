package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * <h2>条件单列表请求</h2>
 */
class TradeConditionOrderPageReq(
    @SerializedName( "clientid")
    val clientId: Int,
    @SerializedName( "acctid")
    val acctId: Int,
    @SerializedName( "subacctid")
    val subAcctId: Int,
    @SerializedName( "marketCode")
    val marketCode: String,
    @SerializedName( "stockCode")
    val stockCode: String,
    @SerializedName( "positionStr")
    val positionStr: String,
    @SerializedName( "requestNum")
    val requestNum: String,
    @SerializedName( "orderStatus")
    val orderStatus: String
)
