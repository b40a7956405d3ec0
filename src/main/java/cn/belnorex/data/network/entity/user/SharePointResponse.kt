/*
 * Gson reads the "point" key into Data, which is this response's payload type. The value is null
 * when the key is absent.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class SharePointResponse : BaseResponse<SharePointResponse.Data>() {
  class Data(
    @SerializedName("point")
    val point: Int?
  )
}
