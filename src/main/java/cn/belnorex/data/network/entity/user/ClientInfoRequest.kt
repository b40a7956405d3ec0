/*
 * Request body with three optional flags. Each companion factory sets exactly one flag and leaves
 * the other two null, and @JvmStatic lets Java call them on the class.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class ClientInfoRequest(
    @SerializedName("allowad")
    val allowAD: Int?,
    @SerializedName("bacnagree")
    val northAgree: Int?,
    @SerializedName("isAgree")
    val agreeGreyMarket: Int?
) {
    companion object {
        @JvmStatic
        fun createAllowAD(allowAd: Int): ClientInfoRequest {
            return ClientInfoRequest(allowAd, null, null)
        }

        @JvmStatic
        fun createNorthAgree(northAgree: Int): ClientInfoRequest {
            // For example, createNorthAgree(0) gives bacnagree 0 with allowad and isAgree null.
            return ClientInfoRequest(null, northAgree, null)
        }

        @JvmStatic
        fun createGreyMarketAgree(): ClientInfoRequest {
            // isAgree is fixed at 1, so unlike the other two factories this one takes no argument.
            return ClientInfoRequest(null, null, 1)
        }
    }
}
