/*
 * Holds the query for a constituent list, with a Gson name set on each field.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property assetId goes out as indAssetId. sortDir and sortField may be null, and count
 * is 20 when the caller leaves it out.
 */
data class ConstituentListParams(
    @SerializedName("indAssetId") val assetId: String,
    @SerializedName("sortDir") val sortDir: Int?,
    @SerializedName("sortField") val sortField: Int?,
    @SerializedName("compAssetId") val compAssetId: String,
    @SerializedName("count") val count: Int = 20
) : BizParams()
