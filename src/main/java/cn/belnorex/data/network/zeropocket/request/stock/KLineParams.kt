/*
 * K-line query parameters; each field is serialized under its SerializedName key.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * Only type has a default, an empty string; ts must still be passed but may be null.
 */
data class KLineParams(
        @SerializedName("assetId")
        val assetId: String,
        @SerializedName("type")
        val type: String = "",
        @SerializedName("count")
        val count: Int,
        @SerializedName("adjust")
        val adjust: String,
        @SerializedName("ts")
        val ts: String?,
) : BizParams()
