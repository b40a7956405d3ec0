/*
 * Groups ranking-detail shapes. The outer class holds InduStk entries under "data", and
 * LeadstockData describes a leading stock. RankAHData gives one market side's price and change
 * rate and is used by RankAhResponse.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class RankItemDetailData(@SerializedName("data")
                         val data: List<InduStk>)
{
    /**
     * sv and sv_6 are var, so they can be reassigned after parsing; the other fields are
     * read-only.
     */
    class LeadstockData(@SerializedName("101")
                        val secuAbbr: String?,
                        @SerializedName("102")
                        val englishName: String?,
                        @SerializedName("sv")
                        var sv: String?,
                        @SerializedName("sv_6")
                        var sv_6: String?,
                        @SerializedName("109")
                        val stockType: String?)

    class RankAHData(@SerializedName("1")
                     val currentPrice: String?,
                     @SerializedName("7")
                     val upDownRate: String?)
}
