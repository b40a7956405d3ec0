/*
 * Maps a reply listing applications, each with a nested detail object, into Kotlin classes;
 * MarginUpgradeStatusResponse maps the same keys with every property nullable.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class MarginUpgradeStatusResp : BaseResponse<MarginUpgradeStatusResp.Data>() {

    class Data(
        @SerializedName("apps")
        val applyInfoList: List<ApplyInfo>?
    )

    /**
     * Gson fills these without Kotlin's null checks, so a missing string or detail leaves null in
     * a non-null property, and a missing or null number stays 0.
     */
    class ApplyInfo(
        @SerializedName("appid")
        val appId: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("detail")
        val detail: DetailInfo,
        @SerializedName("status")
        val status: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("rejecttimes")
        val rejectTimes: Int,
        @SerializedName("createtime")
        val createTime: Long,
        @SerializedName("lastupdatetime")
        val lastUpdateTime: Long
    )

    class DetailInfo(
        @SerializedName("hsclientid")
        val hsClientId: String,
        @SerializedName("fundaccount")
        val fundAccount: String,
        @SerializedName("tradelimit")
        val tradeLimit: String
    )
}
