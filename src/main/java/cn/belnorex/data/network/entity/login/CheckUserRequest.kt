/*
 * Request to check an account, sent under JSON key "value" together with its type.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class CheckUserRequest(
    @SerializedName("value") private val account: String,
    private val type: String
) {
    /**
     * Gson also serializes this private field, so every request carries it.
     */
    private val aver = 1//版本号
}
