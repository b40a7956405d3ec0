/*
 * Body of an IPO cancel request, with the order details wrapped under the "data" key.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoCancelRequest(
        @SerializedName("uin") val uin: Long,
        @SerializedName("data") val data: IpoCancelRequestData
)
