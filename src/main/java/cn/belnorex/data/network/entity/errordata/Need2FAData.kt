/*
 * Carries contact details from error data, where mobile is nullable and email is declared
 * non-null.
 */
package cn.belnorex.data.network.entity.errordata

import com.google.gson.annotations.SerializedName

class Need2FAData(
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("email")
    val email: String,
)
