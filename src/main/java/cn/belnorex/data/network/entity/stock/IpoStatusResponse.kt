/*
 * Gson model of an IPO application's status and order id; either may be null.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoStatusResponse(
    @SerializedName("applyStatus")
    val applyStatus: String?,
    @SerializedName("orderId")
    val orderId : String?
)
