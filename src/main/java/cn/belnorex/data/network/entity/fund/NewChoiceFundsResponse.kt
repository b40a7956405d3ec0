/*
 * Fund list response whose fields have no @SerializedName, so with Gson's default naming the JSON
 * keys must match the Kotlin names exactly, including pages and _1yr.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

class NewChoiceFundsResponse : BaseResponse<NewChoiceFundsResponse.Data>() {
    class Data(
            val pages: List<NewChoiceFundsItem?>?
    )

    class NewChoiceFundsItem(
            val productid: String?,
            val isin: String?,
            val name: String?,
            val _1yr: String?,
            val assetclass: String?,
            val risklevel: Int?
    )
}
