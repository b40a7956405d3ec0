/*
 * Has the same shape as StockRankResponse, but its rows add stkCode, ct and sv. The two row
 * classes are separate types, so a field added to one does not appear in the other.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * :DESC:股票排行
 */
class StockRankResponse2 : BaseResponse<StockRankResponse2.Data>() {

    class Data(
        @SerializedName("data") val data: List<StkData>
    )

    /**
     * ct is kept as a String here, while the nested quote types in RankItemDetailData2 and
     * ToBeListedResponse decode ct as Int. The key "sv" lands in a property named rate. colorType,
     * rate and stockType are vars and can be reassigned after parsing.
     */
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

        @SerializedName("stkCode") val stkCode: String?,

        @SerializedName("ct") var colorType: String?,

        @SerializedName("sv") var rate: String?,

        @SerializedName("stype") var stockType: String?
    )

}
