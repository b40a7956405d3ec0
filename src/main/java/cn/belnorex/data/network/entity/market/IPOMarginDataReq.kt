/*
 * The payload sent inside IPOMarginReq. Gson writes the three integer ids under the lowercase keys
 * clientid, acctid and subacctid. Amounts, rates and volume are strings, and only rewardId and
 * packageId may be null.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class IPOMarginDataReq(
    @SerializedName("clientid") val clientId: Int,
    @SerializedName("acctid") val acctId: Int,
    @SerializedName("subacctid") val subAcctId: Int,
    @SerializedName("stockCode") val stockCode: String,
    @SerializedName("marketCode") val marketCode: String,
    @SerializedName("applyVol") val applyVol: String,
    @SerializedName("applyAmount") val applyAmount: String,
    @SerializedName("type") val type: String,
    @SerializedName("applyFeeFinancing") val applyFeeFinancing: String,
    @SerializedName("depositRate") val depositRate: String,
    @SerializedName("depositAmount") val depositAmount: String,
    @SerializedName("financingAmount") val financingAmount: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("rewardId") val rewardId: String?,
    @SerializedName("packageId") val packageId: String?,
)
