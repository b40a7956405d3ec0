/*
 * Gson reply type: BaseResponse wraps Data, whose single status field comes from the JSON key
 * status.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 编辑的时置顶或者取消置顶的反参
 */
class UpdateSyncFlagResponse : BaseResponse<UpdateSyncFlagResponse.Data> () {
    /**
     * status stays as nullable text.
     */
    class Data(
        @SerializedName("status")
        val status: String?,
    )
}
