/*
 * Carries a string value and an integer index, defaulting to empty and 0, under keys matching
 * their names.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class UserSwitchParams(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("index")
    val index: Int = 0,
) : BizParams()
