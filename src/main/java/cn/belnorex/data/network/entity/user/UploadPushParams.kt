/*
 * Sends the registration id under the JSON key "openCode", not under its property name, as part of
 * BizParams.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

class UploadPushParams(
  @SerializedName("openCode")
  val registrationID: String = ""
) : BizParams()
