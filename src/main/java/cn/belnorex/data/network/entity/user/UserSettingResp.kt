/*
 * Gson reads the trade-login expiry list, the login expiry and the "extendinterval" value straight
 * into this class. The class is also its own BaseResponse type parameter. Each nested setting
 * object can be null when its key is absent.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class UserSettingResp(
    @SerializedName("tradelogin")
    val tradeLoginSetting: TradeLoginSetting?,
    @SerializedName("login")
    val loginSetting: LoginSetting?,
    @SerializedName("extendinterval")
    val extendTime: String?
) : BaseResponse<UserSettingResp>() {

  /**
   * "expiries" may hold several values, or be null.
   */
  class TradeLoginSetting(
      @SerializedName("expiries")
      val expiryList: List<Int>?
  )

  /**
   * Login uses a single "expiry" value, not a list.
   */
  class LoginSetting(
      @SerializedName("expiry")
      val expiry: Int?
  )
}
