package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "privacy" key.
 */
class CommonPrivacyResponse(
    @SerializedName("newElectronicPolicyUrl")
    val newElectronicPolicyUrl: String?,
    @SerializedName("thirdPartySdkUrl")
    val thirdPartySdkUrl: String?
)
