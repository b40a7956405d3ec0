package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 基础行情
 */
class PosResp(
        @SerializedName("92") val referencePrice: String?,
        @SerializedName("93") val highPrice: String?,
        @SerializedName("94") val lowPrice: String?,
        @SerializedName("148") val iePrice: String?,
        @SerializedName("149") val ieValume: String?,
        @SerializedName("150") val direction: String?,
        @SerializedName("151") val amount: String?,
        @SerializedName("153") val posHighBuyPrice: String?,
        @SerializedName("154") val posLowBuyPrice: String?,
        @SerializedName("155") val posHighSellPrice: String?,
        @SerializedName("156") val posLowSellPrice: String?
)
