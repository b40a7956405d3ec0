/*
 * Order fields for a new broker order, which BrokerOrderCreateReq nests under "data". Price and
 * volume are strings, so any decimal formatting has to happen before this object is built; nothing
 * here checks or converts them.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * cashbalancesBreakdown reuses the Breakdown type from PurchasingPowerResponse, so a breakdown
 * read from that response can be passed back unchanged.
 */
class BrokerOrderCreateReqData(
    @SerializedName("clientid")
    val clientId: Int,
    @SerializedName("acctid")
    val acctId: Int,
    @SerializedName("subacctid")
    val subAcctId: Int,
    @SerializedName("marketCode")
    val marketCode: String,
    @SerializedName("stockCode")
    val stockCode: String,
    @SerializedName("orderPrice")
    val orderPrice: String,
    @SerializedName("orderVol")
    val orderVol: String,
    @SerializedName("bidAsk")
    val bidAsk: Int,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("orderProp")
    val orderProp: String,
    @SerializedName("sessionType")
    val sessionType: String,
    @SerializedName("shortSell")
    val shortSell: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("cashbalances_breakdown")
    val cashbalancesBreakdown: PurchasingPowerResponse.Breakdown,
)
