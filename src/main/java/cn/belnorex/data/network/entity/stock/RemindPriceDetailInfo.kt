/*
 * Gson model for price-alert settings: mode and times are mutable Ints, while the keys h, l, u and
 * d fill four read-only, nullable RemindDetailInfo fields.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class RemindPriceDetailInfo(
    @SerializedName("mode")
    var mode: Int?,

    @SerializedName("times")
    var times: Int?,

    @SerializedName("h")
    val highPrice: RemindDetailInfo?,

    @SerializedName("l")
    val lowPrice: RemindDetailInfo?,

    @SerializedName("u")
    val upRate: RemindDetailInfo?,

    @SerializedName("d")
    val downRate: RemindDetailInfo?
)
