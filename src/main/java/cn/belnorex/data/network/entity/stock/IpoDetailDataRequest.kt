/*
 * Account and order identifiers used to fetch an IPO order's detail; IpoDetailRequest nests them
 * under "data".
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoDetailDataRequest(
        @SerializedName("clientid") val clientid: Int,
        @SerializedName("acctid") val acctid: Int,
        @SerializedName("subacctid") val subacctid: Int,
        @SerializedName("orderId") val orderId: String
)
