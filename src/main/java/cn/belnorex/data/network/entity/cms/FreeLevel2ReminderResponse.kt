/*
 * One reminder entry for a lang value, with register and open-account hint strings; every field is
 * nullable.
 */
package cn.belnorex.data.network.entity.cms

import com.google.gson.annotations.SerializedName

class FreeLevel2ReminderResponse(
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("register_hint")
    val registerHint: String?,
    @SerializedName("open_account_hint")
    val openAccountHint: String?
)
