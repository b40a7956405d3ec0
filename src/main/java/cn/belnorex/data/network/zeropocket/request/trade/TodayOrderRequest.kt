/*
 * Requests today's orders for one capital account in one money type.
 */
package cn.belnorex.data.network.zeropocket.request.trade

import com.google.gson.annotations.SerializedName

/**
 * The serialized keys match the property names, and fundAccType defaults to 0.
 */
data class TodayOrderRequest(
    @SerializedName("capitalAccount") val capitalAccount: String,
    @SerializedName("moneyType") val moneyType: String,
    @SerializedName("fundAccType") val fundAccType: Int = 0,
)
