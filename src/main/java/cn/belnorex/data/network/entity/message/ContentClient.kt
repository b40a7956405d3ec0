/*
 * Gson model for the client block of push message content: client, account and sub-account IDs as
 * strings.
 */
package cn.belnorex.data.network.entity.message

import com.google.gson.annotations.SerializedName

class ContentClient(
    @SerializedName("type")
    val type: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("acctId")
    val acctId: String?,
    @SerializedName("subAcctId")
    val subAcctId: String?
)
