/*
 * Parameters for a trade-list query, holding an asset, a count, a period type and a position.
 * Count is an Int, while pos is a String.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class TradeListParams(
    @SerializedName("assetId") val assetId: String,
    @SerializedName("count") val count: Int,
    @SerializedName("periodType") val periodType: String,
    @SerializedName("pos") val pos: String
) : BizParams()
