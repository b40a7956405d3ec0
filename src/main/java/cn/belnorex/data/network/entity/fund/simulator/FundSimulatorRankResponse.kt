/*
 * Gson maps one page of simulator ranking results. The start and total counters are Ints here,
 * where FundRankResponse keeps its counters as strings.
 */
package cn.belnorex.data.network.entity.fund.simulator

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundSimulatorRankResponse : BaseResponse<FundSimulatorRankResponse.Data>() {

    data class Data(
        @SerializedName("start")
        val start: Int?,

        @SerializedName("total")
        val total: Int?,

        @SerializedName("pages")
        val pages: List<FundSimulatorRankInfo>?,
    )

    /**
     * The JSON key return is a Kotlin keyword, so it maps to the property income, which is kept as
     * a string.
     */
    data class FundSimulatorRankInfo(
        @SerializedName("productid")
        val productId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("return")
        val income: String?,
    )
}
