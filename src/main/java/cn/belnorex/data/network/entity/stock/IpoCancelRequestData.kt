/*
 * Identifies the order to cancel in an IPO cancel request, serialized by Gson under the JSON names
 * shown.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so a caller must supply each one. The JSON keys mix lowercase and
 * camelCase, and each must match the server's name exactly.
 */
class IpoCancelRequestData(
        @SerializedName("clientid") val clientId:Int,
        @SerializedName("acctid") val acctId:Int,
        @SerializedName("subacctid") val subAcctId:Int,
        @SerializedName("stockCode") val stockCode:String,
        @SerializedName("marketCode") val marketCode:String,
        @SerializedName("orderId") val orderId:String
)
