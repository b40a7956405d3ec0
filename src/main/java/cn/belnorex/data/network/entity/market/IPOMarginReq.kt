/*
 * Wraps IPOMarginDataReq under the key "data", next to the numeric uin.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class IPOMarginReq(
    @SerializedName("uin") val uin: Long,
    @SerializedName("data") val data: IPOMarginDataReq,
)
