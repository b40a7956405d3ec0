package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * The "common" section of the server config.
 */
class CommonConfigData(
    @SerializedName("accountProfile")
    val accountProfile: String?,
    @SerializedName("couponsUrl")
    val couponsUrl: String?,
    @SerializedName("messageUrl")
    val messageUrl: String?,
    @SerializedName("invitationCodeUrl")
    val invitationCodeUrl: String?,
    @SerializedName("icp")
    val commonIcpResponse: CommonIcpResponse?,
    @SerializedName("activityCenterUrl")
    val activityCenterUrl: String?,
    @SerializedName("checkInUrl")
    val checkInUrl: String?,
    @SerializedName("depositUrl")
    val depositUrl: String?,
    @SerializedName("withdrawalUrl")
    val withdrawalUrl: String?,
    @SerializedName("exchangeUrl")
    val exchangeUrl: String?,
    @SerializedName("account")
    val commonAccountResponse: CommonAccountResponse?,
    @SerializedName("privacy")
    val commonPrivacyResponse: CommonPrivacyResponse?,
    @SerializedName("faq")
    val commonFaqResponse: CommonFaqResponse?,
    @SerializedName("servicePhoneHK")
    val servicePhoneHK: String?,
    @SerializedName("servicePhonePRC")
    val servicePhonePRC: String?
)
