/*
 * Models the trusted-device list response: BaseResponse carries Data, which holds a page of
 * DevicesItem entries plus count, total and start values.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述 : 信任设备列表返回数据
 */
class TrustDevicesResponse : BaseResponse<TrustDevicesResponse.Data>() {
    /**
     * Every field is nullable, so a missing JSON key leaves null; callers must null-check devices
     * before iterating it.
     */
    class Data(@SerializedName("devices") val devices: List<DevicesItem>?,
               @SerializedName("count") val count: Int?,
               @SerializedName("total") val total: Int?,
               @SerializedName("start") val start: Int?
    )

    class DevicesItem(
            @SerializedName("id") val id: Int?,
            @SerializedName("devicetype") val deviceType: Int?,
            @SerializedName("deviceid") val deviceId: String?,
            @SerializedName("logintimestamp") val loginTimeStamp: Int?,
            @SerializedName("devicename") val deviceName: String?,
            @SerializedName("devicemodel") val deviceModel: String?)
}
