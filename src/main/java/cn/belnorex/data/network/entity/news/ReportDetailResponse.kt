/*
 * Gson model shared by stock announcement and research report details, wrapped in BaseResponse
 * with a nullable Data.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 个股公告、个股研报详情Response
 */
class ReportDetailResponse : BaseResponse<ReportDetailResponse.Data?>() {
    /**
     * marketCode, stockCode and stockType are read from the numeric keys 0, 1 and 109, and the
     * rest from named keys. Every field is nullable.
     */
    class Data(
            @SerializedName("0")
            val marketCode: String?,
            @SerializedName("1")
            val stockCode: String?,
            @SerializedName("109")
            val stockType: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("info_title")
            val infoTitle: String?,
            @SerializedName("media")
            val media: String?,
            @SerializedName("content")
            val content: String?,
            @SerializedName("publish_time")
            val publishTime: String?,
            @SerializedName("url")
            val url: String?
    )
}
