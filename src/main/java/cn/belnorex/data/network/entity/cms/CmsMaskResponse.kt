/*
 * Gson payload for a timed list of mask items, each with a thumbnail, its MD5 string and a jump
 * address.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CmsMaskResponse : BaseResponse<CmsMaskResponse.Data>() {

    class Data(
        @SerializedName("version")
        val version: Long?,
        @SerializedName("beginTime")
        val beginTime: Long?,
        @SerializedName("endTime")
        val endTime: Long?,
        @SerializedName("mask")
        val mask: List<MaskItem>?,
        // 业务相关参数
        @Expose
        var category: String = ""
    )

    class MaskItem(
        @SerializedName("maskId")
        val maskId: Long?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String?,
        @SerializedName("thumbnailMd5")
        val thumbnailMd5: String?,
        @SerializedName("jumpUrl")
        val jumpUrl: String?
    )
}
