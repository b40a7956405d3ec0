package cn.belnorex.data.network.entity.fund

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * 重点关注基金
 */
@Keep
data class SpotlightFundItem(
    @SerializedName("productid") val productId: Int?,
    @SerializedName("description") val assetClass: String?,
    @SerializedName("tag") val fundTag: String?,
    @SerializedName("_1y") val oneYearReturn: String?,
    @SerializedName("_1ydesc") val oneYearReturnDesc: String?,

    )
