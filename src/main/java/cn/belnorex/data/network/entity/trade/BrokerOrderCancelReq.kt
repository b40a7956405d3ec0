/*
 * Request body for cancelling a broker order. It is sent flat, not inside the uin/funcID envelope
 * that the create and modify requests use. Gson writes each property under its annotated key.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * lastOrderID names the order to cancel. Price and volume are passed as plain strings and are not
 * parsed.
 */
class BrokerOrderCancelReq(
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
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("bidAsk")
    val bidAsk: Int,
    @SerializedName("lastOrderID")
    val lastOrderID: String,

    )
