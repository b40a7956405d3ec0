/*
 * Holds an email and an integer code for a BizParams body; both are required constructor arguments
 * with no defaults.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class EmailQueryCodeParams(
    @SerializedName("email")
    val email: String,
    @SerializedName("code")
    val code: Int
): BizParams()
