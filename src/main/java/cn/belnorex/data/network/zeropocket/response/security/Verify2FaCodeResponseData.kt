/*
 * Wraps the Boolean tradeToken flag that Gson parses from a 2FA verification response.
 */
package cn.belnorex.data.network.zeropocket.response.security

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Verify2FaCodeResponseData(
    @SerializedName("tradeToken")
    val tradeToken: Boolean = true,
) : Serializable
