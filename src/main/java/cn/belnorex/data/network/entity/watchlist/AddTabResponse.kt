/*
 * Parses the add-tab reply, whose Data gives the new tab's id and name, either of which may be
 * null.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 添加自选分类
 */
class AddTabResponse : BaseResponse<AddTabResponse.Data>() {
    class Data(
        @SerializedName("id") val tabId: String?,
        @SerializedName("name") val name: String?,
    )
}
