/*
 * Request body cancelling the condition order named by orderID for a stock and market. Here
 * subacctid is a nullable String, not the Long used in TradeCashOrderHistoryReq.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

class TradeConditionOrderCancelReq(
        @SerializedName("clientid") val clientId: Int,
        @SerializedName("acctid") val acctId: Int,
        @SerializedName("subacctid") val subAcctId: String?,

        @SerializedName("stockCode") val stockCode: String,
        @SerializedName("marketCode") val marketCode: String,

        @SerializedName("orderID") val orderId: String
)
