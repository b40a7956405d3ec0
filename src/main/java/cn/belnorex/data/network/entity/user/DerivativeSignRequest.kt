/*
 * Request body holding one integer, derivative, which is 1 unless the caller passes another value.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class DerivativeSignRequest(
    @SerializedName("derivative")
    val derivative: Int = 1
)
