/*
 * Holds one stock-ranking entry decoded by Gson, where numeric JSON keys such as "0", "1", "23",
 * "100", "101" and "102" are mapped onto named properties. Besides its own quote fields, it
 * carries a list of InduData2 items under "data", an optional quote block for each of the "hk" and
 * "hs" keys, and an optional leading stock under "lead_stock". Every property except data is
 * nullable, so a missing key leaves that property null.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

/**
 * :DESC:排行榜个股
 */
class RankItemDetailData2(

    @SerializedName("data") val data: List<InduData2>,

    @SerializedName("100") val exchangeId: String?,

    @SerializedName("delay") val delay: String?,

    @SerializedName("1") val lastPrice: String?,

    @SerializedName("0") val sctyId: String?,

    @SerializedName("101") val secuAbbr: String?,

    @SerializedName("102") val englishName: String?,

    @SerializedName("stock_type") val stockType: String?,

    @SerializedName("23") val rate: String?,

    @SerializedName("hk") val hkData: RankItemDetailData2.RankAHData2?,

    @SerializedName("hs") val hsData: RankItemDetailData2.RankAHData2?,

    @SerializedName("sector") val sector: String?,

    @SerializedName("name") val name: String?,

    @SerializedName("pcf") val pcf: String?,

    @SerializedName("ct") val ct: String?,

    @SerializedName("lead_stock") val  lead_stock: RankItemDetailData2.LeadstockData2?,

    @SerializedName("sv") val sv: String?

) {

    /**
     * Quote snapshot used for both the "hk" and "hs" sides, with key "1" as price and "7" as
     * change rate. Unlike the outer ct, which is a String, ct here is decoded as Int, so the same
     * key needs different handling depending on where it appears.
     */
    class RankAHData2(

        /**
         * 股票当前价格
         */
        @SerializedName("1") val currentPrice: String?,

        /**
         * 股票涨跌幅
         */
        @SerializedName("7") val upDownRate: String?,

        /**
         * 股票涨跌颜色
         */
        @SerializedName("ct") val colorType: Int?

    )

    /**
     * The stock type here comes from key "109", not from "stock_type" as on the outer entry. sv
     * and sv_6 are var, so they can be reassigned after parsing.
     */
    class LeadstockData2(
        @SerializedName("101") val secuAbbr: String?,
        @SerializedName("102") val englishName: String?,
        @SerializedName("sv") var sv: String?,
        @SerializedName("sv_6") var sv_6: String?,
        @SerializedName("109") val stockType: String?
    )
}
