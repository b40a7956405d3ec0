/*
 * Response to an IPO detail query. Gson fills the base response's Data, and the detail sits one
 * level deeper under another "data" key, so readers go through Data.detailData, which may be null.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoDetailResponse : BaseResponse<IpoDetailResponse.Data>() {
    class Data(
            @SerializedName("data") val detailData: DetailData?
    )

    /**
     * Every amount, fee and rate is a nullable string, so callers must parse it and handle missing
     * values; each fee has a plain and a financing variant.
     */
    class DetailData(
            @SerializedName("subscriptionType") val subscriptionType: String?,
            @SerializedName("stockCode") val stockCode: String?,
            @SerializedName("marketCode") val marketCode: String?,
            @SerializedName("stockName") val stockName: String?,
            @SerializedName("moneyType") val moneyType: String?,
            @SerializedName("applyVol") val applyVol: String?,
            @SerializedName("applyAmount") val applyAmount: String?,
            @SerializedName("applyFee") val applyFee: String?,
            @SerializedName("clientApplyFee") val clientApplyFee: String?,
            @SerializedName("applyFeeFinancing") val applyFeeFinancing: String?,
            @SerializedName("clientApplyFeeFinancing") val clientApplyFeeFinancing: String?,
            @SerializedName("financingAmount") val financingAmount: String?,
            @SerializedName("depositRate") val depositRate: String?
    )
}
