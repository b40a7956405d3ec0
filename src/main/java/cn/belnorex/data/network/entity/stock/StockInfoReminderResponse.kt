/*
 * Gson model whose payload is a list of reminder entries. Every entry field, the dates and type
 * included, is a nullable String, so callers parse and null-check them themselves.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class StockInfoReminderResponse : BaseResponse<List<StockInfoReminderResponse.Data>>() {//盘中提醒
    class Data(
        @SerializedName("content")
        val content: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("system_time")
        val systemTime: String?,
        @SerializedName("type")
        val type: String?,
    )
}
