/*
 * Gson model combining the global push settings, a PushSettingInfo and a ts string, each of which
 * may be null.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class HkNewStockPushInfo(
    @SerializedName("globalPush") val globalPush: GlobalPushInfo?,
    @SerializedName("pushSetting") val pushSetting: PushSettingInfo?,
    @SerializedName("ts") val ts: String?
)
