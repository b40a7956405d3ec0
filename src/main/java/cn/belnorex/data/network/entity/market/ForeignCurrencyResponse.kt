/*
 * Foreign-exchange response whose payload is a list of ForeignItem groups, each pairing titles
 * with DataItem rows.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述 : 外汇返回数据
 */
class ForeignCurrencyResponse : BaseResponse<List<ForeignCurrencyResponse.ForeignItem>>() {
    class ForeignItem(
            @SerializedName("titles")
            val titles: List<String>?,
            @SerializedName("data")
            val data: List<DataItem>?
    )

    /**
     * Only v3 and ct lack defaults, so there is no no-argument constructor and Gson creates
     * instances without running one; the other defaults apply only when the code constructs a
     * DataItem directly.
     */
    class DataItem(
            @SerializedName("flag")
            val flag: String? = null,
            @SerializedName("v1")
            val v1: String? = null,
            @SerializedName("v2")
            val v2: String? = null,
            @SerializedName("v3")
            val v3: String?,
            @SerializedName("ct")
            val ct: Int?,
            @SerializedName("desc")
            val desc: String? = null)
}
