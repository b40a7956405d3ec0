/*
 * NotificationRequest parameters; posCodes must always be supplied, while version defaults to
 * zero.
 */
package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

data class NotificationParams(
        @SerializedName("posCodes")
        val posCodes: List<Int>,
        @SerializedName("version")
        val version: Int = 0
) : BizParams()
