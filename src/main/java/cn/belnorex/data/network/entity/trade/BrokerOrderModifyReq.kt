/*
 * Envelope for amending an order, with the same shape as BrokerOrderCreateReq but carrying
 * BrokerOrderModifyReqData.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * uin is a Long, while funcID, type and expiration are Ints.
 */
class BrokerOrderModifyReq(
    @SerializedName("data")
    val data: BrokerOrderModifyReqData,
    @SerializedName("uin")
    val uin: Long,
    @SerializedName("funcID")
    val funcID: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("expiration")
    val expiration: Int
)
