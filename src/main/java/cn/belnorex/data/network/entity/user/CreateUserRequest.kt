/*
 * Request body whose fields are all private, so after construction only Gson reflection reads
 * them. registerName, pwd, verificationCode, type and aver are required. channel and both utm
 * fields default to null, like the three fields already marked optional.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class CreateUserRequest(
    @SerializedName("registerName") private val registerName: String,
    @SerializedName("pwd") private val pwd: String,
    @SerializedName("verificationCode") private val verificationCode: String,
    @SerializedName("type") private val type: Int,
    @SerializedName("aver") private val aver: Long,
    @SerializedName("openid") private val openId: String? = null,//非必传
    @SerializedName("access_token") private val accessToken: String? = null,//非必传
    @SerializedName("openidType") private val openidType: String? = null,//非必传
    @SerializedName("channel") private val channel: Long? = null,
    @SerializedName("utm_source") private val utmSource: String? = null,
    @SerializedName("utm_medium") private val utmMedium: String? = null,
) {
    companion object {
        /**
         * Values for callers to pass as utmSource and aver; the constructor does not apply them by
         * itself.
         */
        const val UTM_SOURCE = "app_yf"
        const val AVER_VERSION = 1L
    }
}
