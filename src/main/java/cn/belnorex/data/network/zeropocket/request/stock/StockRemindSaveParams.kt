/*
 * Carries the thresholds and on/off switches for a stock reminder, written to JSON by Gson under
 * the keys named in each @SerializedName annotation.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

/**
 * Each of the four thresholds pairs with a Boolean state flag. Thresholds are Strings, so they are
 * sent exactly as the caller formats them, while reminderRate is an Int.
 */
data class StockRemindSaveParams(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("priceUpTo")
    val priceUpTo: String,
    @SerializedName("priceDownTo")
    val priceDownTo: String,
    @SerializedName("changePctUpTo")
    val changePctUpTo: String,
    @SerializedName("changePctDownTo")
    val changePctDownTo: String,
    @SerializedName("reminderRate")
    val reminderRate: Int,
    @SerializedName("priceUpState")
    val priceUpState: Boolean,
    @SerializedName("priceDownState")
    val priceDownState: Boolean,
    @SerializedName("changePctUpState")
    val changePctUpState: Boolean,
    @SerializedName("changePctDownState")
    val changePctDownState: Boolean
) : BizParams()
