/*
 * Request body sending a single code under the JSON key activecode.
 */
package cn.belnorex.data.network.entity.openaccount

import com.google.gson.annotations.SerializedName

class CheckTradePwdReq(
    @SerializedName("activecode")
    val activeCode: String
)
