/*
 * Gson model of a notice detail reply: title, publish time, file link and content, each read from
 * a snake_case key and nullable.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class NoticeDetailResponse : BaseResponse<NoticeDetailResponse.Data?>() {
    class Data(
            @SerializedName("info_title")
            val infoTitle: String?,
            @SerializedName("publish_time")
            val publishTime: String?,
            @SerializedName("file_link")
            val fileLink: String?,
            @SerializedName("content")
            val content: String?
    )
}
