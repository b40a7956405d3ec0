/*
 * Gson model for message detail parameters: IDs and release time as strings, plus a page route.
 */
package cn.belnorex.data.network.entity.message

import com.google.gson.annotations.SerializedName

class ParamMessageDetail(
    @SerializedName("msgId")
    val msgId: String?,
    @SerializedName("msgType")
    val msgType: String?,
    //页面路由地址
    @SerializedName("templateUrl")
    val templateUrl: String?,
    @SerializedName("releaseTime")
    val releaseTime: String?
)
