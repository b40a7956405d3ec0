/*
 * One K-line bar read by Gson from numeric string keys; prices, volume, amount and dates all stay
 * nullable strings.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * kDate ("44") and date ("10") are separate keys, so keep them distinct when changing either one.
 */
class KLineItem(
    @SerializedName("1")
    val lastPrice: String?,
    @SerializedName("3")
    val openPrice: String?,
    @SerializedName("4")
    val highestPrice: String?,
    @SerializedName("5")
    val lowestPrice: String?,
    @SerializedName("8")
    val volume: String?,
    @SerializedName("9")
    val amount: String?,
    @SerializedName("44")
    val kDate: String?,
    @SerializedName("10")
    val date: String?,
    @SerializedName("256")
    val quotedCount: String?,
    @SerializedName("257")
    val quotedAmount: String?,
    @SerializedName("259")
    val quotedPrice: String?
)
