/*
 * Fields for amending an existing order, which BrokerOrderModifyReq nests under "data". Unlike the
 * create payload, it has no orderProp, sessionType or shortSell. Instead it adds the previous
 * order's identity and state.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * lastOrderID selects the order. lastOrderPrice, lastOrderDealVol and lastOrderNotDealVol describe
 * it before the change and sit next to the new orderPrice and orderVol; all of these are strings.
 */
class BrokerOrderModifyReqData(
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
    @SerializedName("lastOrderID")
    val lastOrderID: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("lastOrderPrice")
    val lastOrderPrice: String,
    @SerializedName("lastOrderNotDealVol")
    val lastOrderNotDealVol: String,
    @SerializedName("lastOrderDealVol")
    val lastOrderDealVol: String,
    @SerializedName("cashbalances_breakdown")
    val cashbalancesBreakdown: PurchasingPowerResponse.Breakdown
    )
