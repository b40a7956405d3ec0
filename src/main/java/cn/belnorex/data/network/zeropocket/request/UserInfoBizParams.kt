/*
 * User-info business parameters: session and target user IDs default to empty, flag to 0 and
 * investorStmtType to 1 when omitted.
 */
package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

data class UserInfoBizParams(
        @SerializedName("sessionId")
        val sessionId: String = "",
        @SerializedName("tarUserId")
        val tarUserId: String = "",
        //入参value
        @SerializedName("flag")
        val flag: Long = 0,
        @SerializedName("investorStmtType")
        val investorStmtType: Int = 1
) : BizParams()
