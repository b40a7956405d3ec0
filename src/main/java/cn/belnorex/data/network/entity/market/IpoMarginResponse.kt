/*
 * Describes an IPO margin reply whose Data holds one MarginInfo and a list of AgencyData, with
 * numeric JSON keys mapped to readable property names.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoMarginResponse : BaseResponse<IpoMarginResponse.Data>() {
    class MarginInfo(
        @SerializedName("281") // 倍数
        val times: String?,
        @SerializedName("0") // 股票代码
        val stockMark: String?,
        @SerializedName("282") // 可申购倍数
        val exceptedMultiples: String?,
        @SerializedName("280") // 募资金额
        val netProceeds: String?,
        @SerializedName("279") // 保证金金额
        val amount: String?
    )

    class AgencyData(
        @SerializedName("283") // 券商名
        val brokerName: String?,
        @SerializedName("284") // 最大可用保证金金额
        val brokerMarginAmount: String?
    )

    /**
     * agencyNum is read from its own key as a String, so nothing here ties it to the size of
     * agencyList, and either one may be null.
     */
    class Data(
        @SerializedName("agency_list") val agencyList: List<AgencyData>?,
        @SerializedName("agency_num") val agencyNum: String?,
        @SerializedName("margin_info") val marginInfo: MarginInfo?
    )
}
