/*
 * Gson maps a combined reply that holds asset-class data and a list of filter definitions. The
 * filters sit three wrappers deep: Data, then Filters, then FiltersData. Every property is
 * nullable, so if a key is missing at any level, that property is left null and the parse still
 * succeeds.
 */
package cn.belnorex.data.network.entity.fund.fundrank

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundRankMergeResponse : BaseResponse<FundRankMergeResponse.Data>() {
    data class Data(
        @SerializedName("assetclasses")
        val assetClasses: FundAssetClassesResponse?,
        @SerializedName("filters")
        val filters: Filters?,
    )

    data class Filters(
        @SerializedName("data")
        val data: FiltersData?,
    )

    data class FiltersData(
        @SerializedName("filters")
        val filters: List<FiltersInfo>?,
    )

    /**
     * Describes one filter: its display name, its key, a login requirement kept as a raw Int, the
     * tab filter types it is hidden in, and its selectable values.
     */
    data class FiltersInfo(
        @SerializedName("name")
        val name: String?,

        @SerializedName("key")
        val key: String?,

        @SerializedName("loginrequire")
        val loginRequire: Int?,

        //需要在tab中隐藏的条件filterType
        @SerializedName("hideintabs")
        val hideInTabs: List<String>?,

        @SerializedName("values")
        val values: List<FiltersValue>?,
    )

    /**
     * A single selectable option, holding a display name and the string value that goes with it.
     */
    data class FiltersValue(
        @SerializedName("name")
        val name: String?,

        @SerializedName("value")
        val value: String?,
    )
}
