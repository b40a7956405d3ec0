/*
 * Gson payload for three feature switches, read from the keys httpDNS, AccessPoint and
 * NewsDetailURL. Each item holds its switch as a String, not a Boolean, plus a list of whiteList
 * strings. An absent item is null.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FeatureSwitchResponse: BaseResponse<FeatureSwitchResponse.Data>() {

    class Data(
        @SerializedName("httpDNS")
        val httpDns: FeatureSwitchItemResp?,
        @SerializedName("AccessPoint")
        val accessPoint: FeatureSwitchItemResp?,
        @SerializedName("NewsDetailURL")
        val newsDetailUrl: FeatureSwitchItemResp?
    )

    class FeatureSwitchItemResp(
        val switch: String?,
        val whiteList: List<String>?
    )
}
