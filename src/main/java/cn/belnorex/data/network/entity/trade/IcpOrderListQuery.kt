/*
 * Holds the inner query of an order list request: a client id, an order status string, and a start
 * and count. Start is a Long and count is an Int.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IcpOrderListQuery(
    @SerializedName("clientid")
    val clientId: Int,
    @SerializedName("orderStatus")
    val orderStatus: String,
    @SerializedName("start")
    val start: Long,
    @SerializedName("count")
    val count: Int,
)
