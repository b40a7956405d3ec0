/*
 * Carries an assetId, a nullable sortNo and a count as a BizParams subclass.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * Gson names match the property names, and count defaults to 20.
 */
data class NewsListParams(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("sortNo")
    val sortNo: Long?,
    @SerializedName("count")
    val count: Int = 20
): BizParams()
