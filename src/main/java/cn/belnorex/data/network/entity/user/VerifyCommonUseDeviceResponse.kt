/*
 * Gson reads the "device_granted" key as a nullable String into Data, the payload of this
 * response.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class VerifyCommonUseDeviceResponse : BaseResponse<VerifyCommonUseDeviceResponse.Data>() {
  /**
   * The grant is kept as a String rather than a Boolean.
   */
  class Data(
      @SerializedName("device_granted")
      val deviceGranted: String?
  )
}
