/*
 * Gson maps the simulator reply. It holds a currency, a base amount and a title description, all
 * kept as strings, plus a list of named counts.
 */
package cn.belnorex.data.network.entity.fund.simulator

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundSimulatorCountResponse : BaseResponse<FundSimulatorCountResponse.Data>() {
    data class Data(
        @SerializedName("currency")
        val currency: String?,

        @SerializedName("baseamount")
        val baseAmount: String?,

        @SerializedName("superapptitle_description")
        val titleDescription: String?,

        @SerializedName("pages")
        val pages: List<FundSimulatorInfo>?,
    )

    /**
     * The JSON key value maps to count as an Int, so that field must hold an integral number for
     * the parse to succeed.
     */
    data class FundSimulatorInfo(
        @SerializedName("key")
        val key: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("value")
        val count: Int?,
    )
}
