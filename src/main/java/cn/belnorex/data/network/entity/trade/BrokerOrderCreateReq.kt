/*
 * Envelope for placing an order: the order fields go under "data", next to the routing values.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the nested data as a JSON object, not as a string.
 */
class BrokerOrderCreateReq(
    @SerializedName("data")
    val data: BrokerOrderCreateReqData,
    @SerializedName("uin")
    val uin: Long,
    @SerializedName("funcID")
    val funcID: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("expiration")
    val expiration: Int
)
