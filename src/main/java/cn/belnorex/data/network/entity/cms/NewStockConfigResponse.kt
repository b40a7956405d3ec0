/*
 * Models a new-stock configuration response whose payload maps string keys to config items, each
 * with a name, a list of population types, tips in three language variants and a remain_limit
 * value kept as the string threshold.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class NewStockConfigResponse : BaseResponse<NewStockConfigResponse.Data>() {

    class Data(
        @SerializedName("config") val configMap: Map<String?, ConfigDataItemResponse>?
    )
    class ConfigDataItemResponse(
        @SerializedName("stock_name") val stockName: String?,
        @SerializedName("population_type") val populationType: List<String>?,
        @SerializedName("tips_cn") val cnTips: String?,
        @SerializedName("tips_hk") val hkTips: String?,
        @SerializedName("tips_en") val enTips: String?,
        @SerializedName("remain_limit") val threshold: String?,
    )
}
