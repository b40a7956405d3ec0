/*
 * Maps a reply listing applications, each carrying status, reject count, timestamps and a detail
 * object with account fields. The item classes sit inside Data and every property is nullable, so
 * absent keys read as null rather than 0.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class MarginUpgradeStatusResponse : BaseResponse<MarginUpgradeStatusResponse.Data>() {

    class Data(
        @SerializedName("apps")
        val applyInfoList: List<ApplyInfo>?
    ) {

        /**
         * createTime and lastUpdateTime are Long, so timestamps beyond Int range parse, while the
         * Int fields fail on such values.
         */
        class ApplyInfo(
            @SerializedName("appid")
            val appId: Int?,
            @SerializedName("type")
            val type: Int?,
            @SerializedName("detail")
            val detail: DetailInfo?,
            @SerializedName("status")
            val status: Int?,
            @SerializedName("message")
            val message: String?,
            @SerializedName("rejecttimes")
            val rejectTimes: Int?,
            @SerializedName("createtime")
            val createTime: Long?,
            @SerializedName("lastupdatetime")
            val lastUpdateTime: Long?
        )

        class DetailInfo(
            @SerializedName("hsclientid")
            val hsClientId: String?,
            @SerializedName("fundaccount")
            val fundAccount: String?,
            @SerializedName("tradelimit")
            val tradeLimit: String?
        )

    }
}
