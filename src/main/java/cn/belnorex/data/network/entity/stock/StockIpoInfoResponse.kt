/*
 * Gson model whose payload is a list of rows. Each row pairs a title with a value, carries a
 * showStyle String for callers to interpret, and may hold a nested Extra object or null.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * IPO 信息
 */
class StockIpoInfoResponse : BaseResponse<List<StockIpoInfoResponse.Data>>() {
    class Data(
        @SerializedName("title")
        val title: String?,//标题
        @SerializedName("value")
        val value: String?,
        @SerializedName("show_style")
        val showStyle: String?,
        @SerializedName("extra")
        val extra: Extra?
    )
}
