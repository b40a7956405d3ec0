/*
 * Gson payload for one notification: content text, an Int count, an Int maintenance value, and a
 * Long version with Long begin and end times. Each field is nullable and is null when its key is
 * absent.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class CmsNotificationResponse: BaseResponse<CmsNotificationResponse.Data>() {

    class Data(
        @SerializedName("version")
        val version: Long?,
        @SerializedName("beginTime")
        val beginTime: Long?,
        @SerializedName("endTime")
        val endTime: Long?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("maintenance")
        val maintenance: Int?
    )

}
