/*
 * Request body for cash order history in one market between startDate and endDate. Gson writes the
 * keys clientid, acctid and subacctid, with subacctid sent as a Long number.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

class TradeCashOrderHistoryReq(
        @SerializedName("clientid") val clientId: Int,
        @SerializedName("acctid") val acctId: Int,
        @SerializedName("subacctid") val subacctId: Long,
        @SerializedName("marketCode") val marketCode: String,
        @SerializedName("startDate") val startDate: String,
        @SerializedName("endDate") val endDate: String,
)
