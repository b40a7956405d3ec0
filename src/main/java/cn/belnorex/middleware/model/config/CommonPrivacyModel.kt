/*
 * Exposes the two privacy policy links from a nullable response, using an empty string wherever a
 * value is missing.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.CommonPrivacyResponse

class CommonPrivacyModel(commonPrivacyResponse: CommonPrivacyResponse?) {
    val newElectronicPolicyUrl: String = commonPrivacyResponse?.newElectronicPolicyUrl ?: ""
    val thirdPartySdkUrl: String = commonPrivacyResponse?.thirdPartySdkUrl ?: ""
}
