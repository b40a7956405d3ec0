/*
 * Flattens the common config response into non-null values. Each string falls back to an empty
 * string, and each nested section is wrapped in its own model. A null response still gives a
 * complete object, so callers never need a null check but must treat an empty string as absent.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.CommonConfigData

class CommonConfigModel(commonConfigData: CommonConfigData?) {
    val accountProfile: String = commonConfigData?.accountProfile ?: ""
    val couponsUrl: String = commonConfigData?.couponsUrl ?: ""
    val messageUrl: String = commonConfigData?.messageUrl ?: ""
    val invitationCodeUrl: String = commonConfigData?.invitationCodeUrl ?: ""
    /**
     * Nested models get null when the whole response is null, so they also come out filled with
     * empty strings.
     */
    val commonIcpModel: CommonIcpModel = CommonIcpModel(commonConfigData?.commonIcpResponse)
    val activityCenterUrl: String = commonConfigData?.activityCenterUrl ?: ""
    val checkInUrl: String=commonConfigData?.checkInUrl ?: ""
    val depositUrl: String=commonConfigData?.depositUrl ?: ""
    val withdrawalUrl: String=commonConfigData?.withdrawalUrl ?: ""
    val exchangeUrl: String=commonConfigData?.exchangeUrl ?: ""
    val commonAccountModel: CommonAccountModel = CommonAccountModel(commonConfigData?.commonAccountResponse)
    val commonPrivacyModel: CommonPrivacyModel = CommonPrivacyModel(commonConfigData?.commonPrivacyResponse)
    val commonFaqModel: CommonFaqModel = CommonFaqModel(commonConfigData?.commonFaqResponse)
    val servicePhoneHK: String=commonConfigData?.servicePhoneHK ?: ""
    val servicePhonePRC: String=commonConfigData?.servicePhonePRC ?: ""

}
