/*
 * Gson model for a stock ranking, where data wraps a list of StkData rows. Each row mostly uses
 * named keys such as price, stkChange, stkChgPct, assetId and stype, plus the numeric codes "16"
 * for the state and "210" for the currency.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * :DESC:股票排行
 */
class StockRankResponse : BaseResponse<StockRankResponse.Data>() {

    class Data(
        @SerializedName("data") val data: List<StkData>
    )

    class StkData(

        @SerializedName("price") val lastPrice: String?,

        @SerializedName("stkChange") val changeValue: String?,

        @SerializedName("stkChgPct") val changeRatio: String?,

        @SerializedName("16") val secuState: String?,

        @SerializedName("210") val currency: String?,

        val delay: String?,

        val exchangeId: String?,

        @SerializedName("assetId") val sctyId: String?,

        @SerializedName("stkName") val secuAbbr: String?,

        @SerializedName("stkTtionalName") val ttiName: String?,

        @SerializedName("stkEngName") val englishName: String?,

        @SerializedName("stype") var stockType: String?
    )

}
