/*
 * Carries old and new password strings, both defaulting to empty, serialized under keys matching
 * their property names.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class UpdateLoginPasswordParams(
    @SerializedName("oldPassword")
    val oldPassword: String = "",
    @SerializedName("newPassword")
    val newPassword: String = "",
): BizParams()
