/*
 * Device and app description serialized under fixed JSON names as a BizParams payload;
 * LoginBizParams embeds it.
 */
package cn.belnorex.data.network.zeropocket.request

import cn.belnorex.base.utils.AppInfoUtils
import com.google.gson.annotations.SerializedName

/**
 * Every field except channel must be passed; channel defaults to AppInfoUtils.getChannel, which is
 * called for each new instance.
 */
class DeviceInfo(
    @SerializedName(value = "deviceCode") val deviceCode: String,
    @SerializedName(value = "deviceName") val deviceName: String,
    @SerializedName(value = "deviceModel") val deviceModel: String,
    @SerializedName(value = "osVersion") val osVersion: String,
    @SerializedName(value = "deviceType") val deviceType: String,
    @SerializedName(value = "osType") val osType: String,
    @SerializedName(value = "appVersion") val appVersion: String,
    @SerializedName(value = "openCode") val openCode: String,
    @SerializedName(value = "channel") val channel: String = AppInfoUtils.getChannel()
) : BizParams()
