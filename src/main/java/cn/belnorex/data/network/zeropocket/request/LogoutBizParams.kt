/*
 * Business parameters for LogoutRequest: one session ID, defaulting to empty.
 */
package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

data class LogoutBizParams(
        @SerializedName("sessionId")
        val sessionId: String = "") : BizParams()
