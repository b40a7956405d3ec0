/*
 * Quote parameters for several asset ids plus a fields string.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * reqPage is optional and defaults to null.
 */
data class KMTQuotParams(
        @SerializedName("assetIds")
        val assetIds: List<String>,
        @SerializedName("fields")
        val fields: String,
        val reqPage:String? = null
) : BizParams()
